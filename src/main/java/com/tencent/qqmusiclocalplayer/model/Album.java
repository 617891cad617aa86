/*
 * Immutable album description built from the media store, with an optional server mid and a local
 * cover path.
 */
package com.tencent.qqmusiclocalplayer.model;

public class Album {
    private final long id;
    private final String title;
    private final String artistName;
    /**
     * MediaStoreManager always passes null here.
     */
    private final String mid;
    //本地封面(媒体库中的专辑图)
    private final String localPicPath;

    /**
     * Every value is fixed here; there are no setters.
     */
    public Album(long id, String title, String artistName, String mid, String localPicPath) {
        this.id = id;
        this.title = title;
        this.artistName = artistName;
        this.mid = mid;
        this.localPicPath = localPicPath;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getMid() {
        return mid;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }
}
