/*
 * Reads app settings from a private shared-preferences file named by NAME, through the application
 * context.
 */
package com.tencent.qqmusiclocalplayer.storage.pref;

import android.content.Context;

import com.tencent.qqmusiclocalplayer.MusicApplication;

//应用设置
public class AppPreferences {
    public static final String NAME = "app_preferences";
    public static final String KEY_WIFI_ONLY = "wifi_only";
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    //仅在wifi下加载网络图片，默认关闭
    public boolean isWifiOnly() {
        // The value is read fresh on every call, so a changed setting shows at once; a missing key
        // reads as false.
        return MusicApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_WIFI_ONLY, false);
    }
}
