/*
 * SQLite table of local songs keyed by file path. addSong inserts only new paths, updateMids
 * writes mids onto an existing row, and getSongByPath rebuilds a Song from one row, so mids found
 * by matching survive later media-store scans.
 */
package com.tencent.qqmusiclocalplayer.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.qqmusiclocalplayer.entity.Song;

//本地歌曲表，以文件路径为主键
public class SongTable extends SQLiteOpenHelper {
    private static final String TABLE = "song";

    public SongTable(Context context) {
        // Database file "songs.db" at schema version 1; a new SongTable object is made per use,
        // and all of them share that file.
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The path is the primary key, so one file has at most one row and a second insert for it
        // conflicts.
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY, id INTEGER, type INTEGER, name TEXT,"
                + " singer TEXT, album TEXT, album_mid TEXT, singer_mid TEXT, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Song getSongByPath(String path) {
        // A song without a file path cannot have a row, so no query is made.
        if (path == null) {
            return null;
        }
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query(TABLE, null, "path=?", new String[]{path}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Columns are found by name, so a change to the column order in onCreate does not
            // break this read.
            Song song = new Song(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            song.setFilePath(path);
            song.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            song.setSinger(cursor.getString(cursor.getColumnIndexOrThrow("singer")));
            song.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow("album")));
            song.setAlbumMid(cursor.getString(cursor.getColumnIndexOrThrow("album_mid")));
            song.setSingerMid(cursor.getString(cursor.getColumnIndexOrThrow("singer_mid")));
            song.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow("duration")));
            return song;
        }
    }

    //已有的行保持不变(保留匹配到的mid)
    public void addSong(Song song) {
        ContentValues values = new ContentValues();
        values.put("path", song.getFilePath());
        values.put("id", song.getId());
        values.put("type", song.getType());
        values.put("name", song.getName());
        values.put("singer", song.getSinger());
        values.put("album", song.getAlbum());
        values.put("duration", song.getDuration());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // CONFLICT_IGNORE leaves an existing row with the same path untouched, including its
            // name and duration.
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    //保存匹配到的mid
    public void updateMids(Song song) {
        ContentValues values = new ContentValues();
        values.put("album_mid", song.getAlbumMid());
        values.put("singer_mid", song.getSingerMid());
        try (SQLiteDatabase db = getWritableDatabase()) {
            // Only the two mid columns change, and only on the row whose path matches; with no
            // such row nothing is written.
            db.update(TABLE, values, "path=?", new String[]{song.getFilePath()});
        }
    }
}
