/*
 * Builds picture URLs on the music server from a kind, a mid and a pixel size, and offers
 * fixed-size singer pictures for a song; the server address comes from the app's string resources.
 */
package com.tencent.common.image;

import android.text.TextUtils;

import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.R;
import com.tencent.qqmusiclocalplayer.entity.Song;

//由mid拼出图片地址
public class ImageUrlHelper {
    public static String getServerUrl() {
        return MusicApplication.getContext().getString(R.string.music_server);
    }

    //mid为空时返回null
    public static String getPicUrl(String kind, String mid, int size) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }
        // For kind "singer", mid "abc" and size 500 this yields the server address followed by
        // "/pic/singer/abc_500.png".
        return getServerUrl() + "/pic/" + kind + "/" + mid + "_" + size + ".png";
    }

    public static String getHdSingerUrl(Song song) {
        return getPicUrl("singer", song.getSingerMid(), 500);
    }

    public static String getMiniSingerUrl(Song song) {
        return getPicUrl("singer", song.getSingerMid(), 150);
    }
}
