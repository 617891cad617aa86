/*
 * Artist description from the media store whose mid and picture URL are set later, after
 * construction.
 */
package com.tencent.qqmusiclocalplayer.model;

public class Artist {
    private final long id;
    private final String name;
    private final int albumNum;
    private final int songNum;
    /**
     * These two fields are not final and stay null until their setters are called.
     */
    private String mid;
    private String picUrl;

    /**
     * Album and track counts come from the media store's artist columns.
     */
    public Artist(long id, String name, int albumNum, int songNum) {
        this.id = id;
        this.name = name;
        this.albumNum = albumNum;
        this.songNum = songNum;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getSongNum() {
        return songNum;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    //媒体库不保存歌手图片，没有本地图
    public String getLocalPicPath() {
        return null;
    }
}
