/*
 * Keeps decoded bitmaps behind soft references so the collector can reclaim them under memory
 * pressure, using two maps: one keyed by resource id (or id plus size string) and one keyed by
 * absolute file path. Resource loads look up their key, decode with RGB_565 on a miss, optionally
 * rescale, and store the result through cacheResource, which first drains the reference queue of
 * cleared entries. File loads check the path map, evict stale or recycled entries, decode from a
 * stream opened by openStream and close it afterwards. Callers share one instance from
 * getInstance.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 按资源 id 和文件路径缓存位图的类
 */
public class BitmapCache {

	private static BitmapCache instance;

	private BitmapCache() {
	}

	// 文件路径到位图的软引用缓存
	public Map<String, SoftReference<Bitmap>> fileCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Created lazily on the first call; later calls return the same object, so both maps are
	 * shared by every caller.
	 */
	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	/**
	 * 资源文件 Hashtable
	 */
	private Hashtable<Object, CacheEntry> resourceCache = new Hashtable<Object, CacheEntry>();

	/**
	 * 被回收的软引用会进入此队列
	 */
	private ReferenceQueue<Bitmap> referenceQueue = new ReferenceQueue<Bitmap>();

	/**
	 * 放到资源文件hashtable
	 * 
	 * @param bitmap
	 * @param resourceId
	 */
	public void cacheResource(Bitmap bitmap, Object resourceId) {
		// Draining first removes entries whose bitmaps the collector already cleared, so the table
		// does not keep dead keys.
		cleanQueue();
		// The entry carries its key (the resource id, with the size for a scaled load) so
		// cleanQueue can map a cleared reference back to it.
		CacheEntry entry = new CacheEntry(bitmap, referenceQueue, resourceId);
		resourceCache.put(resourceId, entry);
	}

	public Bitmap loadResource(int resourceID, Context context) {

		Bitmap bitmap = null;
		try {
			// A cached reference can exist yet return null once its bitmap was cleared; that case
			// falls through to a fresh decode below.
			if (resourceCache.containsKey(resourceID)) {
				bitmap = resourceCache.get(resourceID).get();
			}

			if (bitmap == null) {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// RGB_565 stores two bytes per pixel instead of four and drops alpha.
				opts.inPreferredConfig = Bitmap.Config.RGB_565;
				opts.inPurgeable = true;
				opts.inInputShareable = true;

				// 获取图片放到软引用中
				bitmap = BitmapFactory.decodeStream(
						context.getResources().openRawResource(resourceID),
						null, opts);

				// 缓存到hashtable
				cacheResource(bitmap, Integer.valueOf(resourceID));
			}
		} catch (Resources.NotFoundException re) {
			// A missing resource id gives the caller null rather than an exception.
			re.printStackTrace();
			bitmap = null;
		}
		return (bitmap);
	}

	/**
	 * 在cacheResource和clear中都会使用到这个方法,主要作用是:当软引用所引用的Bitmap对象
	 * 已被Java虚拟机的GC(Garbage Collector)回收,那么将这些已经用不上的绑定在软引用的缓存记录从资源列表中删除，
	 * 已避免很多无用的记录白白占用内存.
	 */
	private void cleanQueue() {
		CacheEntry entry = null;
		// Only CacheEntry objects are registered with this queue, so the cast holds and each
		// polled entry carries the key to remove.
		while ((entry = (CacheEntry) referenceQueue.poll()) != null) {
			resourceCache.remove(entry.resourceId);
		}
	}

	/*
	 * 清空内存
	 */
	public void clear() {
		cleanQueue();
		resourceCache.clear();
		// Clearing the table drops the cache's own references; the gc and finalization requests
		// then ask the VM to reclaim the released bitmaps.
		System.gc();
		System.runFinalization();
	}

	public Bitmap loadFile(String fileName) {
		File file = new File(fileName);
		return loadFile(file);
	}
	/**
	 * Same as loadFile(String), sharing the path-keyed cache.
	 */
	public Bitmap getBitmap(String fileName) { return loadFile(fileName); }

	public Bitmap loadFile(File file) {
		Bitmap bitmap = null;
		if (file == null) {
			return bitmap;
		}
		// Keys use the absolute path, so relative and absolute names of one file share an entry.
		if (fileCache.containsKey(file.getAbsolutePath())) {
			SoftReference<Bitmap> softReference = fileCache.get(file
					.getAbsolutePath());
			// A recycled bitmap is still reachable but unusable, so it is treated like a cleared
			// reference and evicted.
			if ((softReference.get() != null)
					&& (!softReference.get().isRecycled())) {
				return softReference.get();
			} else {
				fileCache.remove(file.getAbsolutePath());
			}
		}
		InputStream inputStream = null;
		try {
			inputStream = openStream(file);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			bitmap = BitmapFactory.decodeStream(inputStream, null, opts);

			if (null != bitmap) {
				fileCache.put(file.getAbsolutePath(),
						new SoftReference<Bitmap>(bitmap));
			} else {
				// A null decode is turned into an exception so the catch below returns null
				// without caching anything.
				throw new FileNotFoundException(file.getAbsolutePath()
						+ "is not find");
			}
		} catch (Exception e) {
			// Any failure, including a null stream from openStream, ends in null; the finally
			// block still closes an opened stream.
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;

	}

	public InputStream openStream(String fileName) {
		File file = new File(fileName);
		return openStream(file);
	}

	/**
	 * Returns null when the file cannot be opened, so callers must handle a null stream.
	 */
	public InputStream openStream(File file) {
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/*
	 * 此方法加载的是加载指定大小的图片
	 */
	public Bitmap loadResourceScaled(int resourceID, Context context,
			float weight, float height) {

		Bitmap bitmap = null;
		// The key carries the target size, e.g. resource 5 at 100x50 gives "5:100.0x50.0", so each
		// size is cached apart from the plain id entry.
		String key = resourceID + ":" + weight + "x" + height;
		if (resourceCache.containsKey(key)) {
			bitmap = resourceCache.get(key).get();
		}

		if (bitmap == null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;

			// 获取图片放到软引用中
			bitmap = BitmapFactory.decodeStream(
					context.getResources().openRawResource(resourceID), null,
					opts);

			// 缩放图片
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// Factors map the decoded size onto the target size: a 200x100 bitmap with target
			// 100x50 gives 0.5 and 0.5.
			float sw = weight / w;
			float sh = height / h;
			matrix.postScale(sw, sh);
			// Filtering smooths the resampled pixels; the scaled bitmap, not the decoded one, is
			// what gets cached.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

			cacheResource(bitmap, key);
		}
		return bitmap;
	}

	/*
	 * 此方法以缩小比例 1 加载资源图片
	 */
	public Bitmap loadResourceSampled(int resourceID, Context context) {

		Bitmap bitmap = null;
		// Shares the Integer key with loadResource, so either method can return a bitmap the other
		// cached.
		if (resourceCache.containsKey(resourceID)) {
			bitmap = resourceCache.get(resourceID).get();
		}

		if (bitmap == null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inJustDecodeBounds = true;

			InputStream is = context.getResources().openRawResource(resourceID);

			// A sample size of 1 decodes at full resolution.
			int mSampleSize = 1;// 缩小的比例
			opts.inSampleSize = mSampleSize;
			// Bounds-only mode is switched off before decoding, so the decode below returns
			// pixels.
			opts.inJustDecodeBounds = false;
			// 获取图片放到软引用中
			bitmap = BitmapFactory.decodeStream(is, null, opts);

			cacheResource(bitmap, Integer.valueOf(resourceID));
		}
		return bitmap;
	}

	/*
	 * 此方法加载的是加载原始图片大小上做缩放的图片
	 */
	public Bitmap loadResourceScaledAbsolute(int resourceID, Context context,
			float weight, float height) {

		Bitmap bitmap = null;
		// The '*' separator keeps these keys apart from the ':' keys of loadResourceScaled for the
		// same numbers.
		String key = resourceID + "*" + weight + "x" + height;
		if (resourceCache.containsKey(key)) {
			bitmap = resourceCache.get(key).get();
		}

		if (bitmap == null) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;

			// 获取图片放到软引用中
			bitmap = BitmapFactory.decodeStream(
					context.getResources().openRawResource(resourceID), null,
					opts);

			// 缩放图片
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// Here the arguments are scale factors, not target sizes: 0.5 and 0.5 turn a 200x100
			// bitmap into 100x50.
			float sw = weight;
			float sh = height;
			matrix.postScale(sw, sh);

			bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			cacheResource(bitmap, key);
		}
		return bitmap;
	}

	/**
	 * 自定义的用来实现软引用的类
	 */
	private class CacheEntry extends SoftReference<Bitmap> {
		/**
		 * The cache key: the boxed resource id, or for a scaled load a String with the size too.
		 */
		private Object resourceId = 0;

		/**
		 * Registering with the shared queue lets cleanQueue find and remove this entry after the
		 * collector clears its bitmap.
		 */
		public CacheEntry(Bitmap bitmap,
				ReferenceQueue<Bitmap> referenceQueue, Object resourceId) {
			super(bitmap, referenceQueue);
			this.resourceId = resourceId;
		}

	}
}
