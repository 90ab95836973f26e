/*
 * Saves the first WeiChat screen's image view as a JPEG file. It takes the view's drawing-cache
 * bitmap, writes it into the "/weixin/" storage directory and inserts it into the media store.
 * Finally it asks the media scanner to scan that directory.
 */
package com.briderel.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.briderel.util.FileUtil;

import java.io.File;

import app.image.ImageUtils;
import app.toast.ToastUtil;

class WeiChatFirstSaveClickListener implements DialogInterface.OnClickListener {
	final WeiChatFirstLongClickListener listener;

	WeiChatFirstSaveClickListener(WeiChatFirstLongClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The cache must be enabled before getDrawingCache, since otherwise no cache is built and
		// the call may return null.
		listener.activity.weiChatImage.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = listener.activity.weiChatImage.getDrawingCache();
			String pFilePath = null;
			pFilePath = FileUtil.getStorageDir(listener.activity, "/weixin/");
			String savePath = null;
			// A null bitmap skips saving silently, with no toast shown.
			if (bitmap != null) {
				ImageUtils imgUtils = new ImageUtils();
				savePath = imgUtils.saveToDirNamed(bitmap, 100, pFilePath, "qmcaitwocode.jpg");
				ImageUtils.insertImageToMediaStore(listener.activity, savePath);
				// 刷新相册
				Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(pFilePath)));
				// The scan broadcast names the directory, not the saved file.
				listener.activity.sendBroadcast(scanIntent);
			}
		} catch (Exception e) {
			// Any failure above is printed and reported to the user with a "保存失败" toast.
			e.printStackTrace();
			ToastUtil.showToast(listener.activity, "保存失败");

		}
	}

}
