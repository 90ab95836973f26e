/*
 * Picasso target that passes a loaded bitmap, or a failure, to an optional ImageLoaderListener;
 * failures pass null rather than the error drawable.
 */
package com.briderel.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class PicassoImageTarget implements Target {
	final ImageLoaderWrapper holder;
	final ImageLoaderListener listener;

	PicassoImageTarget(ImageLoaderWrapper holder, ImageLoaderListener listener) {
		this.holder = holder;
		this.listener = listener;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
		// Picasso holds targets only weakly, so removing this target from the wrapper's collection
		// on either outcome lets it be collected.
		holder.targets.remove(this);
		if (listener != null) {
			listener.onLoadComplete(bitmap);
		}
	}

	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		holder.targets.remove(this);
		if (listener != null) {
			listener.onLoadFailed(null);
		}

	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {

	}
}
