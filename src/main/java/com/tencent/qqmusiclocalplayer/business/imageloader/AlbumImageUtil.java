/*
 * Turns a song's album mid into an album picture URL at one of two sizes.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.common.image.ImageUrlHelper;
import com.tencent.qqmusiclocalplayer.entity.Song;

/**
 * 解析专辑图片的url
 */
public class AlbumImageUtil {
    public static String getAlbumPath(Song song) {
        // Returns null when the song has no album mid, because getPicUrl returns null for an empty
        // mid.
        return ImageUrlHelper.getPicUrl("album", song.getAlbumMid(), 300);
    }

    //单曲的专辑图用大图
    public static String getSongAlbumPath(Song song) {
        return ImageUrlHelper.getPicUrl("album", song.getAlbumMid(), 500);
    }
}
