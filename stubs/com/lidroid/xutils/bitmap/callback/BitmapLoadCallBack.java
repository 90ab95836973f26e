// Stand-in for the xUtils image-load callback (com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack).
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {

    /**
     * The xUtils callback also receives the display config and load source here.
     */
    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

    public abstract void onLoadFailed(T container, String uri, Drawable drawable);
}
