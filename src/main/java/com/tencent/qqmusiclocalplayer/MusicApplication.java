/*
 * Keeps the running Application in a static field so that helpers without a Context can reach
 * resources and system services.
 */
package com.tencent.qqmusiclocalplayer;

import android.app.Application;
import android.content.Context;

//应用入口，保存全局上下文
public class MusicApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays null until the system calls onCreate, so static callers of getContext must run
        // after that.
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
