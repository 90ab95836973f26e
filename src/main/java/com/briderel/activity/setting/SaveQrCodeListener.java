/*
 * Saves the picture shown in the parent long-click listener's activity to the app's weixin folder
 * when a dialog button is pressed. It then registers the file with the media store and asks the
 * media scanner to scan it. Any exception is printed and reported with a failure toast.
 */
package com.briderel.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.briderel.util.FileUtil;
import com.briderel.util.LogUtils;

import app.image.ImageUtils;
import app.toast.ToastUtil;

import java.io.File;

class SaveQrCodeListener implements android.content.DialogInterface.OnClickListener {
	
	final WeiChatSecondLongClickListener parentListener;

	SaveQrCodeListener(WeiChatSecondLongClickListener weichatSecondListener) {
		parentListener = weichatSecondListener;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The drawing cache must be enabled before getDrawingCache can return the view's rendered
		// bitmap.
		parentListener.activity.weiChatImage.setDrawingCacheEnabled(true);
		try {
			Bitmap bitmap = parentListener.activity.weiChatImage.getDrawingCache();
			String fileDir = FileUtil.getDirPath(parentListener.activity, "/weixin/");
			// A null bitmap saves nothing and shows no toast.
			if (bitmap != null) {
				new ImageUtils();
				// The file name is fixed, so every save targets the same path inside fileDir.
				String savedFileName = ImageUtils.saveToDirNamed(bitmap, 100, fileDir, "qmcaitwocode.jpg");
				LogUtils.logInvocation(getClass().getSimpleName(), savedFileName);
				ImageUtils.insertImageToMediaStore(parentListener.activity, savedFileName);
				parentListener.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
						Uri.fromFile(new File(savedFileName))));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showToast(parentListener.activity, "保存失败");
		}
	}
	
}
