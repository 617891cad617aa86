/*
 * Shared setup for the image loader tests, run under Robolectric. Before each test it registers
 * MediaStoreProvider under MediaStore's authority and starts MusicServer, or reuses the running
 * one, on the port taken from the app's music_server string. It also builds a resumed Activity to
 * own the views. Tests fill the provider with insert and insertSong, fetch PNG files with pngFile,
 * change the active network with setNetwork, and block with await until Glide's results reach a
 * view.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.GlideReset;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.MediaStoreProvider;
import standin.MusicServer;

/** The host's part: the MediaStore and music server stand-ins, an Activity, and a wait on Glide. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoaderTestBase {
    /**
     * MusicServer.start returns the server already running in this process, so catalogue entries
     * and asked lookups from earlier tests stay in it.
     */
    protected MusicServer server;
    protected Activity activity;

    @Before
    public void startHost() throws Exception {
        GlideReset.reset();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Context app = MusicApplication.getContext();
        // The port comes from the app's own server address, so the addresses the app builds reach
        // this server.
        server = MusicServer.start(Uri.parse(app.getString(R.string.music_server)).getPort());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Glide posts its results to the main thread, and under Robolectric those results run only
     * when the main looper is idled. So each round idles the looper, tests the condition, and
     * sleeps 10 ms, failing with "timed out" after 10 seconds.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Width of the bitmap the view shows, -1 when it shows none. */
    protected static int shownWidth(ImageView view) {
        return view.getDrawable() instanceof GlideBitmapDrawable
                ? ((GlideBitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    /**
     * Arguments alternate column, value. Every value is stored as String.valueOf, so a File
     * becomes its path and a number its decimal text; an odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    protected static void insert(Uri uri, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        MusicApplication.getContext().getContentResolver().insert(uri, values);
    }

    /**
     * The album name is derived as "album" plus albumId and the duration as 1000 times id, so song
     * 3 in album 102 gets "album102" and 3000.
     */
    protected static void insertSong(long id, String title, String singer, long albumId, long artistId, String path) {
        insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID, id,
                MediaStore.Audio.Media.TITLE, title, MediaStore.Audio.Media.ARTIST, singer,
                MediaStore.Audio.Media.ALBUM, "album" + albumId, MediaStore.Audio.Media.DATA, path,
                MediaStore.Audio.Media.DURATION, 1000 * id, MediaStore.Audio.Media.ALBUM_ID, albumId,
                MediaStore.Audio.Media.ARTIST_ID, artistId);
    }

    /** A PNG of size x size in a file, made by the server stand-in. */
    protected File pngFile(int size) throws Exception {
        // createTempFile already makes an empty file, so the copy needs REPLACE_EXISTING, or it
        // would throw FileAlreadyExistsException.
        File file = File.createTempFile("art", ".png");
        try (InputStream in = new URL(server.base + "/pic/album/art_" + size + ".png").openStream()) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * Makes ConnectivityManager report a connected active network of the given type, such as
     * ConnectivityManager.TYPE_WIFI or TYPE_MOBILE.
     */
    protected static void setNetwork(int type) {
        ConnectivityManager manager = (ConnectivityManager) MusicApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
