/*
 * Holds one cached picture URL and when matching for it began, which together decide whether a
 * load should fetch again.
 */
package com.tencent.qqmusiclocalplayer.model;

import android.text.TextUtils;

//缓存的图片地址
public class ImageUrlInfo {
    private final String url;
    //开始匹配的时间，0表示没有为它匹配
    private long matchTime;

    public ImageUrlInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    //地址为空且已发起匹配时，下次加载重新获取
    public boolean shouldReload() {
        // An empty url with matchTime 1 gives true; an empty url with matchTime 0, or any
        // non-empty url, gives false.
        return TextUtils.isEmpty(url) && matchTime > 0;
    }
}
