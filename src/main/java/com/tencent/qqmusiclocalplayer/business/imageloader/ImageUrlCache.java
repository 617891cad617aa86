package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.qqmusiclocalplayer.model.ImageUrlInfo;

import java.util.HashMap;

//内存中缓存图片地址
public class ImageUrlCache {
    /**
     * Process-wide singleton map from image keys to picture URLs held in memory, with helpers that
     * build album and artist keys.
     */
    private static final ImageUrlCache instance = new ImageUrlCache();
    private final HashMap<String, ImageUrlInfo> cache = new HashMap<>();

    public static ImageUrlCache getInstance() {
        return instance;
    }

    public static String albumKey(long albumId) {
        // Album id 5 gives the key "album_5"; the prefixes keep album and artist ids with equal
        // numbers apart.
        return "album_" + albumId;
    }

    public static String artistKey(long artistId) {
        return "artist_" + artistId;
    }

    /**
     * Both accessors are synchronized because the one shared HashMap may be reached from several
     * threads.
     */
    public synchronized ImageUrlInfo get(String imageKey) {
        return cache.get(imageKey);
    }

    public synchronized void put(String imageKey, String url) {
        // Each put makes a new ImageUrlInfo whose match time is 0, so shouldReload is false for it
        // until setMatchTime is called.
        cache.put(imageKey, new ImageUrlInfo(url));
    }
}
