// Stand-in for the Qiyu customer-service SDK image loader interface
// (com.qiyukf.unicorn.api.UnicornImageLoader): the app hands its own loader to Unicorn.init, and
// the SDK loads its images through it.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {

    /** The image if it is already at hand (for example cached), else null. */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
