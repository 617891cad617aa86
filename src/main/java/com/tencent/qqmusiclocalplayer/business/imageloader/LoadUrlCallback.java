/*
 * Receives the URL that ImageUrlFetcher found for an ImageLoadTask, caches it under the task's
 * imageKey, and loads it into the view if the task is still valid. When the URL is empty while a
 * network is available and the key has not been queued before, the song is looked up by file path
 * and handed to ImageMatchManager for batched matching. The cache entry then gets a match time.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.text.TextUtils;

import com.tencent.common.util.Logger;
import com.tencent.common.util.NetworkUtil;
import com.tencent.qqmusiclocalplayer.MusicApplication;
import com.tencent.qqmusiclocalplayer.entity.Song;
import com.tencent.qqmusiclocalplayer.model.ImageUrlInfo;
import com.tencent.qqmusiclocalplayer.storage.db.SongTable;

//最后根据需要进行匹配
class LoadUrlCallback implements UrlCallback {
    final ImageLoadTask task;

    LoadUrlCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onUrlLoaded(String url) {
        if (task.type == 2) {
            Logger.info("QtImageLoader", task.imageKey + " singer url : " + url + "    " + task.song);
        } else {
            Logger.info("QtImageLoader", task.imageKey + " album url : " + url + "    " + task.song);
        }
        // url为空且没有网络时,不匹配
        if (!TextUtils.isEmpty(url) || NetworkUtil.isNetworkAvailable()) {
            //url为空并且没匹配过，进入匹配流程
            boolean shouldMatch = TextUtils.isEmpty(url) && !ImageMatchManager.getInstance().isMatched(task.imageKey);
            if (shouldMatch) {
                Logger.info("QtImageLoader", "goto match");
                Song song = new SongTable(MusicApplication.getContext())
                        .getSongByPath(task.song.getFilePath());
                // The SongTable lookup may return null, which addSong ignores. The key is still
                // marked as matched, so later empty results do not queue it again.
                ImageMatchManager.getInstance().addSong(song);//会加入到待匹配列表中
                ImageMatchManager.getInstance().addMatchedKey(task.imageKey);
            }
            //无论如何返回的结果都缓存一次
            ImageUrlCache.getInstance().put(task.imageKey, url);
            ImageUrlInfo urlInfo = ImageUrlCache.getInstance().get(task.imageKey);
            if (urlInfo != null && shouldMatch) {
                //设置匹配时间
                urlInfo.setMatchTime(System.currentTimeMillis());
            }
            if (task.isViewValid()) {
                task.loadUrl(url);
            }
        } else {
            task.loadUrl("");
        }
    }
}
