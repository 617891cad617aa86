/*
 * Helpers for artist images. The path getters delegate to ImageUrlHelper. createHdSinger and
 * createMiniSinger wrap a singer URL from AlbumInfo in a SingerImage, or return null.
 * fromSearchItem and fromDirectItem build Artist models from search results, stripping <em>
 * highlight tags from names.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.text.TextUtils;

import com.tencent.common.image.ImageUrlHelper;
import com.tencent.common.util.Logger;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.network.response.model.AlbumInfo;
import com.tencent.qqmusiclocalplayer.network.response.model.item.SearchResultBodyDirectItem;
import com.tencent.qqmusiclocalplayer.network.response.model.item.SearchSingerItem;

/**
 * 解析歌手图片的url
 * 1.HD(高清)
 * 2.Mini(小图)
 */
public class SingerImageUtil {


    public static String getHdSingerPath(Song song) {
        return ImageUrlHelper.getHdSingerUrl(song);
    }

    public static String getMiniSingerPath(Song song) {
        return ImageUrlHelper.getMiniSingerUrl(song);
    }


    /**
     * Prefers the HD URL and falls back to the mini one with a warning. If both are empty it logs
     * an error and returns null, so callers must check the result. albumInfo is dereferenced
     * without a null check.
     */
    public static SingerImage createHdSinger(Song song, AlbumInfo albumInfo) {
        SingerImage result = null;
        String url = null;
        if (!TextUtils.isEmpty(albumInfo.getSingerUrlHD())) {
            url = albumInfo.getSingerUrlHD();
        } else if (!TextUtils.isEmpty(albumInfo.getSingerUrlMini())) {
            Logger.warn("SingerUtil", "use small singer path !!!!");
            url = albumInfo.getSingerUrlMini();
        }
        if (!TextUtils.isEmpty(url)) {
            result = new SingerImage(song, url);
        } else {
            Logger.error("SingerUtil", "getHDSinger path is null!!!: " + song.getName());
        }
        return result;
    }

    /**
     * Uses only the mini URL, with no HD fallback, and returns null when it is empty.
     */
    public static SingerImage createMiniSinger(Song song, AlbumInfo albumInfo) {
        SingerImage result = null;
        String url = null;
        if (!TextUtils.isEmpty(albumInfo.getSingerUrlMini())) {
            url = albumInfo.getSingerUrlMini();
        }
        if (!TextUtils.isEmpty(url)) {
            result = new SingerImage(song, url);
        } else {
            Logger.error("SingerUtil", "getMiniSinger path is null!!!: " + song.getName());
        }
        return result;
    }


    public static Artist fromSearchItem(SearchSingerItem item) {
        if (item == null) {
            return null;
        }

        Artist artist;
        // replace cannot run on a null name, so a null name is passed through unchanged. For
        // example, "<em>Band</em> X" becomes "Band X".
        if (item.getSingerName() != null) {
            artist = new Artist(
                    item.getSingerID(),
                    item.getSingerName().replace("<em>", "").replace("</em>", ""),
                    item.getAlbumNum(),
                    item.getSongNum()
            );
        } else {
            artist = new Artist(
                    item.getSingerID(),
                    item.getSingerName(),
                    item.getAlbumNum(),
                    item.getSongNum()
            );
        }
        artist.setMid(item.getSingerMID());
        artist.setPicUrl(item.getSingerPic());
        return artist;
    }

    /**
     * Unlike fromSearchItem, the id is parsed from a string, so a non-numeric id throws
     * NumberFormatException. The title is stripped without a null check, album and song counts are
     * set to 0, and no mid is set.
     */
    public static Artist fromDirectItem(SearchResultBodyDirectItem item) {
        if (item == null) {
            return null;
        }
        Artist artist = new Artist(
                Long.parseLong(item.getId()),
                item.getTitle().replace("<em>", "").replace("</em>", ""),
                0,
                0);
        artist.setPicUrl(item.getPic());
        return artist;
    }
}
