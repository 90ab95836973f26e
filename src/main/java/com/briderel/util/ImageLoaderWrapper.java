/*
 * Implements UnicornImageLoader with Picasso. loadImageSync always returns null, so images arrive
 * only through loadImage. loadImage adds each target to the targets set before starting the
 * request, and it applies resize with centerInside only when both width and height are positive;
 * otherwise the image loads at full size.
 */
package com.briderel.util;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.HashSet;
import java.util.Set;

/**
 * 七鱼客服加载图片时使用 Picasso
 */
public class ImageLoaderWrapper implements UnicornImageLoader {

	/**
	 * Picasso 只弱引用 Target，加载中的 Target 保存在这里
	 */
	final Set<PicassoImageTarget> targets = new HashSet<PicassoImageTarget>();

	@Override
	public Bitmap loadImageSync(String uri, int width, int height) {
		return null;
	}

	@Override
	public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
		PicassoImageTarget target = new PicassoImageTarget(this, listener);
		targets.add(target);
		RequestCreator request = Picasso.with(QiyuConfig.appContext).load(uri);
		if (width > 0 && height > 0) {
			request.resize(width, height).centerInside();
		}
		request.into(target);
	}
}
