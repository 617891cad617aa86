/*
 * Tells whether an activity should no longer be updated.
 */
package com.tencent.qqmusiclocalplayer.util;

import android.app.Activity;

public class ActivityUtil {
    //正在关闭或已销毁
    public static boolean isFinished(Activity activity) {
        // True both while finishing and once destroyed.
        return activity.isFinishing() || activity.isDestroyed();
    }
}
