/*
 * Static helpers that pick, measure, decode, recompress, rotate, scale and save Android bitmaps,
 * plus MediaStore registration. The two display paths are decodeScaledWithoutServe and
 * loadCachedScaled. The first either hands off to loadCachedScaled (BitmapCache load, EXIF
 * rotation, computeBoundSize, then scaleBitmap) or decodes with a sample size and runs
 * compressAndRotate. Scaling goes through scaleBitmap, then scaleBitmapRecycle, then
 * drawCenterCrop, which produces an image of exactly the requested size. Saving goes through
 * saveToTemp or saveToDir into saveBitmap, under directories derived from ROOT_DIR. The class
 * keeps no mutable state; only the path constants are shared.
 */
package app.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import com.briderel.util.FileUtil;
import com.briderel.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class ImageUtils {

	/**
	 * Computed once when the class loads. Every derived directory ends with File.separator,
	 * because saveToDir and saveToDirNamed append the file name directly (dir + imageName).
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().toString() + File.separator
			+ "QMC" + File.separator + "Images" + File.separator;

	public static final String TEMP_DIR = ROOT_DIR + "tempImage" + File.separator;

	public static final String DOWNLOAD_DIR = ROOT_DIR + "downloadIimage" + File.separator;

	public static final String TEMP_CHAT_DIR = TEMP_DIR + "tempChat" + File.separator;

	public static final String TEMP_UPLOAD_DIR = TEMP_DIR + "tempUpload" + File.separator;

	public static final int MODE_FIT = 0;
	public static final int MODE_FILL = 1;
	public static final int MODE_STRETCH = 2;

	/**
	 * Request code 0 is hard-wired, so the calling activity receives the picked image in
	 * onActivityResult with requestCode 0.
	 */
	public static void pickImage(Activity context) {
		Intent getImage = new Intent(Intent.ACTION_PICK, null);
		getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		context.startActivityForResult(getImage, 0);
	}

	/**
	 * True when either side exceeds its limit: 800x300 against 500x500 is larger. A null bitmap
	 * counts as not larger.
	 */
	public static boolean isLargerThan(Bitmap b, int maxWidth, int maxHeight) {
		if (b == null) {
			return false;
		}
		boolean ret = false;
		int width = b.getWidth();
		int height = b.getHeight();
		if (width > maxWidth || height > maxHeight) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Reads only the header dimensions, without allocating pixels. If the file cannot be decoded,
	 * BitmapFactory sets outWidth and outHeight to -1, so any non-negative limit gives false.
	 */
	public static boolean isImageLargerThan(String filePath, int maxWidth, int maxHeight) {
		boolean ret = false;
		if (StringUtils.isNotEmpty(filePath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, options);

			int width = options.outWidth;
			int height = options.outHeight;
			if (width > maxWidth || height > maxHeight) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Any exception from the existence check or from FileUtil.deletePath is printed and swallowed,
	 * so callers never see a failure.
	 */
	public static void deleteFileIfExists(String filePath) {
		File file = new File(filePath);
		try {
			if (file.exists()) {
				FileUtil.deletePath(filePath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void deleteFileInDir(String dirPath, String fileName) {
		File file = new File(dirPath, fileName);
		deleteFile(file);
	}

	public static void deleteFileByPath(String filePath) {
		File file = new File(filePath);
		deleteFile(file);
	}

	/**
	 * The boolean from File.delete is ignored, so a file that could not be deleted goes
	 * unreported.
	 */
	public static void deleteFile(File imageFile) {
		try {
			imageFile.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Makes a bounds-only pass to read the source size, then a second pass decodes pixels with a
	 * sample size derived from the longer side. Any exception makes it return null.
	 */
	public static Bitmap decodeSampledFile(String pathToFile, int reqWidth, int reqHeight) {
		Bitmap sampledBit = null;
		try {
			double inSampleSize = 0.0;
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pathToFile, options);
			int srcWidth = options.outWidth;
			int srcHeight = options.outHeight;

			// Sampling applies only when both sides are at least the request. For example,
			// 4000x3000 with a 1000x1000 request gives ratio 4.0 and reqHeight 750. A 600x3000
			// source fails the test and keeps inSampleSize 0.
			if (srcWidth >= reqWidth && srcHeight >= reqHeight) {
				if (srcWidth > srcHeight) {
					// 按照倍数,如果小于1则图片不进行缩放
					inSampleSize = (double) srcWidth / reqWidth;
					reqHeight = (int) (srcHeight / inSampleSize);
				} else {
					inSampleSize = (double) srcHeight / reqHeight;
					reqWidth = (int) (srcWidth / inSampleSize);
				}
			} else {
				reqWidth = srcWidth;
				reqHeight = srcHeight;
			}

			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			// Truncation plus one keeps the value at least 1: ratio 4.0 becomes 5, 2.5 becomes 3,
			// and the unsampled case 0.0 becomes 1.
			decodeOptions.inSampleSize = (int) inSampleSize + 1;
			decodeOptions.inJustDecodeBounds = false;
			decodeOptions.outHeight = reqHeight;
			decodeOptions.outWidth = reqWidth;
			sampledBit = BitmapFactory.decodeFile(pathToFile, decodeOptions);
		} catch (Exception e) {
			// decoding failures yield null
		}
		return sampledBit;
	}

	/**
	 * Encodes the bitmap to JPEG in memory first, then samples the encoded bytes with the same
	 * rule as decodeSampledFile. Exceptions, including a null bitmap, yield null.
	 */
	public static Bitmap compressAndDecodeSampled(Bitmap bitmap, int reqWidth, int reqHeight) {
		Bitmap sampledBit = null;
		try {
			double inSampleSize = 0.0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			int options = 100;

			// Integer KB. Only data above 1024 KB (1 MB) is re-encoded once, at quality 50. There
			// is no further loop.
			int baosLength = baos.toByteArray().length / 1024;
			if (baosLength > 1024) {
				baos.reset();
				options = 50;
				bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
			}
			// 开始读入图片，此时把options.inJustDecodeBounds 设回true了
			ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
			BitmapFactory.Options newOpts = new BitmapFactory.Options();
			newOpts.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(isBm, null, newOpts);
			int srcWidth = newOpts.outWidth;
			int srcHeight = newOpts.outHeight;

			// Same rule as decodeSampledFile: 3000x2000 against 1000x1000 gives ratio 3.0,
			// reqHeight 666 and inSampleSize 4.
			if (srcWidth >= reqWidth && srcHeight >= reqHeight) {
				if (srcWidth > srcHeight) {
					// 按照倍数,如果小于1则图片不进行缩放
					inSampleSize = (double) srcWidth / reqWidth;
					reqHeight = (int) (srcHeight / inSampleSize);
				} else {
					inSampleSize = (double) srcHeight / reqHeight;
					reqWidth = (int) (srcWidth / inSampleSize);
				}
			} else {
				reqWidth = srcWidth;
				reqHeight = srcHeight;
			}

			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = (int) inSampleSize + 1;
			options2.inJustDecodeBounds = false;
			options2.outHeight = reqHeight;
			options2.outWidth = reqWidth;
			// A fresh stream is needed because the bounds pass already consumed the first one.
			ByteArrayInputStream isBmS = new ByteArrayInputStream(baos.toByteArray());
			sampledBit = BitmapFactory.decodeStream(isBmS, null, options2);
		} catch (Exception e) {
			// decoding failures yield null
		}
		return sampledBit;
	}

	/**
	 * Returns null when the sampled decode fails. The cached path returns whatever
	 * loadCachedScaled gives.
	 */
	public static Bitmap decodeScaledWithoutServe(int viewWidth, int viewHeight, String pathToFile) {
		Bitmap rotatedBitmap = null;

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // the decoder will return null

		BitmapFactory.decodeFile(pathToFile, options);

		// The same Options object is reused for the pixel decode, so bounds-only mode must be
		// switched off, or the second decodeFile would also return no pixels.
		options.inJustDecodeBounds = false;

		int sourceWidth = options.outWidth;
		int sourceHeight = options.outHeight;

		// When only one side exceeds the view, or both sides are smaller, the image goes through
		// the cached scaled path, with the width and height passed there in that
		// order. Only when both sides are larger does it decode with a sample size.
		if ((sourceWidth > viewWidth && sourceHeight <= viewHeight)
				|| (sourceHeight > viewHeight && sourceWidth <= viewWidth)
				|| (sourceWidth < viewWidth && sourceHeight < viewHeight)) {
			rotatedBitmap = loadCachedScaled(pathToFile, viewWidth, viewHeight);
		} else {
			// Cases the condition above misses also land here, such as a side exactly equal to the
			// view. With view 1000x800, source 1000x600 gives sample size 1 and source 3000x2000
			// gives 3.
			options.inSampleSize = computeSampleSize(options, sourceWidth, sourceHeight, viewWidth, viewHeight);
			Bitmap downSampledBitmap = BitmapFactory.decodeFile(pathToFile, options);

			if (downSampledBitmap == null) {
				return null;
			}
			Bitmap compressedBitmap = compressAndRotate(downSampledBitmap, pathToFile);
			rotatedBitmap = compressedBitmap;
		}
		return rotatedBitmap;
	}

	/**
	 * Integer division on the longer side only. A landscape 3000x2000 against view width 1000
	 * gives 3, a portrait source uses the height ratio, and a square source gets 1. Results below
	 * 1 are raised to 1.
	 */
	private static int computeSampleSize(BitmapFactory.Options options, int sourceWidth, int sourceHeight,
			int viewWidth, int viewHeight) {
		int sampleSize;
		if (sourceWidth > sourceHeight && sourceWidth > viewWidth) {
			sampleSize = options.outWidth / viewWidth;
		} else if (sourceWidth < sourceHeight && sourceHeight > viewHeight) {
			sampleSize = options.outHeight / viewHeight;
		} else {
			sampleSize = 1;
		}
		return sampleSize > 0 ? sampleSize : 1;
	}

	/**
	 * Re-encodes the bitmap as JPEG, decodes it back, and rotates it by the EXIF angle read from
	 * pathToFile. An empty path skips rotation, which scaleToFit relies on.
	 */
	private static Bitmap compressAndRotate(Bitmap operationBitmap, String pathToFile) {
		Bitmap rotatedBitmap;

		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		operationBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// recompress until the JPEG data is at most 200 KB or the quality reaches 0
		while (baos.toByteArray().length / 1024 > 200 && options > 0) {
			baos.reset();
			options -= 10;
			if (options < 0) {
				options = 50;
			}
			operationBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm, null, null);
		// Rotation uses a new bitmap made with filtering. The unrotated decoded copy is not
		// recycled here.
		if (StringUtils.isNotEmpty(pathToFile)) {
			int rotateAngle = readExifRotation(pathToFile);
			if (rotateAngle == 0) {
				rotatedBitmap = compressedBitmap;
			} else {
				Matrix matrix = new Matrix();
				matrix.postRotate(rotateAngle);
				rotatedBitmap = Bitmap.createBitmap(compressedBitmap, 0, 0, compressedBitmap.getWidth(),
						compressedBitmap.getHeight(), matrix, true);
			}
		} else {
			rotatedBitmap = compressedBitmap;
		}
		return rotatedBitmap;
	}

	/**
	 * needSize is in KB, compared against integer KB, so 200 allows up to 200 KB plus the rounding
	 * remainder. The result is a new bitmap decoded from the final JPEG bytes.
	 */
	public static Bitmap compressToSize(Bitmap originBitmap, int needSize) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		int baosLength = baos.toByteArray().length / 1024;
		// The loop stops at quality 0, even if the data is still larger than needSize.
		while (baosLength > needSize && options > 0) {
			baos.reset();
			options -= 10;
			originBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			baosLength = baos.toByteArray().length / 1024;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap compressedBitmap = BitmapFactory.decodeStream(isBm, null, null);

		return compressedBitmap;
	}

	/**
	 * Saves under TEMP_UPLOAD_DIR with a random name. Returns the full path, or null when nothing
	 * was written.
	 */
	public static String saveToTemp(Bitmap b, int imageOptions) {
		return saveToDir(b, imageOptions, TEMP_UPLOAD_DIR);
	}

	/**
	 * Returns null without touching disk for a null or recycled bitmap, or when FileUtil reports
	 * no SD card. A random UUID name keeps repeated saves into one directory from colliding. dir
	 * must end with a separator.
	 */
	public static String saveToDir(Bitmap b, int imageOptions, String dir) {
		String path = null;
		if (b == null || b.isRecycled() || !FileUtil.isSdCardAvailable()) {
			return path;
		}
		FileUtil.createDir(dir);
		String imageName = UUID.randomUUID().toString() + ".jpg";
		String fullPath = dir + imageName;
		File f = FileUtil.createFile(fullPath);
		if (f != null) {
			path = saveBitmap(b, imageOptions, fullPath);
		}
		return path;
	}

	/**
	 * Same as saveToDir but with the caller's file name. Writing through FileOutputStream replaces
	 * any earlier content at that path.
	 */
	public static String saveToDirNamed(Bitmap b, int imageOptions, String dir, String imageName) {
		String path = null;
		if (b == null || b.isRecycled() || !FileUtil.isSdCardAvailable()) {
			return path;
		}
		FileUtil.createDir(dir);
		String fullPath = dir + imageName;
		File f = FileUtil.createFile(fullPath);
		if (f != null) {
			path = saveBitmap(b, imageOptions, fullPath);
		}
		return path;
	}
	public static String saveBitmap(Bitmap b, int imageOptions, String dir, String imageName) { return saveToDirNamed(b, imageOptions, dir, imageName); }

	/**
	 * imageOptions is the JPEG quality (0–100). Returns path on success. It returns null when the
	 * stream cannot be opened, when the bitmap is already recycled, or when flush or close throws;
	 * a return inside finally overrides the earlier result.
	 */
	public static String saveBitmap(Bitmap b, int imageOptions, String path) {
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(path);
			if (b.isRecycled()) {
				return null;
			}
			b.compress(Bitmap.CompressFormat.JPEG, imageOptions, fOut);
		} catch (FileNotFoundException e) {
			path = null;
		} finally {
			if (fOut != null) {
				try {
					fOut.flush();
					fOut.close();
				} catch (IOException e) {
					return null;
				}
			}
		}
		return path;
	}

	/**
	 * Maps the EXIF orientation tag to degrees for Matrix.postRotate. A missing tag, unreadable
	 * EXIF (the IOException is printed), normal orientation and mirrored orientations all give 0.
	 */
	public static int readExifRotation(String filePath) {
		ExifInterface exif = null;
		try {
			exif = new ExifInterface(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exif != null) {
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
			if (orientation != -1) {
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				}
			}
		}
		return 0;
	}

	/**
	 * px is the corner radius in pixels. An opaque rounded rectangle is drawn as a mask, then
	 * SRC_IN paints the source only where the mask is, leaving the corners transparent.
	 */
	public static Bitmap toRoundedCorners(Bitmap bitmap, int px) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		// Under SRC_IN only the mask's alpha matters, so this colour never shows in the result.
		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		final float roundPx = px;
		paint.setAntiAlias(true);
		// Clears the new ARGB_8888 bitmap to fully transparent, so pixels outside the rounded
		// shape stay see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * maxSize and imageOptions are passed as maxw and maxh, and computeFitSize reads only maxw.
	 * For example, 2000x1000 with maxSize 500 gives a 500x250 centre-cropped bitmap. That bitmap
	 * is then recompressed to at most about 200 KB, and no rotation is applied because the path is
	 * empty.
	 */
	public static Bitmap scaleToFit(Bitmap original, int maxSize, int imageOptions) {
		int[] scaledSize = computeFitSize(original.getWidth(), original.getHeight(), maxSize, imageOptions);
		Bitmap scaled = scaleBitmap(original, scaledSize[0], scaledSize[1]);
		if (scaled == null) {
			return null;
		} else {
			return compressAndRotate(scaled, "");
		}
	}

	/**
	 * Rotation by EXIF happens before sizing, so the bounds apply to the upright image. The bitmap
	 * from BitmapCache is never recycled here, since the cache may still hold it.
	 */
	public static Bitmap loadCachedScaled(String file, final int maxw, final int maxh) {
		Bitmap unscaled = BitmapCache.getInstance().loadFile(file);
		if (unscaled == null) {
			return null;
		}
		int rotateAngle = readExifRotation(file);
		if (rotateAngle != 0) {
			Matrix m = new Matrix();
			m.postRotate(rotateAngle);
			unscaled = Bitmap.createBitmap(unscaled, 0, 0, unscaled.getWidth(), unscaled.getHeight(), m, true);
		}
		int[] size = computeBoundSize(unscaled.getWidth(), unscaled.getHeight(), maxw, maxh);
		return scaleBitmap(unscaled, size[0], size[1]);
	}

	public static int[] computeFitSize(int width, int height, int maxw, int maxh) {
		int sizes[] = new int[2];
		// Both sides are tested against maxw; maxh is unused. When both sides exceed it, the
		// longer side becomes maxw, for example 2000x1000 with maxw 500 gives 500x250. When
		// exactly one side exceeds it, that side is set to maxw without scaling the other. A
		// square image exactly at the limit keeps its size.
		if (width <= maxw && height <= maxw) {
			sizes[0] = width;
			sizes[1] = height;
		} else if (width > maxw && height > maxw) {
			if (width > height) {
				sizes[0] = maxw;
				sizes[1] = height * maxw / width;
			} else if (height > width) {
				sizes[0] = width * maxw / height;
				sizes[1] = maxw;
			} else if (height == width) {
				sizes[0] = maxw;
				sizes[1] = maxw;
			}
		} else if (width > height) {
			sizes[0] = maxw;
			sizes[1] = height;
		} else if (height > width) {
			sizes[0] = width;
			sizes[1] = maxw;
		}
		return sizes;
	}

	/**
	 * Like computeFitSize but proportional, and the shorter side is raised to minh when scaling
	 * makes it smaller, though never above its original length. For example, 2000x200 with maxw
	 * 500 and minh 100: scaling gives 500x50, and since 200 > 100 the height becomes 100, giving
	 * 500x100. Images with both sides below maxw are returned unchanged.
	 */
	public static int[] computeFillSize(int width, int height, int maxw, int minh) {
		int sizes[] = new int[2];
		if (width < maxw && height < maxw) {
			sizes[0] = width;
			sizes[1] = height;
		} else if (width > maxw && height > maxw) {
			if (width > height) {
				sizes[0] = maxw;
				sizes[1] = height * maxw / width;
				if (sizes[1] < minh) {
					sizes[1] = (height > minh) ? minh : height;
				}
			} else if (height > width) {
				sizes[0] = width * maxw / height;
				sizes[1] = maxw;
				if (sizes[0] < minh) {
					sizes[0] = (width > minh) ? minh : width;
				}
			} else if (height == width) {
				sizes[0] = maxw;
				sizes[1] = maxw;
			}
		} else if (width > height) {

			sizes[0] = maxw;
			sizes[1] = height * maxw / width;
			if (sizes[1] < minh) {
				sizes[1] = (height > minh) ? minh : height;
			}
		} else if (height > width) {
			sizes[0] = width * maxw / height;
			sizes[1] = maxw;
			if (sizes[0] < minh) {
				sizes[0] = (width > minh) ? minh : width;
			}
		} else if (height == width) {
			sizes[0] = maxw;
			sizes[1] = maxw;
		}
		return sizes;
	}

	/**
	 * Tests only against maxw. Both sides below it keep the size. Both above it scale the longer
	 * side down to maxw, so 1200x900 with maxw 600 becomes 600x450. When only one side reaches
	 * maxw, the size is kept, so 700x300 stays 700x300.
	 */
	public static int[] computeBoundSize(int width, int height, int maxw, int maxh) {
		int sizes[] = new int[2];
		if (width < maxw && height < maxw) {
			sizes[0] = width;
			sizes[1] = height;
		} else if (width > maxw && height > maxw) {
			if (width > height) {
				sizes[0] = maxw;
				sizes[1] = height * maxw / width;
			} else if (height > width) {
				sizes[0] = width * maxw / height;
				sizes[1] = maxw;
			} else if (height == width) {
				sizes[0] = maxw;
				sizes[1] = maxw;
			}
		} else if (width > height) {
			sizes[0] = width;
			sizes[1] = height;
		} else if (height > width) {
			sizes[0] = width;
			sizes[1] = height;
		}
		return sizes;
	}

	/**
	 * Never recycles the input bitmap.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int maxw, int maxh) {
		return scaleBitmapRecycle(bitmap, maxw, maxh, false);
	}

	/**
	 * drawCenterCrop calls setScale on the matrix itself whenever it uses it, replacing the scale
	 * set here. The input is recycled only on request and only when the result is a different
	 * object, because createBitmap may hand back its source.
	 */
	public static Bitmap scaleBitmapRecycle(Bitmap bitmap, int maxw, int maxh, boolean recycle) {
		if (bitmap == null) {
			return null;
		}
		float scaledScale;
		if (bitmap.getWidth() < bitmap.getHeight()) {
			scaledScale = (float) maxw / bitmap.getWidth();
		} else {
			scaledScale = (float) maxh / bitmap.getHeight();
		}
		Matrix scaledMatrix = new Matrix();
		scaledMatrix.setScale(scaledScale, scaledScale);
		Bitmap scaled = drawCenterCrop(scaledMatrix, bitmap, maxw, maxh, false);
		if (recycle && scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	/**
	 * Always returns a bitmap of exactly targetWidth x targetHeight. If the source is at least
	 * that large in both dimensions, or recycle is true, it scales to cover and then centre-crops.
	 * Otherwise it centres an unscaled copy on a transparent canvas.
	 */
	public static Bitmap drawCenterCrop(Matrix m, Bitmap origin, int targetWidth, int targetHeight, boolean recycle) {
		int difWidth = origin.getWidth() - targetWidth;
		int difHeight = origin.getHeight() - targetHeight;
		if (recycle || (difWidth >= 0 && difHeight >= 0)) {
			float imageScale = 1f;
			float originalHeight = origin.getHeight();
			float originalWidth = origin.getWidth();
			Matrix matrix;
			// Scaling by the side whose ratio is larger in the target makes the scaled image cover
			// both target sides. For example, 1000x800 to 400x400 has aspect 1.25 > 1, so the
			// scale is 0.5, giving 625x400, and the crop starts at x = 112.
			if (originalWidth / originalHeight > (float) targetWidth / (float) targetHeight) {
				imageScale = (float) targetHeight / originalHeight;
				// Factors from 0.9 to 1 skip the rescale, and the crop simply drops edges. For
				// example, 440x400 to 400x400 has factor 1.0, so 20 pixels are trimmed from each
				// side.
				if (imageScale < 0.9f || imageScale > 1f) {
					matrix = m;
					matrix.setScale(imageScale, imageScale);
				} else {
					matrix = null;
				}
			} else {
				imageScale = (float) targetWidth / (float) originalWidth;
				if (imageScale < 0.9f || imageScale > 1f) {
					matrix = m;
					matrix.setScale(imageScale, imageScale);
				} else {
					matrix = null;
				}
			}
			Bitmap scaled = origin;
			// A zero-sized source is never passed to createBitmap with a matrix.
			if (matrix != null && origin.getWidth() != 0 && origin.getHeight() != 0) {
				scaled = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
			}
			difWidth = Math.max(0, scaled.getWidth() - targetWidth);
			difHeight = Math.max(0, scaled.getHeight() - targetHeight);
			Bitmap cropped = Bitmap.createBitmap(scaled, difWidth / 2, difHeight / 2, targetWidth, targetHeight);
			// The intermediate scaled copy is recycled unless it is itself the result. The
			// caller's origin is never recycled here.
			if (scaled != origin && scaled != cropped) {
				scaled.recycle();
			}
			return cropped;
		} else { // canvas draw
			// For example, 300x600 into 400x400 gives difWidth -100 and difHeight 200. The source
			// rect is (0,100,300,500) and the destination is (50,0,350,400), leaving 50-pixel
			// transparent bands left and right.
			int srcLeft = (int) Math.max(0, difWidth / 2.0);
			int srcTop = (int) Math.max(0, difHeight / 2.0);
			int srcRight = srcLeft + Math.min(targetWidth, origin.getWidth());
			int srcBottom = srcTop + Math.min(targetHeight, origin.getHeight());
			Rect src = new Rect(srcLeft, srcTop, srcRight, srcBottom);
			Bitmap dstBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(dstBitmap);
			int destRectLeft = (targetWidth - src.width()) / 2;
			int destRectTop = (targetHeight - src.height()) / 2;
			int destRectRight = targetWidth - destRectLeft;
			int destRectBottom = targetHeight - destRectTop;
			Rect dst = new Rect(destRectLeft, destRectTop, destRectRight, destRectBottom);
			canvas.drawBitmap(origin, src, dst, null);
			return dstBitmap;
		}
	}

	/**
	 * Inserts a row into the external images table and returns the new row's Uri from the
	 * resolver. DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, as MediaStore expects.
	 * The DATA path column is left out when filePath is null.
	 */
	public static Uri insertImageToMediaStore(Context context, String filePath) {
		ContentValues values = new ContentValues(4);

		values.put(ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
		values.put(ImageColumns.DATE_TAKEN, System.currentTimeMillis());
		if (filePath != null)
			values.put(ImageColumns.DATA, filePath);
		values.put(ImageColumns.MIME_TYPE, "image/jpeg");

		return context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
	}

}
