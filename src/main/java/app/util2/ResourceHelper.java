/*
 * Looks up resource ids by name and type at runtime within the app's own package. A synchronized,
 * lazily created singleton captures Resources and the package name once. Every typed getter passes
 * its type string to getResourceId, and the short aliases return exactly what their longer
 * counterparts return.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;

/**
 * 资源帮助类
 * @see #getInstance(Context)
 */
public class ResourceHelper {

	private static final String TAG = ResourceHelper.class.getName();

	/** 单例对象 */
	private static ResourceHelper instance = null;
	/** 资源对象 */
	private Resources resources;
	/** 包名 */
	private String packageName;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            程序环境
	 */
	private ResourceHelper(Context context) {
		this.resources = context.getResources();
		this.packageName = context.getPackageName();
	}

	/**
	 * 获取该单例对象(Resources & Package Info)
	 * 
	 * @param context
	 *            程序环境 {@link Context}
	 * @return {@link ResourceHelper}
	 */
	public static synchronized ResourceHelper getInstance(Context context) {
		if (instance == null) {
			// Uses the application context, so the singleton does not hold the activity that was
			// passed in; calls after the first ignore their context argument.
			instance = new ResourceHelper(context.getApplicationContext());
		}
		return instance;
	}

	public int getAnimResId(String resName) {
		return getResourceId(resName, "anim");
	}

	public int getIdResId(String resName) {
		return getResourceId(resName, "id");
	}
	/**
	 * Alias of getIdResId.
	 */
	public int getViewId(String resName) { return getIdResId(resName); }

	public int getDrawableResId(String resName) {
		return getResourceId(resName, "drawable");
	}
	/**
	 * Alias of getDrawableResId.
	 */
	public int getDrawableId(String resName) { return getDrawableResId(resName); }

	public int getColorResId(String resName) {
		return getResourceId(resName, "color");
	}

	public int getLayoutResId(String resName) {
		return getResourceId(resName, "layout");
	}
	/**
	 * Alias of getLayoutResId.
	 */
	public int getLayoutId(String resName) { return getLayoutResId(resName); }

	public int getStyleResId(String resName) {
		return getResourceId(resName, "style");
	}

	public int getStyleableResId(String resName) {
		return getResourceId(resName, "styleable");
	}

	public int getStringResId(String resName) {
		return getResourceId(resName, "string");
	}
	/**
	 * Alias of getStringResId.
	 */
	public int getStringId(String resName) { return getStringResId(resName); }

	public int getArrayResId(String resName) {
		return getResourceId(resName, "array");
	}

	/**
	 * 获取资源ID
	 * 
	 * @param resName
	 *            资源名称
	 * @param resType
	 *            资源类型
	 * @return int 资源ID
	 */
	private int getResourceId(String resName, String resType) {
		// getIdentifier returns 0 when nothing matches; getLayoutResId("main") resolves layout
		// "main" in this package.
		return resources.getIdentifier(resName, resType, packageName);
	}

}
