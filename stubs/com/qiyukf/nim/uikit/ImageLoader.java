// Stand-in for the Qiyu UI kit image loader (com.qiyukf.nim.uikit.ImageLoader): loads through the
// image loader the app gave Unicorn.init.
package com.qiyukf.nim.uikit;

import com.qiyukf.unicorn.Unicorn2;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class ImageLoader {

    public static void loadImage(String url, ImageLoaderListener listener) {
        UnicornImageLoader loader = Unicorn2.getImageLoader();
        if (loader == null) {
            listener.onLoadFailed(new IllegalStateException("no image loader"));
        } else {
            loader.loadImage(url, 0, 0, listener);
        }
    }
}
