/*
 * Saves a snapshot of the payment code layout as a picture. It captures the drawing cache, writes
 * a quality-100 JPEG into the scancode save directory, adds it to the media store, and broadcasts
 * a media scan.
 */
package com.briderel.recharge.acitivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.image.ImageUtils;
import com.briderel.util.FileUtil;

import java.io.File;

class ScannerCodeSaveClickListener implements DialogInterface.OnClickListener {
    final ScannerCodeLongClickListener listener;
    ScannerCodeSaveClickListener(ScannerCodeLongClickListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is the current millisecond time, for example 1234567890123.jpg, so saves made
        // in different milliseconds do not overwrite each other.
        String picName = System.currentTimeMillis() + ".jpg";
        // getDrawingCache returns a bitmap only while the drawing cache is enabled, so this must
        // come first.
        listener.activity.codePayLayout.setDrawingCacheEnabled(true);
        try {
            Bitmap screenshotBitmap = listener.activity.codePayLayout.getDrawingCache();
            String downloadPath = FileUtil.getSaveDir(listener.activity, "/scancode/");
            // With a null bitmap nothing is saved and no message is shown.
            if (null != screenshotBitmap) {
                new ImageUtils();
                String fileName = ImageUtils.saveToDirNamed(screenshotBitmap, 100, downloadPath, picName);
                ImageUtils.insertImageToMediaStore(listener.activity, fileName);
                // The scan broadcast is given the directory, not the saved file.
                File file = new File(downloadPath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                listener.activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
            // Any exception during saving shows only a short failure toast.
            Toast.makeText(listener.activity, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
