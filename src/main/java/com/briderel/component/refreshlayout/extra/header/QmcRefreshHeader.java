/*
 * Pull-to-refresh header view inflated from a layout that holds a hint text, an arrow, an animated
 * loading image and a time label. RefreshHeader callbacks move it through its states:
 * onRefreshPrepare shows the pull hint and stops the loading animation, onRefreshBegin switches to
 * the refreshing hint and starts the frame animation, and onRefreshComplete stops it and stamps
 * the current time. While the finger is down, position changes swap the hint between pull and
 * release text as the offset crosses the refresh threshold. The loading image's background must be
 * an AnimationDrawable, because three callbacks cast it.
 */
package com.briderel.component.refreshlayout.extra.header;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briderel.R;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;

import refreshview.RefreshHeader;
import indicator.PositionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QmcRefreshHeader extends FrameLayout implements RefreshHeader {

    private TextView mHintTextView;//提示
    private TextView mHeaderTimeView;//时间
    private ImageView mArrowImageView;//向上、向下的箭头
    private ImageView mImageView;//加载动画

    public QmcRefreshHeader(Context context) {
        this(context, null);
    }

    public QmcRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates with this view as parent, so the inflated children attach directly to this
     * FrameLayout. It then resolves the four child views and calls resetView, which writes to the
     * hint, arrow and time views.
     */
    public QmcRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View root =layoutInflater.inflate(R.layout.listview_header,this);
        mArrowImageView = (ImageView) root.findViewById(R.id.xlistview_header_arrow);
        mHintTextView = (TextView) root.findViewById(R.id.xlistview_header_hint_textview);
        mImageView = (ImageView) root.findViewById(R.id.xlistview_header_img);
        mHeaderTimeView = (TextView) root.findViewById(R.id.xlistview_header_time);
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending handler messages posted with this view as their token; getHandler can
        // return null, hence the check.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(this);
        }
    }

    @Override
    public int getStyle() {
        return 0;
    }

    /**
     * Returns to the idle state: pull hint, visible arrow, and the time label set to now. The
     * constructor and onReset both call it.
     */
    private void resetView() {
        mHintTextView.setText(R.string.pull_to_refresh);
        mArrowImageView.setVisibility(View.VISIBLE);
        setRefreshTime(dateToStrLong(new Date(System.currentTimeMillis())));
    }



    @Override
    public void onReset(SmoothRefreshLayout layout) {
        resetView();
    }

    /**
     * Entered when a pull starts: pull hint and arrow are shown, and the loading animation is
     * stopped. Its image is hidden but still takes space, because it is INVISIBLE rather than
     * GONE.
     */
    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        mHintTextView.setText(R.string.pull_to_refresh);
        mArrowImageView.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageView.getBackground();
        animationDrawable.stop();
        mImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, PositionInfo positionInfo) {

    }

    /**
     * Switches to the refreshing state: the hint shows the refreshing text, and the arrow is
     * hidden with any view animation cleared. The loading image is shown with its frame animation
     * running.
     */
    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, PositionInfo positionInfo) {
        mHintTextView.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.refreshing);
        mArrowImageView.clearAnimation();
        mArrowImageView.setVisibility(View.INVISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) mImageView.getBackground();
        drawable.start();
    }

    /**
     * Stops the loading animation and records the completion time whether or not the refresh
     * succeeded, since isSuccessful is never read. The hint text is left unchanged.
     */
    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        mHintTextView.setVisibility(View.VISIBLE);
        mArrowImageView.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) mImageView.getBackground();
        drawable.stop();
        mImageView.setVisibility(View.INVISIBLE);
        setRefreshTime(dateToStrLong(new Date(System.currentTimeMillis())));

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, PositionInfo positionInfo) {
        // Acts only when the offset crosses the refresh threshold between two updates, while the
        // finger is down and status equals 2. With a threshold of 100: last 90 and current 105
        // take the first branch, and last 110 and current 95 take the second. Last 100 and current
        // 100 match neither branch, because the second branch needs last above 100.
        final int mOffsetToRefresh = positionInfo.getOffsetToRefresh();
        final int currentPos = positionInfo.getCurrentPosY();
        final int lastPos = positionInfo.getLastPosY();
        if (lastPos < mOffsetToRefresh && currentPos >= mOffsetToRefresh) {
            if (positionInfo.isUnderTouch() && status == 2) {
                crossRotateLineFromBottomUnderTouch(layout);
            }
        } else if (lastPos > mOffsetToRefresh && currentPos <= mOffsetToRefresh) {
            if (positionInfo.isUnderTouch() && status == 2) {
                crossRotateLineFromTopUnderTouch(layout);
            }
        }
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, PositionInfo positionInfo) {

    }

    /**
     * Runs when the drag goes back below the threshold. It resets the hint to the pull text only
     * when pull-to-refresh is disabled, and otherwise leaves the hint unchanged.
     */
    private void crossRotateLineFromTopUnderTouch(SmoothRefreshLayout layout) {
        if (!layout.isEnabledPullToRefresh()) {
            mHintTextView.setVisibility(View.VISIBLE);
            mHintTextView.setText(R.string.pull_to_refresh);
        }
    }

    /**
     * Runs when the drag passes the threshold. With pull-to-refresh enabled the hint keeps the
     * pull text; otherwise it shows the release text.
     */
    private void crossRotateLineFromBottomUnderTouch(SmoothRefreshLayout layout) {
        mHintTextView.setVisibility(View.VISIBLE);
        if (layout.isEnabledPullToRefresh()) {
            mHintTextView.setText(R.string.pull_to_refresh);
        } else {
            mHintTextView.setText(R.string.release_to_refresh);
        }
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    /**
     * Returns this FrameLayout itself as the header view.
     */
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    /**
     * Sets the label text as given; the header itself passes dateToStrLong output.
     */
    public void setRefreshTime(String time) {
         mHeaderTimeView.setText(time);
    }

    /**
     * 格式时间
     */
    public String dateToStrLong(Date date)  {
        // Creates a new formatter on each call, using the default locale and time zone. HH is the
        // 24-hour clock, so 1 pm prints as 13.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }
}
