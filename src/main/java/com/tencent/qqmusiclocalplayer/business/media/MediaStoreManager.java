/*
 * Reads songs, albums and artists from the Android media store. One instance per integer key
 * chooses which songs getSongs returns, and every song it reads is also inserted into SongTable so
 * later lookups by file path can find it. getAlbum and getArtist do not depend on the key.
 */
package com.tencent.qqmusiclocalplayer.business.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 读取系统媒体库。每个key一个实例：0x10000000 全部歌曲，Integer.MIN_VALUE + albumId 专辑的歌曲，
 * 0x40000000 + artistId 歌手的歌曲
 */
public class MediaStoreManager {
    /**
     * The registry and getInstance are synchronized together, so concurrent callers with the same
     * key always get the same instance.
     */
    private static final HashMap<Integer, MediaStoreManager> instances = new HashMap<>();
    private final int key;

    private MediaStoreManager(int key) {
        this.key = key;
    }

    public static synchronized MediaStoreManager getInstance(int key) {
        MediaStoreManager manager = instances.get(key);
        if (manager == null) {
            manager = new MediaStoreManager(key);
            instances.put(key, manager);
        }
        return manager;
    }

    private static ContentResolver resolver() {
        return MusicApplication.getContext().getContentResolver();
    }

    //读到的歌曲同时存入SongTable
    public ArrayList<Song> getSongs() {
        String selection = null;
        String[] args = null;
        // Negative keys are album keys: Integer.MIN_VALUE + 5 gives back album id 5 after the
        // subtraction.
        if (key < 0) {
            selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
            args = new String[]{String.valueOf(key - Integer.MIN_VALUE)};
        } else if (key >= 0x40000000) {
            selection = MediaStore.Audio.Media.ARTIST_ID + "=?";
            args = new String[]{String.valueOf(key - 0x40000000)};
        }
        // The column order here fixes the cursor indexes 0 to 5 read below; both must change
        // together.
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        ArrayList<Song> songs = new ArrayList<>();
        SongTable table = new SongTable(MusicApplication.getContext());
        try (Cursor cursor = resolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                null)) {
            // A null cursor means the query failed; the loop is skipped and an empty list is
            // returned.
            while (cursor != null && cursor.moveToNext()) {
                // Songs from the media store are always created with type 0 and their media-store
                // id.
                Song song = new Song(cursor.getLong(0), 0);
                song.setName(cursor.getString(1));
                song.setSinger(cursor.getString(2));
                song.setAlbum(cursor.getString(3));
                song.setFilePath(cursor.getString(4));
                song.setDuration(cursor.getLong(5));
                // The insert ignores rows whose path already exists, so mids saved earlier by
                // SongMatcher stay in the table.
                table.addSong(song);
                songs.add(song);
            }
        }
        return songs;
    }

    //专辑的本地图片即媒体库中的专辑封面
    public Album getAlbum(long id) {
        String[] projection = {MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
                MediaStore.Audio.Albums.ALBUM_ART};
        try (Cursor cursor = resolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Albums._ID + "=?", new String[]{String.valueOf(id)}, null)) {
            // An unknown album id, or a failed query, gives null rather than throwing.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // The mid is null because the media store has none; the last column is the album art
            // path from the media store.
            return new Album(id, cursor.getString(0), cursor.getString(1), null, cursor.getString(2));
        }
    }

    public Artist getArtist(long id) {
        String[] projection = {MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
                MediaStore.Audio.Artists.NUMBER_OF_TRACKS};
        try (Cursor cursor = resolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Artists._ID + "=?", new String[]{String.valueOf(id)}, null)) {
            // An unknown artist id, or a failed query, gives null.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new Artist(id, cursor.getString(0), cursor.getInt(1), cursor.getInt(2));
        }
    }
}
