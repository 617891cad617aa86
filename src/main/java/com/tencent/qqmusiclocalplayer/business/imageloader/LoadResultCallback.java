/*
 * Adapts the ImageLoadListener calls to the listener held by an ImageLoadTask, passing the URL
 * through unchanged.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.qqmusiclocalplayer.ui.image.listener.ImageLoadListener;

//把加载结果转告任务的监听者
class LoadResultCallback implements ImageLoadListener {
    final ImageLoadTask task;

    LoadResultCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadSuccess(String url) {
        // task.listener is read on every call, so it must be set before any result arrives.
        task.listener.onLoadSuccess(url);
    }

    @Override
    public void onLoadFailed(String url) {
        task.listener.onLoadFailed(url);
    }
}
