/*
 * Mutable song record shared by the media reader, the database table, the matcher and the image
 * lookup; id and type are fixed at construction and every other field is filled in afterwards.
 */
package com.tencent.qqmusiclocalplayer.entity;

public class Song {
    private final long id;
    private final int type;
    private String name;
    private String singer;
    private String album;
    /**
     * Album and singer mids are null until a SongTable row or SongMatcher supplies them; an empty
     * mid yields no picture URL.
     */
    private String albumMid;
    private String singerMid;
    /**
     * The file path is the key under which SongTable stores and finds this song.
     */
    private String filePath;
    private long duration;

    public Song(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAlbumMid() {
        return albumMid;
    }

    public void setAlbumMid(String albumMid) {
        this.albumMid = albumMid;
    }

    public String getSingerMid() {
        return singerMid;
    }

    public void setSingerMid(String singerMid) {
        this.singerMid = singerMid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Unset fields print as "null"; the result appears in log lines from the matcher and the image
     * lookup.
     */
    @Override
    public String toString() {
        return name + " - " + singer + " (" + album + ") " + filePath;
    }
}
