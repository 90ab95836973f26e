// Stand-in for the xUtils image loader (com.lidroid.xutils.BitmapUtils): hands each load on to
// Picasso and reports the outcome to the xUtils-style callback.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BitmapUtils {

    private final Context context;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
        return this;
    }

    public <T extends ImageView> void display(final T container, final String uri, final BitmapLoadCallBack<T> callBack) {
        Picasso.with(context).load(uri).config(bitmapConfig).into(container, new Callback() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    Drawable drawable = container.getDrawable();
                    // When the shown drawable is not a BitmapDrawable, this stub hands the
                    // callback a null bitmap, whereas xUtils passes the bitmap it loaded.
                    Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                    callBack.onLoadCompleted(container, uri, bitmap);
                }
            }

            @Override
            public void onError() {
                if (callBack != null) {
                    callBack.onLoadFailed(container, uri, container.getDrawable());
                }
            }
        });
    }
}
