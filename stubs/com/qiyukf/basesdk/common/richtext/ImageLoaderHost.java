// Stand-in for the Qiyu base SDK rich-text image source (com.qiyukf.basesdk.common.richtext.ImageLoaderHost).
package com.qiyukf.basesdk.common.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageLoaderHost {

    interface ImageLoadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }

    void loadImage(String url, ImageLoadCallback callback);

    Drawable getLoadingDrawable();

    int getImageSize();

    Drawable getFailedDrawable();
}
