/*
 * Glide model loader whose fetcher never yields data, so a request made with it can only succeed
 * from Glide's cache.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.IOException;
import java.io.InputStream;

//不走网络的加载器：只有硬盘缓存中已有的图片能显示
class OfflineStreamLoader implements StreamModelLoader<String> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
        return new DataFetcher<InputStream>() {
            @Override
            public InputStream loadData(Priority priority) throws Exception {
                // Throwing makes Glide report a load failure for any model not already in its
                // cache.
                throw new IOException("offline, not in cache: " + model);
            }

            @Override
            public void cleanup() {
            }

            //与网络加载相同的缓存key
            @Override
            public String getId() {
                return model;
            }

            @Override
            public void cancel() {
            }
        };
    }
}
