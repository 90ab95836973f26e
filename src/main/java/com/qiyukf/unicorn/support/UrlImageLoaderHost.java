/*
 * Supplies images to the rich text engine. It resolves each URL with ImageUrlResolver, loads it
 * through ImageLoader and reports the result to the engine's callback. On a failed load it sets
 * the shared failed flag, so its owner can tell that at least one image did not load. It also
 * supplies the loading and failure placeholder drawables and the image size fixed at construction.
 */
package com.qiyukf.unicorn.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.qiyukf.basesdk.common.richtext.ImageLoaderHost;
import com.qiyukf.nim.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.util.concurrent.atomic.AtomicBoolean;

final class UrlImageLoaderHost implements ImageLoaderHost {

    /**
     * This flag is only ever set to true here and is never reset.
     */
    final AtomicBoolean failed;
    final Context context;
    final int size;

    UrlImageLoaderHost(AtomicBoolean failed, Context context, int size) {
        this.failed = failed;
        this.context = context;
        this.size = size;
    }

    @Override
    public void loadImage(String url, final ImageLoaderHost.ImageLoadCallback callback) {
        // The URL is resolved before loading, so the loader gets the resolved form.
        url = ImageUrlResolver.resolve(url);
        ImageLoader.loadImage(url, new ImageLoaderListener() {
            @Override
            public void onLoadComplete(@NonNull Bitmap b) {
                callback.onSuccess(b);
            }

            @Override
            public void onLoadFailed(Throwable e) {
                // The flag is set before onFailure, so code run by that callback already sees it
                // as true.
                failed.set(true);
                callback.onFailure();
            }
        });
    }

    @Override
    public Drawable getLoadingDrawable() {
        // A new placeholder Drawable is fetched from resources on each call.
        return ContextCompat.getDrawable(context, R.drawable.ysf_image_placeholder_loading);
    }

    @Override
    public int getImageSize() {
        return size;
    }

    @Override
    public Drawable getFailedDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ysf_image_placeholder_fail);
    }
}
