/*
 * Runs a swipeable image carousel of information banners on top of BaseSliderViewFlipper. initInfo
 * creates the touch-aware flipper, points the image cache at an "/info/" directory, runs the base
 * init and shows a placeholder. initViewFlipper later replaces the placeholder with one ImageView
 * per banner URL. Each image comes from the cache directory or is downloaded, and files no longer
 * referenced are deleted. AdFlipper turns touch gestures into previous/next swipes or a tap that
 * opens the current banner's target, using the banner list and last-touch coordinates held in the
 * base class.
 */
package com.briderel.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.briderel.R;
import com.briderel.activity.information.ActionDetailActivity;
import com.briderel.model.ImageUrl;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.constants.AppConfig;
import storage.PreferenceStore;
import app.image.BitmapCache;

import java.util.ArrayList;
import java.util.List;

public class InfoSliderViewFlipper extends BaseSliderViewFlipper {


	public InfoSliderViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
		initInfo();
	}

	public InfoSliderViewFlipper(Context context) {
		super(context);
		initInfo();
	}

	private void initInfo() {
		viewFlipper = new AdFlipper(mContext);
		imagePath = FileUtil.getDirPath(mContext, "/info/");
		init();
		setDefaultShow();
	}
	
	/**
	 * The placeholder carries no tag, which is safe here because taps only read tags when
	 * advertImageUrl is non-empty, and initViewFlipper removes the placeholder before adding
	 * tagged views.
	 */
	private void setDefaultShow() {
		ImageView imageView = new ImageView(mContext);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		imageView.setBackgroundResource(R.drawable.info_deaulft);
		viewFlipper.addView(imageView);
	}
	
	class AdFlipper extends ViewFlipper {
		
		public AdFlipper(Context context) {
			super(context);
		}
		
		/**
		 * Returns true for every event, so the flipper consumes all touches. It still lets the
		 * parent intercept them, for example to scroll. On ACTION_DOWN it records the start point,
		 * and on ACTION_UP or ACTION_OUTSIDE it measures the movement. Both differences are
		 * multiplied by density. A gesture counts if the scaled vertical move is under 30*density
		 * or under three times the horizontal move. With density 2, a raw move of 40 right and 20
		 * down gives xDiff 80 and yDiff 40; 40 < 60, so it counts.
		 */
		@Override
		public boolean dispatchTouchEvent(MotionEvent event) {
			try {
				getParent().requestDisallowInterceptTouchEvent(false);
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						marketingLastX = event.getX();
						marketingLastY = event.getY();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_OUTSIDE:
						float xDiff = (event.getX() - marketingLastX) * density;
						float yDiff = (event.getY() - marketingLastY) * density;
						if (Math.abs(yDiff) < 30 * density || Math.abs(yDiff) < Math.abs(xDiff) * 3) {
							if (null != advertImageUrl && advertImageUrl.size() != 0) {
								// With no banners loaded, any qualifying gesture opens the default
								// information page instead. The statistics event is recorded in
								// both cases.
								handleSwipe(xDiff);
							} else {
								toDefaultAction();
							}
							//事件统计
							StatisticsHelper.trackEventIfValid(mContext, "xczx_jczx");
						}
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		/**
		 * xDiff is already scaled by density, so with density 2 a raw move of just over 20 pixels
		 * crosses the threshold of 40. A positive xDiff moves to the previous image and a negative
		 * one to the next. Anything smaller is a tap.
		 */
		private void handleSwipe(float xDiff) {
			try {
				if ((xDiff > 40) && advertImageUrl.size() > 1) {
					setInAnimation(mContext, com.nibbana.classroom.R.anim.right_in);
					setOutAnimation(mContext, com.nibbana.classroom.R.anim.right_out);
					showPrevious();
					setLightsShow();
				} else if ((xDiff < -40) && advertImageUrl.size() > 1) {
					setInAnimation(mContext, com.nibbana.classroom.R.anim.left_in);
					setOutAnimation(mContext, com.nibbana.classroom.R.anim.left_out);
					showNext();
					setLightsShow();
				} else {
					// The tag is the banner's position in advertImageUrl, set in initViewFlipper.
					// Banners skipped for an empty URL still leave the other tags pointing at the
					// right list entries.
					int index = (Integer) getCurrentView().getTag();
					ImageUrl url = advertImageUrl.get(index);
					String gotoValue = url.getGotoValue();
					if(!TextUtils.isEmpty(gotoValue)) {
						// A non-empty gotoValue is opened as a page URL. Otherwise the banner's
						// gotoPage decides the target.
						LotteryHelper.getTabIndexOrOpen(mContext, "pageurl", gotoValue);
					} else {
						LotteryHelper.getTabIndexOrOpen(mContext, url.getGotoPage(), url.getGotoValue());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void toDefaultAction() {
		try {
			Intent intent = new Intent(mContext, ActionDetailActivity.class);
			intent.putExtra("linkUrl", AppConfig.zixunUrl);
			mContext.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setShellRW(PreferenceStore shellRW) {
		this.shellRW = shellRW;
	}

	/**
	 * When there is only one banner, the indicator dots built by the base class are removed.
	 */
	@Override
	public void initLights(List<ImageUrl> advertImageUrl) {
		super.initLights(advertImageUrl);
		if (advertImageUrl.size() == 1) {
			lightsLayout.removeAllViews();
		}
	}

	/**
	 * The list is stored even when it is null or empty. In that case the current children,
	 * including the placeholder, stay, and taps go to the default page.
	 */
	public void initViewFlipper(List<ImageUrl> imageUrls) {
		try {
			advertImageUrl = imageUrls;
			if (null == imageUrls || imageUrls.size() == 0) {
				return;
			}
			viewFlipper.removeAllViews();
			// The cache directory is listed once, before the loop, so every banner is matched
			// against the same snapshot.
			String[] files = FileUtil.listFiles(imagePath);
			List<String> imageId = new ArrayList<String>();
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView imageView = new ImageView(mContext);
				imageView.setTag(i);
				imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				String url = imageUrls.get(i).getUrl();
				if(!TextUtils.isEmpty(url)) {
					// The cache file name is the part after the last slash. For example, a URL
					// ending in "img/a1.png" maps to "a1.png".
					String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
					imageId.add(fileName);
					boolean needDown = true;
					if (null != files && files.length > 0) {
						for (int fileIndex = 0; fileIndex < files.length; fileIndex++) {
							String file = files[fileIndex];
							if (!TextUtils.isEmpty(file)) {
								if (file.equals(fileName)) {
									needDown = false;
									break;
								}
							}
						}
					}
	
					// On a cache miss the view shows the default background while ImageLoader
					// fetches the URL into imagePath. On a hit the bitmap is loaded from the file,
					// with the same default shown if decoding returns null.
					if (needDown) {
						imageView.setImageResource(R.drawable.action_default_bg);
						//下载图片
						ImageLoader image = new ImageLoader(imagePath);
						image.display(imageView, url);
					} else {
						Bitmap bitmap = BitmapCache.getInstance().loadFile(imagePath + fileName);
						if (null != bitmap) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.action_default_bg);
						}
	
					}
					viewFlipper.addView(imageView);
				}
			}

			// Automatic scrolling starts only for more than one banner. The count includes entries
			// whose URL was empty.
			if (advertImageUrl.size() > 1) {
				startScrollTask();
			}

			initLights(imageUrls);
			// Cached files whose names match no current banner are deleted, so the directory drops
			// images from earlier lists. This runs after loading, so files in use are kept.
			for (int i = 0; i < files.length; i++) {
				if (!imageId.contains(files[i])) {
					FileUtil.deleteFile(imagePath + files[i]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
