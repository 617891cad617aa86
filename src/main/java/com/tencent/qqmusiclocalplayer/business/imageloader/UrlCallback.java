/*
 * Receives a resolved picture URL, which is empty when none was found.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

//图片地址的回调，在主线程调用
public interface UrlCallback {
    void onUrlLoaded(String url);
}
