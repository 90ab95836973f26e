/*
 * Downloads an image URL into a file on a worker thread, decodes it at reduced size through
 * BitmapUtil.decodeSampledFile, and hands the bitmap to ImageUpdater on the UI thread.
 */
package com.briderel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloader implements Runnable {

	final String url;
	
	final File file;
	
	final ImageView imageView;
	
	ImageDownloader(String url, File file, ImageView imageView) {
		this.url = url;
		this.file = file;
		this.imageView = imageView;
	}
	
	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream inputStream = null;
			OutputStream outputStream = null;
			try {
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);		
			inputStream = conn.getInputStream();
			outputStream = new FileOutputStream(file);		
			byte[] buffer = new byte[1024];
			int res;
			while((res = inputStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, res);
			}
			} finally {
				// Nested finally blocks close the output, then the input, then the connection, and
				// each step runs even if an earlier close throws.
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} finally {
					try {
						if (inputStream != null) {
							inputStream.close();
						}
					} finally {
						conn.disconnect();
					}
				}
			}
			// Decoding starts only after the full copy. The view's context must be an Activity;
			// otherwise the cast throws and the error is only logged.
			Bitmap bitmap = BitmapUtil.decodeSampledFile(file);
			((Activity) imageView.getContext()).runOnUiThread(new ImageUpdater(this, bitmap));
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
}
