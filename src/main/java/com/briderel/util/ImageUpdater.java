/*
 * Sets a downloaded bitmap on the owning downloader's ImageView on the UI thread; a null bitmap
 * changes nothing.
 */
package com.briderel.util;

import android.graphics.Bitmap;

class ImageUpdater implements Runnable {

	final ImageDownloader owner;
	final Bitmap bitmap;
	
	ImageUpdater(final ImageDownloader owner, final Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		if(bitmap != null) {
			owner.imageView.setImageBitmap(bitmap);
		}
	}
}
