/*
 * Checks where singer and album picture addresses come from and when the network is asked. An
 * address cached in ImageUrlCache is used as it is. A missing address, or one due for reload, is
 * looked up on the server for a song by that singer or on that album, while an album with a known
 * mid needs no lookup. The second test covers the cached, loading-disabled and Wi-Fi-only branches
 * by changing ConnectivityManager and AppPreferences. The third pins the address for each request
 * type and size, and ImageUrlInfo's reload rule. server.asked counts the lookups.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.model.ImageUrlInfo;
import com.tencent.qqmusiclocalplayer.storage.pref.AppPreferences;

import org.junit.Test;

import java.util.Collections;

public class NetworkUrlTest extends LoaderTestBase {
    /**
     * The cache is a process-wide singleton, so each test uses ids of its own to keep entries from
     * colliding.
     */
    private final ImageUrlCache cache = ImageUrlCache.getInstance();

    private ImageView load(ImageLoadBuilder builder) {
        return load(builder, new ImageView(activity));
    }

    private ImageView load(ImageLoadBuilder builder, ImageView view) {
        // Every load sets ic_delete as the error picture, so a failure can be told apart from an
        // empty view.
        builder.setContext(activity).setImageView(view).setErrorRes(android.R.drawable.ic_delete).build().load();
        return view;
    }

    private ImageView loadSinger(long id) {
        // The Artist carries only an id, so any lookup has to find a song by that artist id in the
        // media table.
        return load(new ImageLoadBuilder().setArtist(new Artist(id, null, 0, 0)));
    }

    private int timesAsked(String name) {
        return Collections.frequency(server.asked, name);
    }

    @Test
    public void singerAndAlbumPicturesComeFromTheServerOrTheirMid() throws Exception {
        server.add("Sunny", "Cat", "album301", "alb301", "sgr301");
        insertSong(11, "Sunny", "Cat", 301, 401, "/music/sunny.mp3");
        ImageView singer = loadSinger(401);
        // 150 is the size of singerUrlMini, which the server derives from the singer mid.
        await(() -> shownWidth(singer) == 150);
        assertEquals(server.base + "/pic/singer/sgr301_150.png", cache.get(ImageUrlCache.artistKey(401)).getUrl());
        ImageView again = loadSinger(401);
        await(() -> shownWidth(again) == 150);
        // The second load is served from the cache, so the server has seen only one lookup for
        // this song.
        assertEquals(1, timesAsked("Sunny|Cat"));

        ImageView known = load(new ImageLoadBuilder().setAlbum(new Album(302, "Known", "Cat", "alb302", null)));
        // An album that already has a mid shows its 300-pixel picture without any lookup, so none
        // is recorded with an empty name and this singer.
        await(() -> shownWidth(known) == 300);
        assertEquals(0, timesAsked("|Cat"));

        // An album art file that can't be read: the network path takes over.
        server.add("Rain", "Dog", "album303", "alb303", "sgr303");
        // The row has an art path that doesn't exist and no album name; the Album passed below
        // brings the name album303 itself.
        insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums._ID, 303,
                MediaStore.Audio.Albums.ALBUM_ART, "/no/such/art.png");
        insertSong(12, "Rain", "Dog", 303, 402, "/music/rain.mp3");
        ImageView unreadable = load(new ImageLoadBuilder().setAlbum(new Album(303, "album303", "Dog", null, null)));
        await(() -> shownWidth(unreadable) == 300);

        // No catalogue entry fits this song, so the lookup answers 404.
        insertSong(13, "Nobody knows", "Eve", 304, 403, "/music/nobody.mp3");
        loadSinger(403);
        await(() -> cache.get(ImageUrlCache.artistKey(403)) != null);
        // A failed lookup is cached as an empty address rather than left missing.
        assertEquals("", cache.get(ImageUrlCache.artistKey(403)).getUrl());
    }

    @Test
    public void cacheWifiOnlyAndDisabledBranches() throws Exception {
        // A cached address is used directly; _40 in its name makes the picture 40 wide.
        cache.put(ImageUrlCache.artistKey(501), server.base + "/pic/singer/cached_40.png");
        ImageView cached = loadSinger(501);
        await(() -> shownWidth(cached) == 40);

        server.add("Wind", "Fox", "album5", "alb5", "sgr5");
        insertSong(21, "Wind", "Fox", 5, 502, "/music/wind.mp3");
        cache.put(ImageUrlCache.artistKey(502), "");
        // An empty address with a match time set counts as due for reload (see
        // pictureAddressRules), so this load asks the server again and gets the 150-pixel singer
        // picture.
        cache.get(ImageUrlCache.artistKey(502)).setMatchTime(1);
        ImageView reloaded = loadSinger(502);
        await(() -> shownWidth(reloaded) == 150);

        insertSong(22, "Fog", "Fox", 5, 503, "/music/fog.mp3");
        // The song is in the catalogue, so a lookup would succeed if one were made; the count of
        // zero for it at the end shows that neither branch below made one.
        server.add("Fog", "Fox", "album5", "alb5", "sgr5");
        // Loading disabled on Wi-Fi: the view drops its old picture for the empty url's error picture.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        ImageView disabled = new ImageView(activity);
        disabled.setImageResource(android.R.drawable.ic_menu_camera);
        load(new ImageLoadBuilder().setArtist(new Artist(503, null, 0, 0)).setLoadingDisabled(true), disabled);
        await(() -> disabled.getDrawable() != null
                && shadowOf(disabled.getDrawable()).getCreatedFromResId() == android.R.drawable.ic_delete);

        activity.getSharedPreferences(AppPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(AppPreferences.KEY_WIFI_ONLY, true).commit();
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        // With Wi-Fi-only set and a mobile network, this singer load is expected to make no lookup
        // and leave no cache entry, and the load by address is expected to show the error picture.
        loadSinger(503);
        ImageView offline = load(new ImageLoadBuilder().setUrl(server.base + "/pic/singer/offline_40.png"));
        await(() -> offline.getDrawable() != null && shownWidth(offline) == -1);
        assertEquals(android.R.drawable.ic_delete, shadowOf(offline.getDrawable()).getCreatedFromResId());
        assertEquals(0, timesAsked("Fog|Fox"));
        assertNull(cache.get(ImageUrlCache.artistKey(503)));
    }

    @Test
    public void pictureAddressRules() {
        Song song = new Song(1, 0);
        song.setAlbumMid("am");
        song.setSingerMid("sm");
        String pic = server.base + "/pic/";
        // Index i gives request type i / 2 and size i % 2 + 1. For example, i = 5 gives type 2 and
        // size 2, which is the 150-pixel singer picture, and type 3 has no address at either size.
        String[] expected = {pic + "album/am_500.png", pic + "singer/sm_500.png", pic + "album/am_300.png", null,
                pic + "album/am_300.png", pic + "singer/sm_150.png", null, null};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("type " + i / 2 + " size " + (i % 2 + 1), expected[i],
                    new SingerImage(new ImageRequest(song, i / 2), i % 2 + 1).url);
        }
        // A song without a singer mid has no HD singer path.
        assertNull(SingerImageUtil.getHdSingerPath(new Song(2, 0)));
        // Album and artist keys must differ for the same id, or a singer picture could be served
        // for an album.
        assertNotEquals(ImageUrlCache.albumKey(7), ImageUrlCache.artistKey(7));

        ImageUrlInfo empty = new ImageUrlInfo("");
        // Only an empty address whose match time has been set is due for reload; a found address
        // never is, in these cases.
        assertFalse(empty.shouldReload());
        empty.setMatchTime(1);
        assertTrue(empty.shouldReload());
        ImageUrlInfo found = new ImageUrlInfo("http://x/y.png");
        found.setMatchTime(1);
        assertFalse(found.shouldReload());
    }
}
