/*
 * Checks the background matching of songs that lack album and singer mids. mids reads a song's
 * SongTable row by its path, and loadAlbum starts an album load through the shared
 * MediaStoreManager. The first test follows one untagged song: the first album load shows nothing,
 * the match fills in its mids, and the next load shows the album picture. The second test drives
 * ImageMatchManager directly, checking that two songs added one after the other share one timer
 * task and are both matched when it runs.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.widget.ImageView;

import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.business.media.MediaStoreManager;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

import org.junit.Test;

public class MatchTest extends LoaderTestBase {
    private static String mids(String path) {
        // The row must exist, or this throws NullPointerException; a null mid reads as "null" in
        // the result.
        Song row = new SongTable(MusicApplication.getContext()).getSongByPath(path);
        return row.getAlbumMid() + "," + row.getSingerMid();
    }

    private ImageView loadAlbum(long id) {
        ImageView view = new ImageView(activity);
        new ImageLoadBuilder().setContext(activity).setImageView(view)
                .setAlbum(MediaStoreManager.getInstance(268435456).getAlbum(id)).build().load();
        return view;
    }

    @Test
    public void anUntaggedSongIsMatchedByItsFileNameAndItsAlbumPictureShowsNextTime() throws Exception {
        server.add("Stay", "Jay", "Stay album", "alb601", "sgr601");
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 601,
                MediaStore.Audio.Albums.ALBUM, "Unknown album");
        // The singer is unknown, so only the fallback in the server's lookup can find this song,
        // through a file path that contains both the catalogue name and the singer.
        insertSong(31, "Stay", "<unknown>", 601, 701, "/music/Jay - Stay.mp3");

        ImageView first = loadAlbum(601);
        // The first load puts an entry in the cache but leaves the view without a bitmap, as the
        // assert below checks.
        await(() -> ImageUrlCache.getInstance().get(ImageUrlCache.albumKey(601)) != null);
        assertEquals(-1, shownWidth(first));
        await(() -> mids("/music/Jay - Stay.mp3").equals("alb601,sgr601"));

        ImageView next = loadAlbum(601);
        // 300 is the size of the albumUrl the server returns, so this shows the picture found
        // through the match.
        await(() -> shownWidth(next) == 300);
    }

    @Test
    public void songsAddedWithinThreeSecondsGoOutInOneBatch() throws Exception {
        ImageMatchManager manager = ImageMatchManager.getInstance();
        // Waits until the manager can schedule, so that the first addSong below starts a fresh
        // timer task.
        await(() -> manager.canSchedule);
        server.add("Left", "Kim", "K", "alb611", "sgr611");
        server.add("Right", "Kim", "K", "alb612", "sgr612");
        SongTable table = new SongTable(MusicApplication.getContext());
        Song[] songs = new Song[2];
        for (int i = 0; i < 2; i++) {
            // The rows are written to the SongTable first, because the match results are read back
            // from there by path.
            songs[i] = new Song(i, 0);
            songs[i].setName(i == 0 ? "Left" : "Right");
            songs[i].setSinger("Kim");
            songs[i].setFilePath("/music/k" + i + ".mp3");
            table.addSong(songs[i]);
        }
        manager.addSong(songs[0]);
        MatchTimerTask flush = manager.timerTask;
        manager.addSong(songs[1]);
        // The second addSong reuses the pending timer task rather than starting another, so both
        // songs wait in pendingSongs together.
        assertSame(flush, manager.timerTask);
        assertTrue(manager.pendingSongs.contains(songs[0]) && manager.pendingSongs.contains(songs[1]));
        // When the task runs, the pending list empties and both rows get their mids, as the check
        // on the first song below confirms.
        await(() -> manager.pendingSongs.isEmpty() && "alb612,sgr612".equals(mids("/music/k1.mp3")));
        assertEquals("alb611,sgr611", mids("/music/k0.mp3"));
    }
}
