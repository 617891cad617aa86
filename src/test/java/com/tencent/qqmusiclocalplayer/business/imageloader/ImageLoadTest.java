/*
 * Checks ImageLoadTask's basic contract against the local HTTP server under Robolectric. A load by
 * address reports success or failure to an ImageLoadListener and shows either the fetched bitmap
 * or the error drawable. CircleTransformation turns a 60x40 bitmap into a 40x40 one. A task counts
 * its view as valid only while the view still carries the task's key and the context is an
 * unfinished Activity. The listener appends to heard, which the tests poll through await to learn
 * when Glide's callbacks have run.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.ui.image.listener.ImageLoadListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class ImageLoadTest extends LoaderTestBase {
    /**
     * Callbacks are recorded in order, so the size of this list tells a test how many loads have
     * finished.
     */
    private final List<String> heard = new ArrayList<>();
    private final ImageLoadListener listener = new ImageLoadListener() {
        @Override
        public void onLoadSuccess(String url) {
            heard.add("success " + url);
        }

        @Override
        public void onLoadFailed(String url) {
            heard.add("failed " + url);
        }
    };

    @Test
    public void hostStartsTheApplicationFromTheManifest() {
        // Robolectric builds the Application class named in the manifest, and getContext must hand
        // back that same instance.
        assertTrue(MusicApplication.getContext() instanceof MusicApplication);
        assertSame(RuntimeEnvironment.getApplication(), MusicApplication.getContext());
    }

    private ImageView load(String url) {
        ImageView view = new ImageView(activity);
        new ImageLoadBuilder().setContext(activity).setImageView(view).setUrl(url)
                .setPlaceholderRes(android.R.drawable.ic_menu_gallery).setErrorRes(android.R.drawable.ic_delete)
                .setTransformType(2).setListener(listener).build().load();
        return view;
    }

    @Test
    public void showsThePictureAtItsAddressOrTheErrorPicture() throws Exception {
        String good = server.base + "/pic/album/abc_40.png";
        ImageView view = load(good);
        // Glide decodes off the main thread, so the test waits for the callback rather than for a
        // fixed time.
        await(() -> !heard.isEmpty());
        assertEquals("success " + good, heard.get(0));
        // The server draws a PNG whose side is the number in the file name, so abc_40 gives a
        // width of 40.
        assertEquals(40, shownWidth(view));

        String missing = server.base + "/none.png";
        ImageView failed = load(missing);
        // No server context matches /none.png, so the request fails and the failure arrives as the
        // second entry.
        await(() -> heard.size() == 2);
        assertEquals("failed " + missing, heard.get(1));
        // The error picture is a resource drawable, not a GlideBitmapDrawable, so its resource id
        // is read through Robolectric's shadow.
        assertEquals(android.R.drawable.ic_delete, shadowOf(failed.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void circleIsCroppedSquareFromTheMiddle() {
        Bitmap wide = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A 60x40 input with target 60x40 gives a 40x40 square, whose side is the smaller of the
        // two dimensions.
        Bitmap circle = new CircleTransformation(activity)
                .transform(BitmapResource.obtain(wide, new BitmapPoolAdapter()), 60, 40).get();
        assertEquals(40, circle.getWidth());
        assertEquals(40, circle.getHeight());
    }

    @Test
    public void loadsOnlyIntoAViewOfAnUnfinishedActivityStillTaggedWithItsKey() throws Exception {
        ImageView view = new ImageView(activity);
        // Building a task tags the view with its key; the second build below, for album 2 on the
        // same view, retags it, so the older task then reports its view invalid.
        ImageLoadTask older = new ImageLoadBuilder().setContext(activity).setImageView(view)
                .setAlbum(new Album(1, "a", "s", null, null)).build();
        assertTrue(older.isViewValid());
        new ImageLoadBuilder().setContext(activity).setImageView(view).setAlbum(new Album(2, "b", "s", null, null)).build();
        assertFalse(older.isViewValid());

        // The view belongs to an Activity, but the task's context is the application, which is not
        // an Activity, so the task is invalid.
        ImageLoadTask fromApplication = new ImageLoadBuilder().setContext(MusicApplication.getContext())
                .setImageView(new ImageView(activity)).setUrl(server.base + "/pic/album/abc_40.png").build();
        assertFalse(fromApplication.isViewValid());

        // Once the Activity is finished, a load must neither set a drawable nor call the listener.
        activity.finish();
        ImageView closed = load(server.base + "/pic/album/abc_40.png");
        // The sleep gives background work time to finish, and await(() -> true) then drains the
        // main looper once, so any late result would have been delivered before the asserts.
        Thread.sleep(200);
        await(() -> true);
        assertNull(closed.getDrawable());
        assertTrue(heard.isEmpty());
    }
}
