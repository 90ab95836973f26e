/*
 * Base carousel frame that holds a ViewFlipper and a bottom-centred row of indicator dots, plus
 * touch and state fields shared with subclasses. A subclass assigns viewFlipper, then calls init,
 * which adds the flipper and the dots row and reads screen density when the context is an
 * Activity. startScrollTask schedules a ScrollTask, and each run posts a FlipperRunnable to the UI
 * thread. initLights builds the dots, setLightsShow lights the dot matching the current view's
 * tag, and shutdown stops the executor.
 */
package com.briderel.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.briderel.R;
import com.briderel.model.ImageUrl;
import com.briderel.util.UiUtils;
import storage.PreferenceStore;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 功能:图片滚动视图基类
 *
 */
public class BaseSliderViewFlipper extends FrameLayout {

    protected ViewFlipper viewFlipper;
    protected LinearLayout lightsLayout;
    protected List<ImageUrl> advertImageUrl;
    protected String imagePath;
    protected PreferenceStore shellRW;
    protected ProgressDotsIndicator lights;
    protected ScheduledExecutorService executorService = null;
    /**
     * Last touch-down position, written by subclass touch handling; -1 until the first touch.
     */
    protected float marketingLastX = -1;
    protected float marketingLastY = -1;
    protected Activity activity;
    protected Context mContext;
    /**
     * Stays 1 unless the context is an Activity.
     */
    protected float density = 1;

    public BaseSliderViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public BaseSliderViewFlipper(Context context) {
        super(context);
        mContext = context;
    }


    protected void init() {
        try {
            // activity and density are set only for an Activity context; otherwise ScrollTask
            // never posts a flip.
            if (mContext instanceof Activity) {
                activity = (Activity) mContext;
                density = UiUtils.getDensity(activity);
            }
            // viewFlipper must be assigned before this call; if it is not, the exception is caught
            // here and the dots row is never created.
            addView(viewFlipper);
            lightsLayout = new LinearLayout(mContext);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            lightsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = UiUtils.dpToPx(5f, mContext);
            lightsLayout.setLayoutParams(params);
            addView(lightsLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShellRW(PreferenceStore shellRW) {
        this.shellRW = shellRW;
    }

    /**
     * 功能:启动滚动图片任务
     *
     */
    public void startScrollTask() {
        // A new executor is made only on the first call or after shutdown; any other call leaves
        // the running schedule alone.
        if (executorService == null) {
            executorService = Executors.newSingleThreadScheduledExecutor();
            executorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
        } else {
            if (executorService.isShutdown()) {
                // 已关闭的线程池不能再提交任务，需重新创建
                executorService = Executors.newSingleThreadScheduledExecutor();
                executorService.scheduleAtFixedRate(new ScrollTask(), 1, 5, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 功能:初始化图片滚动灯
     *
     */
    public void initLights(List<ImageUrl> imageUrls) {
        try {
            lights = new ProgressDotsIndicator(mContext);
            lights.setAnimate(false);
            lightsLayout.removeAllViews();
            int[] states = new int[]{R.drawable.buy_radio_normal, R.drawable.buy_radio_light};
            // A null or empty list still gets one dot.
            if (imageUrls == null || imageUrls.size() == 0) {
                lights.init(1, states, lightsLayout);
            } else {
                lights.init(imageUrls.size(), states, lightsLayout);
            }
            // The first dot is lit to match the first image.
            lights.setCurrent(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能:图片移动，灯光点亮
     *
     */
    public void setLightsShow() {
        try {
            // The current view's tag is its list index, which picks the dot.
            int index = (int) viewFlipper.getCurrentView().getTag();
            lights.select(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ScrollTask implements Runnable {
        final BaseSliderViewFlipper slider = BaseSliderViewFlipper.this;

        @Override
        public void run() {
            try {
                // With a 1 s initial delay and each run sleeping 5 s, a flip is posted about 6 s
                // after start and then about every 5 s.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (activity != null) {

                // Posting happens while holding the viewFlipper monitor.
                synchronized (viewFlipper) {
                    activity.runOnUiThread(new FlipperRunnable(this));
                }

            }
        }
    }

    public void shutdown() {
        if (executorService != null && !executorService.isShutdown()) {
            // After shutdown no further periodic runs start; a later startScrollTask builds a
            // fresh executor.
            executorService.shutdown();
        }

    }

    public void setViewFlipperEnble(boolean isEnable) {
        // Enables or disables the flipper view itself.
        viewFlipper.setEnabled(isEnable);
    }

}
