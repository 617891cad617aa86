/*
 * Builds a Glide RequestListener that reports the outcome of a load to an ImageLoadListener under
 * a URL fixed when the builder is created.
 */
package com.tencent.qqmusiclocalplayer.ui.image.request;

import android.content.Context;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.qqmusiclocalplayer.ui.image.listener.ImageLoadListener;

//把Glide的加载结果转成ImageLoadListener的回调
public class RequestListenerBuilder {
    private final String url;
    private Context context;

    private RequestListenerBuilder(String url) {
        this.url = url;
    }

    /**
     * The url given here is the one passed to the callback, whatever model Glide actually loaded.
     */
    public static RequestListenerBuilder create(String url) {
        return new RequestListenerBuilder(url);
    }

    public RequestListenerBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestListener<Object, GlideDrawable> setCallback(final ImageLoadListener callback) {
        return new RequestListener<Object, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, Object model, Target<GlideDrawable> target,
                                       boolean isFirstResource) {
                // Returning false lets Glide still do its own failure handling, such as showing
                // the error drawable on the target.
                callback.onLoadFailed(url);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, Object model, Target<GlideDrawable> target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {
                callback.onLoadSuccess(url);
                // Returning false lets Glide still put the drawable into the target; returning
                // true would stop it doing so.
                return false;
            }
        };
    }
}
