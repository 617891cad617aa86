/*
 * Answers connectivity questions from the system ConnectivityManager, reached through the
 * application context, which must already be set.
 */
package com.tencent.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.qqmusiclocalplayer.MusicApplication;

public class NetworkUtil {
    public static boolean isWifi() {
        NetworkInfo info = getActiveNetwork();
        // Is true only when a network is active, connected and of the Wi-Fi type; having no active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetwork() {
        ConnectivityManager manager = (ConnectivityManager) MusicApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which both public checks treat as not connected.
        return manager.getActiveNetworkInfo();
    }
}
