/*
 * Glide target for a local picture that hands control back to its task when the local load fails.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

//显示本地图片，读取失败时改从网络获取
class LocalImageTarget extends GlideDrawableImageViewTarget {
    final ImageLoadTask task;

    LocalImageTarget(ImageLoadTask task, ImageView view) {
        super(view);
        this.task = task;
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // super is not called, so the error drawable is not placed in the view by this target; the
        // task's loadFromNetwork call is the only reaction to the failure.
        task.loadFromNetwork();
    }
}
