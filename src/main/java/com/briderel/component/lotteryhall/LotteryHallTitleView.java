/*
 * Title bar whose background opacity and title image follow a scroll offset supplied from outside,
 * as LotteryHallScrollView does. It has three states: hidden with a transparent background, fully
 * shown with the last title frame, and a fade state that picks one of seven frames by how far the
 * offset has travelled through the band.
 */
package com.briderel.component.lotteryhall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briderel.R;

public class LotteryHallTitleView extends LinearLayout implements View.OnClickListener {

    protected ImageView titleView;
    private RelativeLayout titleBarLayout;
    private Context mContext;
    /**
     * Frames for the fade, ordered first to last. setTopViewVisible uses the seventh directly, and
     * the fade indexes into all seven.
     */
    private  int[] photos = new int[]{
            R.drawable.lottery_main_title_text001, R.drawable.lottery_main_title_text002, R.drawable.lottery_main_title_text003,
            R.drawable.lottery_main_title_text004, R.drawable.lottery_main_title_text005, R.drawable.lottery_main_title_text006,
             R.drawable.lottery_main_title_text007};

    public LotteryHallTitleView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.nibbana.classroom.R.layout.lottery_titlebar, this);
        titleView = (ImageView) findViewById(com.nibbana.classroom.R.id.text_title);
        titleBarLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.titleBarLayout);
        titleBarLayout.setOnClickListener(this);
        this.mContext = context;
    }

    public LotteryHallTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.nibbana.classroom.R.layout.lottery_titlebar, this);
        titleView = (ImageView) findViewById(com.nibbana.classroom.R.id.text_title);
        titleBarLayout = (RelativeLayout) findViewById(com.nibbana.classroom.R.id.titleBarLayout);
        titleBarLayout.setOnClickListener(this);
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {

    }

    public void setTopViewVisible() {
        // Alpha 255 is fully opaque; the background drawable keeps this value until another state
        // call changes it.
        titleBarLayout.getBackground().setAlpha(255);
        titleView.setVisibility(View.VISIBLE);
        titleView.setBackgroundResource(R.drawable.lottery_main_title_text007);
        setVisibility(VISIBLE);
    }

    public void setTopViewInVisible() {
        titleBarLayout.getBackground().setAlpha(0);
        titleView.setVisibility(View.GONE);
    }

    /**
     * Expects 0 < top <= height. alpha = top / height scales the background to 0..255, and
     * (int)(alpha * 6) picks a frame from 0 to 6. For example, top 135 of 270 gives alpha 0.5,
     * background 127 and photos[3], while top equal to height gives photos[6].
     */
    public void setTopViewAlphaShoow(int top, int height) {
        float alpha = (float) top / height;
        titleView.setVisibility(View.VISIBLE);
        titleBarLayout.getBackground().setAlpha((int) (255 * alpha));
        int i = (int) (alpha * 6);
        titleView.setBackgroundResource(photos[i]);
        setVisibility(VISIBLE);
    }
}
