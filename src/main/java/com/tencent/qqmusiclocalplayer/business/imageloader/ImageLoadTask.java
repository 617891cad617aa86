/*
 * Runs one image load for an ImageView through Glide, trying sources in order: an explicit URL,
 * then a local picture path from MediaStoreManager, then a cached or freshly fetched network URL.
 * load() picks the entry point, and loadLocal falls back to loadFromNetwork when there is no local
 * path. loadFromNetwork either loads a cached URL directly or hands the song to ImageUrlFetcher,
 * whose LoadUrlCallback later calls loadUrl. Each stage first calls isViewValid, so a load stops
 * once the Activity finishes, a reference is cleared, or the view's image tag changes to another
 * key.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.common.util.Logger;
import com.tencent.common.util.NetworkUtil;
import com.tencent.qqmusiclocalplayer.R;
import com.tencent.qqmusiclocalplayer.business.media.MediaStoreManager;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.model.ImageUrlInfo;
import com.tencent.qqmusiclocalplayer.storage.pref.AppPreferences;
import com.tencent.qqmusiclocalplayer.ui.image.listener.ImageLoadListener;
import com.tencent.qqmusiclocalplayer.ui.image.request.RequestListenerBuilder;
import com.tencent.qqmusiclocalplayer.util.ActivityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//拿到地址后配置参数，开始加载
public class ImageLoadTask {
    WeakReference<Context> contextRef;
    WeakReference<ImageView> viewRef;
    int placeholderRes;
    int errorRes;
    String url;
    ImageLoadListener listener;
    Song song;
    Object tag;
    String imageKey;
    //1: 专辑, 2: 歌手
    int type = 1;
    int transformType = 0;
    long albumId;
    long artistId;
    boolean loadingDisabled = false;
    DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
    boolean crossFade = true;

    /**
     * With neither a URL nor a song, the request still goes through loadUrl with an empty string,
     * carrying the placeholder and error resources.
     */
    public void load() {
        if (!TextUtils.isEmpty(url)) {//带入的url不空
            loadUrl(url);
        } else if (song != null) {//有歌曲信息时先找本地图，再找网络图
            loadLocal();
        } else {//否则加载空图
            loadUrl("");
        }
    }

    //用url加载
    void loadUrl(String url) {
        if (!isViewValid()) {
            return;
        }
        Context context = contextRef.get();
        ImageView imageView = viewRef.get();
        // The builder comes from selectRequest. So when there is no Wi-Fi and Wi-Fi-only is
        // enabled, the string is loaded through OfflineStreamLoader instead of the default string
        // loader.
        DrawableRequestBuilder request =
                glideWith(context).load(url)
                        //硬盘缓存策略
                        .diskCacheStrategy(diskCacheStrategy)
                        .dontAnimate()
                        //占位图
                        .placeholder(placeholderRes)
                        //当图片无法加载的时候用这个图片代替
                        .error(errorRes);

        // When crossFade is false, no override is set.
        if (crossFade) {
            request.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }
        if (listener != null) {
            // A Glide request listener is attached only when the caller supplied a listener; it
            // wraps this task in LoadResultCallback.
            request.listener(RequestListenerBuilder.create(url).setContext(context).setCallback(new LoadResultCallback(this)));
        }

        applyTransform(context, request, transformType);
        // The transform must be applied before into(), which starts the request.
        request.into(imageView);
    }

    //缓存中没有可用地址时，从网络获取图片地址
    final void loadFromNetwork() {
        if (!isViewValid()) {
            return;
        }
        ImageView imageView = viewRef.get();
        ImageUrlInfo urlInfo = ImageUrlCache.getInstance().get(imageKey);
        if (urlInfo != null && !urlInfo.shouldReload()) {
            loadUrl(urlInfo.getUrl());
        } else if (!NetworkUtil.isWifi()
                && AppPreferences.getInstance().isWifiOnly()) {
            // 非wifi且开启了仅wifi加载
            loadUrl("");
        } else if (!loadingDisabled) {
            //歌曲名为空时，借用同专辑/歌手下第一首有名字的歌曲信息
            if (TextUtils.isEmpty(song.getName())) {
                // A song from setAlbum or setArtist has no name, so the first named song of the
                // same artist (type 2) or album (any other type) lends its name, path, duration,
                // singer and album. That path is what LoadUrlCallback later uses to find the song
                // in SongTable.
                ArrayList<Song> songs = null;
                if (type == 2) {
                    // The MediaStoreManager instance is chosen by adding the id, cast to int, to a
                    // fixed constant: one constant for artists and another for albums.
                    songs = MediaStoreManager.getInstance(1073741824 + (int) artistId).getSongs();
                } else {
                    songs = MediaStoreManager.getInstance(Integer.MIN_VALUE + (int) albumId).getSongs();
                }
                // A null list, or one with no named song, leaves the song unchanged, and the fetch
                // goes ahead with it.
                if (songs != null) {
                    for (Song temp : songs) {
                        if (temp != null && !TextUtils.isEmpty(temp.getName())) {
                            song.setName(temp.getName());
                            song.setFilePath(temp.getFilePath());
                            song.setDuration(temp.getDuration());
                            song.setSinger(temp.getSinger());
                            song.setAlbum(temp.getAlbum());
                            break;
                        }
                    }
                }
            }
            //进入匹配流程
            ImageUrlFetcher.getInstance().fetch(imageView, song, placeholderRes, 2, type, new LoadUrlCallback(this));
        } else {
            // Reached only when loadingDisabled is set and there is no usable cached URL.
            loadUrl("");
        }
    }

    /**
     * type 1 reads the album's local picture path and type 2 the artist's. Any other type, or a
     * missing model, leaves the path null and goes to the network.
     */
    private void loadLocal() {
        if (!isViewValid()) {
            return;
        }
        Context context = contextRef.get();
        ImageView imageView = viewRef.get();

        String localPath = null;
        if (type == 1) {
            Album album = MediaStoreManager.getInstance(268435456).getAlbum(albumId);
            if (album != null) {
                localPath = album.getLocalPicPath();
            }
        } else if (type == 2) {
            Artist artist = MediaStoreManager.getInstance(268435456).getArtist(artistId);
            if (artist != null) {
                localPath = artist.getLocalPicPath();
            }
        }
        Logger.info("QtImageLoader", imageKey + " local pic : " + localPath);

        if (TextUtils.isEmpty(localPath)) {
            loadFromNetwork();
        } else {
            // The local file bypasses selectRequest and the disk-cache setting, so the Wi-Fi-only
            // rule does not apply here. It is loaded into a LocalImageTarget that holds this task,
            // rather than straight into the view.
            DrawableRequestBuilder<String> request = Glide.with(context).load(localPath).dontAnimate()
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(placeholderRes)
                    .error(errorRes);
            applyTransform(context, request, transformType);
            request.into(new LocalImageTarget(this, imageView));
        }
    }

    /**
     * Returns true only when all of these hold: the context is an Activity that ActivityUtil does
     * not report as finished; the view is still referenced; and the view's R.id.image_tag equals
     * this task's tag, or the tag is null. A non-Activity context returns false. For example, when
     * a list row is rebuilt for another album, the row gets a new tag, so the old task's later
     * stages stop.
     */
    final boolean isViewValid() {
        boolean result = true;
        if (contextRef == null || contextRef.get() == null) {
            Logger.warn("QtImageLoader", "context is not referenced");
            result = false;
        } else {
            Context context = contextRef.get();
            result = context instanceof Activity && !ActivityUtil.isFinished((Activity) context);
            if (!result) {
                Logger.warn("QtImageLoader", "imageview's activity has been finished, so won't load : " + contextRef.get());
            }
        }
        if (result) {
            if (viewRef == null || viewRef.get() == null) {
                Logger.warn("QtImageLoader", "imageview is not referenced");
                result = false;
            } else if (tag != null && !tag.equals(viewRef.get().getTag(R.id.image_tag))) {
                Logger.warn("QtImageLoader", "imageview's tag has changed before : " + tag + "  now : " + viewRef.get().getTag(R.id.image_tag));
                result = false;
            }
        }
        return result;
    }

    /**
     * transformType 1 applies RoundedTransformation, 2 applies CircleTransformation, and any other
     * value applies none.
     */
    private static void applyTransform(Context context, DrawableRequestBuilder request, int transformType) {
        if (request == null || context == null) {
            return;
        }
        switch (transformType) {
            case 1:
                request.transform(new RoundedTransformation(context));
                break;
            case 2:
                request.transform(new CircleTransformation(context));
                break;
        }
    }

    private static DrawableRequestBuilder glideWith(Context context) {
        return selectRequest(Glide.with(context));
    }

    //非wifi且开启了仅wifi加载时，改用自定义的加载器
    private static DrawableRequestBuilder selectRequest(RequestManager requestManager) {
        // Checked each time a request is built, so the loader choice follows the current network
        // and preference.
        if (NetworkUtil.isWifi() || !AppPreferences.getInstance().isWifiOnly()) {
            return requestManager.fromString();
        } else {
            return requestManager.using(new OfflineStreamLoader())
                    .from(String.class);
        }
    }
}
