/*
 * Reports whether one image load succeeded or failed, giving its URL.
 */
package com.tencent.qqmusiclocalplayer.ui.image.listener;

public interface ImageLoadListener {
    void onLoadSuccess(String url);

    void onLoadFailed(String url);
}
