/*
 * Checks how an album load uses the device's media data. An album whose ALBUM_ART file can be read
 * shows that picture. An album without art puts a song from that album, with fields taken from the
 * media table, into its task for the network lookup. The second test checks that MediaStoreManager
 * keeps one instance per list key, returns the songs that key selects, and writes each of them
 * into the SongTable.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.provider.MediaStore;
import android.widget.ImageView;

import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.business.media.MediaStoreManager;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

public class LocalImageTest extends LoaderTestBase {
    @Before
    public void twoAlbumsThreeSongs() throws Exception {
        // pngFile(64) is stored through String.valueOf as the file's path, so album 101 has a
        // readable 64x64 picture; album 102 has none.
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 101,
                MediaStore.Audio.Albums.ALBUM, "With art", MediaStore.Audio.Albums.ALBUM_ART, pngFile(64));
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 102,
                MediaStore.Audio.Albums.ALBUM, "No art");
        insertSong(1, "One", "Ann", 101, 201, "/music/one.mp3");
        // Song 2 has an empty title and shares album 102 with song 3.
        insertSong(2, "", "Ann", 102, 201, "/music/untitled.mp3");
        insertSong(3, "Three", "Bob", 102, 202, "/music/three.mp3");
    }

    private ImageLoadTask loadAlbum(long id, ImageView view) {
        ImageLoadTask task = new ImageLoadBuilder().setContext(activity).setImageView(view)
                .setAlbum(MediaStoreManager.getInstance(268435456).getAlbum(id)).build();
        task.load();
        return task;
    }

    @Test
    public void showsTheAlbumArtOrGoesToTheNetworkWithANamedSong() throws Exception {
        ImageView view = new ImageView(activity);
        loadAlbum(101, view);
        await(() -> shownWidth(view) == 64);

        // For album 102 the expected song is "Three", even though the untitled song 2 belongs to
        // that album too. Its fields come straight from insertSong, such as 3 times 1000 ms for
        // the duration.
        Song borrowed = loadAlbum(102, new ImageView(activity)).song;
        assertEquals("Three", borrowed.getName());
        assertEquals("/music/three.mp3", borrowed.getFilePath());
        assertEquals(3000, borrowed.getDuration());
        assertEquals("Bob", borrowed.getSinger());
        assertEquals("album102", borrowed.getAlbum());
    }

    private static String names(int key) {
        ArrayList<String> names = new ArrayList<>();
        // Pairs each song's name with the name stored in the SongTable under its path, so
        // "One@One" means the row was written, and "@" stands for the untitled song.
        for (Song song : MediaStoreManager.getInstance(key).getSongs()) {
            names.add(song.getName() + "@" + new SongTable(MusicApplication.getContext())
                    .getSongByPath(song.getFilePath()).getName());
        }
        return String.join(",", names);
    }

    @Test
    public void eachListKeyGivesItsOwnSongsAndKeepsThemInTheSongTable() {
        // 268435456 and 0x10000000 are the same value, and they must give the same instance.
        assertSame(MediaStoreManager.getInstance(0x10000000), MediaStoreManager.getInstance(268435456));
        // Key 0x10000000 gives all three songs, in id order.
        assertEquals("One@One,@,Three@Three", names(0x10000000));
        // The expected lists show Integer.MIN_VALUE plus an album id selecting that album's songs
        // (101 gives One; 102 gives the untitled song and Three), and 0x40000000 plus an artist id
        // selecting that artist's songs (202 gives Three).
        assertEquals("One@One", names(Integer.MIN_VALUE + 101));
        assertEquals("@,Three@Three", names(Integer.MIN_VALUE + 102));
        assertEquals("Three@Three", names(0x40000000 + 202));
    }
}
