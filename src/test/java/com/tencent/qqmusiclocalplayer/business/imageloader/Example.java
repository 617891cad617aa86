/*
 * Runs one end-to-end scenario and prints what each view ends up showing; it asserts nothing. It
 * fills the MediaStore provider with two albums, an artist and two songs, then loads three
 * pictures: an album with a local art file, a singer, and a plain address. Each load builds a task
 * on a fresh ImageView, and await pumps the main looper until Glide has set the bitmaps. It then
 * waits for the untagged song's mids to appear in the SongTable, loads that song's album again,
 * and prints the address now cached for it.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.provider.MediaStore;
import android.widget.ImageView;

import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.business.media.MediaStoreManager;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

import org.junit.Test;

/**
 * The example (mvn -B test -Dtest=Example): the host's part, a device with three songs and the
 * music server with stubs/catalogue.txt, then an album, a singer and an address loaded as the app
 * would, and what each view shows.
 */
public class Example extends LoaderTestBase {
    /**
     * Every load gets a new view, so one load's bitmap never hides another's.
     */
    private ImageView load(ImageLoadBuilder builder) {
        ImageView view = new ImageView(activity);
        builder.setContext(activity).setImageView(view).build().load();
        return view;
    }

    private static void print(String what, ImageView view, String source) {
        System.out.println(what + ": " + source + " -> " + shownWidth(view) + "x"
                + view.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void run() throws Exception {
        server.load("stubs/catalogue.txt");
        // Fetches an 80x80 PNG from the server into a temp file, so album 1 has readable local art
        // and its view should be 80 wide.
        String art = pngFile(80).getPath();
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 1,
                MediaStore.Audio.Albums.ALBUM, "Local Art", MediaStore.Audio.Albums.ALBUM_ART, art);
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 3,
                MediaStore.Audio.Albums.ALBUM, "Unknown album");
        insert(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Artists._ID, 1,
                MediaStore.Audio.Artists.ARTIST, "Ann Lee");
        insertSong(1, "Morning", "Ann Lee", 1, 1, "/music/Morning.mp3");
        // The singer is unknown and album 3 is unnamed, so only the file path can tie this song to
        // a catalogue entry. The server's fallback needs both the entry's name and its singer to
        // occur in that path.
        insertSong(3, "Snow", "<unknown>", 3, 2, "/music/Ben Cho - Snow.mp3");
        MediaStoreManager device = MediaStoreManager.getInstance(268435456);

        Album album = device.getAlbum(1);
        ImageView albumView = load(new ImageLoadBuilder().setAlbum(album));
        ImageView singerView = load(new ImageLoadBuilder().setArtist(device.getArtist(1)));
        String url = server.base + "/pic/album/example_120.png";
        ImageView urlView = load(new ImageLoadBuilder().setUrl(url));
        // As in MatchTest, this first load of an untagged album is expected to show no bitmap
        // while the match runs in the background, so its view is not kept.
        load(new ImageLoadBuilder().setAlbum(device.getAlbum(3)));
        // shownWidth stays -1 until Glide has set a bitmap, so this waits for all three loads.
        await(() -> shownWidth(albumView) > 0 && shownWidth(singerView) > 0 && shownWidth(urlView) > 0);
        print("album 'Local Art' (local art)", albumView, album.getLocalPicPath());
        // The test doesn't know the singer's address; it reads back the one the load stored in
        // ImageUrlCache under the artist key.
        print("singer 'Ann Lee'", singerView, ImageUrlCache.getInstance().get(ImageUrlCache.artistKey(1)).getUrl());
        print("address", urlView, url);

        SongTable table = new SongTable(MusicApplication.getContext());
        // Matching finishes asynchronously, so the row is polled until its album mid is filled.
        await(() -> table.getSongByPath("/music/Ben Cho - Snow.mp3").getAlbumMid() != null);
        Song matched = table.getSongByPath("/music/Ben Cho - Snow.mp3");
        System.out.println("matched 'Ben Cho - Snow.mp3': album mid " + matched.getAlbumMid() + ", singer mid "
                + matched.getSingerMid());
        // Now that the song has a mid, the second load of album 3 is expected to show a picture,
        // whose address is read back from the cache under album key 3.
        ImageView untagged = load(new ImageLoadBuilder().setAlbum(device.getAlbum(3)));
        await(() -> shownWidth(untagged) > 0);
        print("album 'Unknown album' after the match", untagged,
                ImageUrlCache.getInstance().get(ImageUrlCache.albumKey(3)).getUrl());
    }
}
