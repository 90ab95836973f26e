/*
 * Routes image display through one xUtils BitmapUtils built from the application context, loading
 * URLs with RGB_565 as the default config and local resources through the shared BitmapCache. The
 * private helpers size an ImageView by editing its current layout params, compute a width-limited
 * size that keeps the aspect ratio, or set a plain or rounded bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.inject.Singleton;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;

@Singleton
public class BitmapHelper {

	private static BitmapUtils bitmapUtils;

	/**
	 * Built from the application context once and reused on every later call.
	 */
	public static BitmapUtils getBitmapUtils(Context context) {
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(context.getApplicationContext());
			return bitmapUtils;
		} else {
			return bitmapUtils;
		}
	}

	public static void display2(Context context, ImageView imageView,
			String url, BitmapLoadCallBack<ImageView> callBack) {
		// The default config is set on the shared instance before each display, so it also holds
		// for any later display through that instance.
		getBitmapUtils(context)
				.configDefaultBitmapConfig(Bitmap.Config.RGB_565)
				.display(imageView, url, callBack);
	}

	public static void displayBitmap(Context ctx, ImageView imageView,
			String url, BitmapLoadCallBack<ImageView> callBack) {
		// Same chain as display2.
		getBitmapUtils(ctx).configDefaultBitmapConfig(Bitmap.Config.RGB_565)
				.display(imageView, url, callBack);
	}

	public static void setResourceImage(Context context, ImageView imageView,
			int r_setting) {
		// If loadResource returns null for a missing resource, the view's image is cleared.
		imageView.setImageBitmap(BitmapCache.getInstance().loadResource(
				r_setting, context));
	}

	/**
	 * 设置ImageView的尺寸大小
	 * 
	 * @param imageView
	 */
	protected static void setLayoutSize(ImageView imageView, int width,
			int height) {
		// Edits the params object the view already holds; no new params object is set on the view.
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = width;
		params.height = height;
	}

	/**
	 * 自定义调整ImageView大小 重写设置imageview的layout 属性
	 * 
	 * @param mImageView
	 * @param width
	 * @param hight
	 */
	@SuppressWarnings("unused")
	private static ViewGroup.LayoutParams applySize(ImageView mImageView, int width,
			int hight) {
		ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = hight;
		return layoutParams;
	}

	/**
	 * 设置经过圆角处理的位图
	 * 
	 * @param mImageView
	 * @param bitmap
	 * @param preferedWidth
	 */
	@SuppressWarnings("unused")
	private static void setEffectBitmap(ImageView mImageView, Bitmap bitmap,
			int preferedWidth) {
		// The rounded result replaces the argument before it is shown.
		bitmap = ImageUtils.toRoundedCorners(bitmap, preferedWidth);
		mImageView.setImageBitmap(bitmap);
	}

	/**
	 * 设置图片
	 * 
	 * @param mImageView
	 * @param bitmap
	 */
	@SuppressWarnings("unused")
	private static void setBitmap(ImageView mImageView, Bitmap bitmap) {
		mImageView.setImageBitmap(bitmap);
	}

	/**
	 * 按最大宽度等比计算尺寸
	 * 
	 * @param width
	 *            位图宽度
	 * @param height
	 *            位图高度
	 * @param maxZoomWidth
	 *            控件的宽度
	 * @param maxZoomHeight
	 *            未使用
	 */
	private static int[] computeScaledSize(int width, int height,
			int maxZoomWidth, int maxZoomHeight) {

		int[] array = new int[2];
		// Narrower images keep their size; otherwise height scales by the same ratio, e.g. 800x600
		// with limit 400 gives 400x300, and a width equal to the limit takes this branch and stays
		// unchanged. maxZoomHeight is never read.
		if (width < maxZoomWidth) {
			array[0] = width;
			array[1] = height;
		} else {
			array[0] = maxZoomWidth;
			array[1] = (int) ((double) height / width * maxZoomWidth);
		}
		return array;
	}

	/**
	 * 重新定义图片布局参数
	 * 
	 * @param imageView
	 * @param width
	 * @param height
	 */
	private static ViewGroup.LayoutParams applyLayoutSize(ImageView imageView, int width,
			int height) {
		// Returns the same params object it edited, so callers can pass it on.
		ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		return layoutParams;
	}

}
