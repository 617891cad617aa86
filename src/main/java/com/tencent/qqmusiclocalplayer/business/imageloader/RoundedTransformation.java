/*
 * Glide transformation that repaints a bitmap at its own size with rounded corners.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

//圆角
public class RoundedTransformation extends BitmapTransformation {
    private final float radius;

    public RoundedTransformation(Context context) {
        super(context);
        // The radius is 8 density-independent pixels turned into pixels; at density 2.0 it is 16
        // px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source size; outWidth and outHeight do not change it.
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        // The bitmap shader fills the rounded rectangle with the source, so the corners outside
        // the radius stay transparent.
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache keys, so it must stay unique among transformations.
        return "RoundedTransformation";
    }
}
