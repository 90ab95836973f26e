/*
 * Runs the home-page advert carousel on top of the base slider. A placeholder image shows until
 * initViewFlipper gets a non-empty ImageUrl list. It then builds one ImageView per entry, loads
 * each one from the advert cache directory or downloads it, and deletes cached files that no entry
 * uses. The inner TouchViewFlipper reads each gesture: a mostly horizontal move past the threshold
 * flips to the previous or next image and moves the dots, while anything shorter counts as a tap
 * that opens the current image's target and logs a statistics event. With no adverts, a tap opens
 * ActionDetailActivity on a fixed link.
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
import com.briderel.constants.AppConfig;
import com.briderel.model.ImageUrl;
import com.briderel.util.FileUtil;
import com.briderel.util.ImageLoader;
import com.briderel.util.LotteryHelper;
import com.briderel.util.StatisticsHelper;
import com.briderel.util.UiUtils;
import app.image.BitmapCache;
import storage.PreferenceStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:首页广告滑动视图
 *
 */
public class AdvertSliderViewFlipper extends BaseSliderViewFlipper {

    public AdvertSliderViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so that mContext is already set by the base constructor.
        initInfo();
    }

    public AdvertSliderViewFlipper(Context context) {
        super(context);
        initInfo();
    }

    private void initInfo() {
        // viewFlipper must exist before init(), because the base init adds it as a child;
        // imagePath is the cache directory used for lookup, download and deletion.
        viewFlipper = new TouchViewFlipper(mContext);
        imagePath = FileUtil.getDirPath(mContext, "/advert/");
        init();
        // The placeholder is added after init so it sits inside the flipper; initViewFlipper
        // removes it once a non-empty list arrives.
        setDefaultShow();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stops the parent from taking over this gesture, so horizontal swipes reach the carousel
        // even inside a scrolling parent.
        getParent().requestDisallowInterceptTouchEvent (true);
        return super.onInterceptTouchEvent(ev);
    }

    private void setDefaultShow() {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, UiUtils.dpToPx(135f, mContext)));
        imageView.setBackgroundResource(R.drawable.home_page_default_no_net_top);
        viewFlipper.addView(imageView);
    }

    /**
     * shellRW supplies the channel value appended in slide; if it is still null when a tap hits an
     * image with a goto value, the exception is caught there and nothing opens.
     */
    @Override
    public void setShellRW(PreferenceStore shellRW) {
        this.shellRW = shellRW;
    }


    /**
     * Flipper that handles touches itself, turning each gesture into a swipe or a tap once it
     * ends.
     */
    class TouchViewFlipper extends ViewFlipper {

        public TouchViewFlipper(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            getParent().requestDisallowInterceptTouchEvent (true);
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            try {
                // Each event lets the parent intercept again, so a vertical drag can still scroll
                // the enclosing container.
                getParent().requestDisallowInterceptTouchEvent(false);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Down coordinates go into the base fields so the UP branch can measure
                        // the gesture.
                        marketingLastX = ev.getX();
                        marketingLastY = ev.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_OUTSIDE:
                        // Distances are scaled by density; with density 2, a 40 px horizontal move
                        // gives disX 80.
                        float disX = (ev.getX() - marketingLastX) * density;
                        float disY = (ev.getY() - marketingLastY) * density;
                        // A gesture is handled only if its vertical distance is under 30*density
                        // or under three times the horizontal; with density 2, a raw 20 px
                        // vertical drift gives 40, below 60, so it passes. Other gestures are left
                        // to vertical scrolling.
                        if (Math.abs(disY) < 30 * density || Math.abs(disY) < Math.abs(disX) * 3) {
                            // An empty or null list means only the placeholder is showing.
                            if (advertImageUrl != null && advertImageUrl.size() != 0) {
                                slide(disX, advertImageUrl);
                            } else {
                                toDefaultAction();
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is consumed without calling super.dispatchTouchEvent, so the image views
            // never see it; returning true keeps the rest of the gesture coming here.
            return true;
        }
    }

    private void slide(float xOffset, List<ImageUrl> imageUrls) {
        try {
            // Threshold 60 is in density-scaled units, so with density 2 a raw 31 px right swipe
            // gives 62 and shows the previous image. With a single image, every gesture falls
            // through to the tap branch.
            if (xOffset > 60 && imageUrls.size() > 1) {
                viewFlipper.setInAnimation(mContext, com.nibbana.classroom.R.anim.right_in);
                viewFlipper.setOutAnimation(mContext, com.nibbana.classroom.R.anim.right_out);
                viewFlipper.showPrevious();
                setLightsShow();
            } else if (xOffset < -60 && imageUrls.size() > 1) {
                viewFlipper.setInAnimation(mContext, com.nibbana.classroom.R.anim.left_in);
                viewFlipper.setOutAnimation(mContext, com.nibbana.classroom.R.anim.left_out);
                viewFlipper.showNext();
                setLightsShow();
            } else {
                String content;
                // The tag is the list index set in initViewFlipper, so it still maps to the right
                // entry when entries with empty URLs got no view.
                int index = (int) viewFlipper.getCurrentView().getTag();
                ImageUrl imageUrl = imageUrls.get(index);
                //如果有跳转地址，直接打开，否则根据页面标签进行跳转
                String imageValue = imageUrl.getGotoValue();
                if (!TextUtils.isEmpty(imageValue)) {
                    // The channel is added as a query parameter: with '&' if the value already has
                    // a '?', otherwise with '?'.
                    imageValue += (imageValue.contains("?") ? "&" : "?") + "channel=" + shellRW.getString2("addInfo", "channel", "");
                    LotteryHelper.getTabIndexOrOpen(mContext, "pageurl", imageValue);
                    // The event value holds index, image URL and URL-encoded target, joined by
                    // commas; encoding escapes any commas inside the target so the three fields
                    // stay separable.
                    content = index + "," + imageUrl.getUrl() + "," + URLEncoder.encode(imageValue, "UTF-8");
                } else {
                    // With no direct target, navigation is chosen by the entry's goto page and
                    // goto value.
                    LotteryHelper.getTabIndexOrOpen(mContext, imageUrl.getGotoPage(), imageUrl.getGotoValue());
                    content = index + "," + imageUrl.getUrl() + "," + imageUrl.getGotoPage();
                }
                StatisticsHelper.trackEventWithValue(mContext, "sygc_lbt", content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能:没有滚动图片时，点击默认跳转
     *
     */
    private void toDefaultAction() {
        try {
            Intent intent = new Intent();
            intent.setClass(mContext, ActionDetailActivity.class);
            // The fallback target is the fixed link from AppConfig.
            intent.putExtra("linkUrl", AppConfig.leagueListUrl);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dots are built as in the base, then cleared when there is one image, so a single advert
     * shows no indicator.
     */
    @Override
    public void initLights(List<ImageUrl> imageUrls) {
        super.initLights(imageUrls);
        if (imageUrls.size() == 1) {
            lightsLayout.removeAllViews();
        }
    }

    /**
     * 功能:初始化viewFlipper中图片
     *
     * @param imageUrls 图片URL list
     */

    public void initViewFlipper(List<ImageUrl> imageUrls) {
        try {
            // The list is stored even when it is null or empty, so a tap falls back to the default
            // action; in that case the current views stay in place.
            advertImageUrl = imageUrls;
            if (imageUrls != null && imageUrls.size() != 0) {
                viewFlipper.removeAllViews();
                // Snapshot of the cached file names, used both for the cache lookup and for the
                // cleanup below.
                String[] fileNames = FileUtil.listFileNames(imagePath);
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    final ImageView imageView = new ImageView(mContext);
                    //在图片中添加tag用来做点击处理
                    imageView.setTag(i);
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    String imageUrl = imageUrls.get(i).getUrl();
                    //获取文件的URL中的文件名做对比
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // The cache key is the last path segment: "…/ads/banner1.jpg" gives
                        // "banner1.jpg", and a URL with no '/' is used whole, because lastIndexOf
                        // returns -1 and the start becomes 0.
                        String saveImageUrl = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
                        // Records each name still in use, so the cleanup loop keeps that file.
                        urlList.add(saveImageUrl);
                        boolean needDown = true;
                        if (fileNames != null && fileNames.length > 0) {
                            for (int j = 0; j < fileNames.length; j++) {
                                String fileName = fileNames[j];
                                if (!TextUtils.isEmpty(fileName) && fileName.equals(saveImageUrl)) {
                                    needDown = false;
                                    break;
                                }
                            }
                        }
                        // A file that is not cached shows the default image while ImageLoader,
                        // built with imagePath, fetches the URL.
                        if (needDown) {
                            imageView.setImageResource(R.drawable.qmclogo_default_bg);
                            ImageLoader imageLoader = new ImageLoader(imagePath);
                            imageLoader.display(imageView, imageUrl);
                        } else {
                            // A cached file is decoded directly; if decoding gives null, the
                            // default image is used.
                            Bitmap bitmap = BitmapCache.getInstance().loadFile(imagePath + saveImageUrl);
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                imageView.setImageResource(R.drawable.qmclogo_default_bg);
                            }
                        }
                        // Only entries with a non-empty URL get a view, so there can be fewer
                        // views than dots, since the dots follow the list size.
                        viewFlipper.addView(imageView);
                    }
                }
                // Auto-scroll starts only for two or more entries; startScrollTask does nothing
                // while its executor is still running.
                if (imageUrls.size() > 1) {
                    startScrollTask();
                }
                initLights(imageUrls);
                //删除之前的文件
                for (int i = 0; i < fileNames.length; i++) {
                    if (!urlList.contains(fileNames[i])) {
                        FileUtil.deleteFile(imagePath + fileNames[i]);
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way leaves any views already added in place.
            e.printStackTrace();
        }
    }



}
