/*
 * Decodes images at reduced size from resources or files, encodes bitmaps as PNG bytes, and starts
 * background image downloads. decodeScaledResource reads only the bounds first, then either
 * stretches through decodeScaledRawResource or decodes directly. decodeSampledFile also reads
 * bounds before a sampled decode, and ImageDownloader calls it after saving a file.
 */
package com.briderel.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片相关的工具类
 */
public class BitmapUtil {

    // 将给定的Bitmap对象转换为字节数组
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        // 建立一个字节输出流
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        // 将图片放入字节输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
        // 如果要求 保存后就回收图片对象，则回收图片
        if (needRecycle)
            bitmap.recycle();
        // 将输出流转化为字节数组，以转化为二进制数据流
        byte[] bitmapdata = blob.toByteArray();
        try {
            // 关闭输出流
            blob.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmapdata;
    }

    public static Bitmap decodeScaledResource(final Resources res, final int resId,
                                              final int targetWidth, final int targetHeight) {
        final Options options = new Options();

        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        Bitmap bitmap;
        // If either side exceeds the target, the image is stretched to exactly the target size and
        // its aspect ratio is not kept; for example 400x200 into 100x100 scales by 0.25 and 0.5.
        if (options.outWidth > targetWidth || options.outHeight > targetHeight) {
            bitmap = decodeScaledRawResource(res, resId, targetWidth, targetHeight);
        } else {
            // Both sides already fit in this branch, so calculateInSampleSize returns 1 and the
            // resource decodes at full size.
            options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(res, resId, options);
        }

        return bitmap;
    }

    /**
     * 根据需要的图片宽高来计算缩放比例
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {

        // 原图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The ratio uses the shorter side. For 1000x500 with a 200x100 request, width is larger,
        // so the result is round(500/100) = 5. Images that fit within the request keep 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeScaledRawResource(final Resources res, final int resId, final int targetWidth,
                                                 final int targetHeight) {
        final InputStream in = res.openRawResource(resId);
        final Bitmap raw = new BitmapDrawable(in).getBitmap();
        try {
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Matrix matrix = new Matrix();
        final float scaleX = (float) targetWidth / raw.getWidth();
        final float scaleY = (float) targetHeight / raw.getHeight();

        // Each axis is scaled on its own, so the result reaches exactly the target size. When both
        // scales are 1 the decoded bitmap is returned as is; otherwise a filtered, scaled copy is
        // returned.
        if (scaleX != 1 || scaleY != 1) {
            matrix.postScale(scaleX, scaleY);
            return Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        }

        return raw;
    }

    /**
     * 从文件中解析出图片
     */
    public static Bitmap decodeSampledFile(File file) {
        Bitmap bitmap = null;
        try {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            // The stream opened here and the one for the second decode are closed after each
            // decode.
            FileInputStream boundsIn = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsIn, null, options); //获取到这个图片的原始宽度和高度
            boundsIn.close();

            int picWidth = options.outWidth;
            int picHeight = options.outHeight;
            int minWidth = 100;
            int minHeight = 100;
            int sampleSize = 1;
            // Halves both sides while each half stays at least 100 pixels. 1600x900 goes to
            // 800x450, then 400x225, then 200x112, and stops there, giving sampleSize 8. A failed
            // bounds read leaves sizes of -1 and sampleSize 1.
            while (picWidth / 2 >= minWidth && picHeight / 2 >= minHeight) {
                picWidth /= 2;
                picHeight /= 2;

                sampleSize *= 2;
            }

            Options opt = new Options();
            opt.inSampleSize = sampleSize;
            FileInputStream in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in, null, opt);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 下载图片到文件并显示到 imageView 中
     */
    public static void loadImage(File file, String imageUrl, ImageView imageView) {
        // Each call starts its own thread, which downloads into the file and later sets the image
        // on the UI thread.
        new Thread(new ImageDownloader(imageUrl, file, imageView)).start();
    }
}
