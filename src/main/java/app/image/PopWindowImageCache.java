/*
 * Keeps a local cache of pop-window images in a "/popwindow/" directory under FileUtil's cache
 * path, keyed by the part of each image URL after its last "/". Images can be downloaded when
 * missing, deleted by URL, and checked for presence together with a successful load through
 * BitmapCache. The Context is injected by Guice field injection, so instances must come from the
 * injector before any method is called.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;

import java.io.File;
import java.util.List;

public class PopWindowImageCache {

	@Inject
	private Context context;

	/**
	 * The name is taken after the last "/"; with no "/" the whole string is used. Every listed
	 * entry equal to that name is deleted, and an empty URL does nothing.
	 */
	public void deletePopImage(String imageUrl) {
		if (!TextUtils.isEmpty(imageUrl)) {
			String popwindowPath = FileUtil.getCachePath(context, "/popwindow/");
			String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());

			String[] fileLists = FileUtil.listFileNames(popwindowPath);
			if (fileLists != null && fileLists.length > 0) {
				for (int i = 0; i < fileLists.length; i++) {
					String file = fileLists[i];
					if (!TextUtils.isEmpty(file)) {
						if (file.equals(fileName)) {
							FileUtil.deleteFile(popwindowPath + fileLists[i]);
						}
					}
				}
			}
		}
	}

	public void downloadMissingPopImages(List<String> imageUrlList) {
		// Nothing is downloaded when the SD card is unavailable or FileUtil reports too little
		// free space.
		if (FileUtil.isSdCardAvailable() && FileUtil.hasFreeSpace(context, 5, false)) {
			String popwindowPath = FileUtil.getCachePath(context, "/popwindow/");
			// Each URL triggers a fresh directory listing through isNotCached, and only missing
			// names get a new ImageLoader aimed at the cache directory.
			for (String imageUrl : imageUrlList) {
				String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
				if (isNotCached(popwindowPath, fileName)) {
					ImageLoader imageLoader = new ImageLoader(popwindowPath);
					imageLoader.download(imageUrl);
				}
			}
		}
	}
	public void loadImages(List<String> imageUrlList) { downloadMissingPopImages(imageUrlList); }

	/**
	 * True unless some listed name equals fileName exactly, including when the listing is null or
	 * empty.
	 */
	private boolean isNotCached(String popwindowPath, String fileName) {
		String[] fileLists = FileUtil.listFileNames(popwindowPath);
		boolean isNotCached = true;
		if (fileLists != null && fileLists.length > 0) {
			for (int i = 0; i < fileLists.length; i++) {
				String file = fileLists[i];
				if (!TextUtils.isEmpty(file)) {
					if (file.equals(fileName)) {
						isNotCached = false;
					}
				}
			}
		}
		return isNotCached;
	}

	/**
	 * Stricter than isNotCached: the file must exist and also load through BitmapCache as a
	 * non-null bitmap.
	 */
	public boolean isPopImageCached(String imageUrl) {
		boolean isCached = false;
		String popwindowPath = FileUtil.getCachePath(context, "/popwindow/");
		if (!TextUtils.isEmpty(imageUrl)) {
			String fileName = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
			File imageFile = new File(popwindowPath + fileName);
			if (imageFile.exists()) {
				if (BitmapCache.getInstance().loadFile(popwindowPath + fileName) != null) {
					isCached = true;
				}
			}
		}
		return isCached;
	}
}
