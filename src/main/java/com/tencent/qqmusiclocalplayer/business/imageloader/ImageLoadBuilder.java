/*
 * Collects image-load parameters through chained setters and copies them into a new ImageLoadTask
 * in build(). setAlbum and setArtist each build a Song from the model's fields and set the cache
 * key and the type (1 for album, 2 for artist). Whichever of the two is called last decides the
 * key, song and type. build() also stamps the ImageView with that key under R.id.image_tag, which
 * the task later compares to notice that the view was reused for another image. Context and view
 * reach the task only as weak references.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.qqmusiclocalplayer.R;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.Album;
import com.tencent.qqmusiclocalplayer.model.Artist;
import com.tencent.qqmusiclocalplayer.ui.image.listener.ImageLoadListener;

import java.lang.ref.WeakReference;

//加载图片时临时存储参数，build之后交给ImageLoadTask
public class ImageLoadBuilder {
    private Context context;
    private ImageView imageView;
    private int placeholderRes;
    private int errorRes;
    private String url;
    private ImageLoadListener listener;
    private Song song;
    private int type;
    private String imageKey;
    private int transformType;
    private long albumId;
    private long artistId;
    /**
     * Passed to the task as its loadingDisabled flag, which blocks the network URL fetch.
     */
    private boolean loadingDisabled = false;
    /**
     * Default is ALL. The task applies it only on the URL path in loadUrl; local-file loads in
     * loadLocal do not use it.
     */
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
    /**
     * When true, the task's loadUrl calls override(Integer.MIN_VALUE, Integer.MIN_VALUE). No
     * cross-fade animation is set, because loadUrl always calls dontAnimate.
     */
    private boolean crossFade = true;//目前默认使用


    /**
     * 设置上下文
     */
    public ImageLoadBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 目标控件
     */
    public ImageLoadBuilder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }


    /**
     * 占位的资源图片
     */
    public ImageLoadBuilder setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /**
     * 发生错误时显示的图片
     */
    public ImageLoadBuilder setErrorRes(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /**
     * url指定直接加载
     */
    public ImageLoadBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 专辑图片
     */
    public ImageLoadBuilder setAlbum(Album album) {
        if (album != null) {
            // The Song is built from the album fields alone, so the network lookup has the title,
            // artist name and album mid to match on. A null album leaves every field as it was.
            Song song = new Song(-1, 0);
            song.setAlbum(album.getTitle());
            this.albumId = album.getId();//用于查找本地图片
            song.setSinger(album.getArtistName());
            song.setAlbumMid(album.getMid());
            this.imageKey = ImageUrlCache.albumKey(album.getId());
            this.song = song;
            // type 1 makes loadLocal look the album up by albumId. If setAlbum and setArtist are
            // never called, imageKey and song stay null, and load() then falls back to loadUrl("")
            // unless a URL was set.
            this.type = 1;
        }
        return this;
    }

    /**
     * 歌手图片
     */
    public ImageLoadBuilder setArtist(Artist artist) {
        if (artist != null) {
            Song song = new Song(-1, 0);
            song.setSinger(artist.getName());
            song.setSingerMid(artist.getMid());
            this.artistId = artist.getId();//用于查找本地图片
            this.imageKey = ImageUrlCache.artistKey(artist.getId());
            this.song = song;
            // type 2 routes loadLocal to the artist lookup, and routes loadFromNetwork to the
            // artist's song list when the song has no name.
            this.type = 2;
        }
        return this;
    }


    /**
     * 接口回调
     */
    public ImageLoadBuilder setListener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 指定转换样式
     */
    public ImageLoadBuilder setTransformType(int transformType) {
        this.transformType = transformType;
        return this;
    }

    /**
     * 禁止从网络获取图片地址
     */
    public ImageLoadBuilder setLoadingDisabled(boolean disabled) {
        this.loadingDisabled = disabled;
        return this;
    }

    /**
     * 硬盘缓存策略
     *
     * @param diskCacheStrategy 缓存策略
     */
    public ImageLoadBuilder setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        this.diskCacheStrategy = diskCacheStrategy;
        return this;
    }

    /**
     * 按原图尺寸加载网络图片
     *
     * @param crossFade 是否启用
     */
    public ImageLoadBuilder setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    /**
     * 创建加载模型
     */

    public ImageLoadTask build() {
        ImageLoadTask request = new ImageLoadTask();
        // tag and imageKey hold the same value. Because isViewValid compares tag with the view's
        // R.id.image_tag, a later build for the same view overwrites the view tag and makes this
        // task stop at its next stage.
        request.tag = imageKey;
        request.imageKey = imageKey;
        if (imageView != null) {
            imageView.setTag(R.id.image_tag, imageKey);
        }
        // A null context still yields a WeakReference whose get() returns null, which isViewValid
        // treats as invalid.
        request.contextRef = new WeakReference<>(context);
        request.viewRef = new WeakReference<>(imageView);
        request.placeholderRes = placeholderRes;
        request.errorRes = errorRes;
        request.url = url;
        request.listener = listener;
        request.song = song;
        request.type = type;
        request.transformType = transformType;
        request.albumId = albumId;
        request.artistId = artistId;
        request.loadingDisabled = loadingDisabled;
        request.diskCacheStrategy = diskCacheStrategy;
        request.crossFade = crossFade;
        return request;
    }
}
