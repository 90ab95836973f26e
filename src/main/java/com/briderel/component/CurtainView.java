/*
 * A transparent RelativeLayout that inflates the pull-down ad layout and, on each onRopeClick,
 * slides the ad panel and its rope handle up out of view or back down. isOpen records which way
 * the last toggle went. transView runs each 400 ms slide and applies the final visibility only
 * when the animation ends, so the ad panel stays visible while it slides away and becomes GONE
 * afterwards. Touches on the ad text are swallowed by onTouch.
 */
package com.briderel.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nibbana.classroom.R;

/**
 * 弹屏的类
 */
public class CurtainView extends RelativeLayout implements
        View.OnClickListener, View.OnTouchListener {

    private static String TAG = "CurtainView";

    private Context mContext;
    private FrameLayout pulldownAdHandleLayout;

    private ImageView img_curtain_rope;
    RelativeLayout advertLayout;
    private TextView pulldownAdView;    //广告内容

    private int downY = 0, upY = 0;


    /**
     * 是否所有的广告和线都显示了
     */
    private boolean isOpen = true;

    /**
     * 是否正在滑动中
     */
    private boolean isMove = false;


    public CurtainView(Context context) {
        super(context);
        init(context);
    }

    public CurtainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CurtainView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Fully transparent, so only the inflated children are seen.
        setBackgroundColor(Color.argb(0, 0, 0, 0));

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with a null root, so the root element's layout attributes are dropped and
        // addView gives it default layout parameters.
        View layout = inflater.inflate(R.layout.pulldown_ad_layout, null);
        pulldownAdHandleLayout = (FrameLayout) layout.findViewById(R.id.pulldownAdHandleLayout);
        advertLayout = (RelativeLayout) layout.findViewById(R.id.advertLayout);
        img_curtain_rope = (ImageView) layout.findViewById(R.id.pulldown_ad_handle);
        pulldownAdView = (TextView) layout.findViewById(R.id.pulldownAdView);

        addView(layout);

        pulldownAdView.setOnTouchListener(this);
        img_curtain_rope.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the ad text, so it never reaches views
        // underneath.
        event.getAction();
        return true;
    }

    //单击拉绳子
    public void onRopeClick() {
        // The flag flips first, so it already holds the new state; clearing any running slides
        // lets a quick second click start a fresh one.
        isOpen = !isOpen;
        pulldownAdHandleLayout.clearAnimation();
        advertLayout.clearAnimation();
        // Closing: both views move from offset 0 to minus the ad panel's height, e.g. 0 to -300
        // for a 300 px panel; the handle ends VISIBLE and the panel ends GONE.
        if (!isOpen) {
            transView(0, 0, 0, -advertLayout
                            .getHeight(), pulldownAdHandleLayout,
                    View.VISIBLE);
            transView(0, 0, 0, -advertLayout
                            .getHeight(), advertLayout,
                    View.GONE);

        } else {
            //进入
            transView(0, 0, -advertLayout
                            .getHeight(), 0, pulldownAdHandleLayout,
                    View.VISIBLE);
            // The panel must be made visible before its slide starts, or the entering animation
            // would show nothing.
            advertLayout.setVisibility(View.VISIBLE);
            transView(0, 0, -advertLayout
                            .getHeight(), 0, advertLayout,
                    View.VISIBLE);
        }
    }

    /**
     * 设置线的动画
     */
    private void transView(float startX, float endX, float startY, float endY, final View v, final int visible) {
        TranslateAnimation animation = new TranslateAnimation(startX, endX,
                startY, endY);
        animation.setInterpolator(new CustomInterpolator());
        animation.setDuration(400);
        // Without fill-after the views return to their laid-out place when the slide ends, and the
        // visibility set in the listener completes the effect.
        animation.setFillAfter(false);
        v.startAnimation(animation);
        animation
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(
                            Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(
                            Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(
                            Animation animation) {
                        // Applied only at the end, so a view being hidden stays on screen for the
                        // whole slide.
                        v.setVisibility(visible);
                    }
                });
    }


    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only sets the flag, with no animation; the next onRopeClick toggles from this value.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public RelativeLayout getAdvertLayout() {
        return advertLayout;
    }


    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setAdHandleShowState(int showState) {
        pulldownAdHandleLayout.setVisibility(showState);
    }
}
