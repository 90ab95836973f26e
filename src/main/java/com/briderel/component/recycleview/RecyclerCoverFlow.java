/*
 * Lays out the items in one horizontal row. After every layout pass, scroll step or flat-flow
 * switch, it rescales each visible child by its distance from the view's horizontal centre. Scale
 * falls linearly from 1 at the centre to MIN_SCALE once a child's centre is one child width or
 * more away. Flat mode sets every scale to 1.
 */
package com.briderel.component.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal list shown as a cover flow: items shrink the further they are from the middle. With
 * setFlatFlow(true) all items keep their full size.
 */
public class RecyclerCoverFlow extends RecyclerView {

    /**
     * Smallest scale, reached when a child's centre is one child width or more from the middle.
     */
    private static final float MIN_SCALE = 0.8f;
    private boolean flatFlow = false;

    public RecyclerCoverFlow(Context context) {
        super(context);
        init(context);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setFlatFlow(boolean flatFlow) {
        this.flatFlow = flatFlow;
        scaleChildren();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scaleChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scaleChildren();
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float scale = 1f;
            // Children of width 0, not yet measured, keep scale 1, which also keeps the division
            // below from using a zero width.
            if (!flatFlow && child.getWidth() > 0) {
                // Distance is measured in child widths and capped at 1. Example: view width 1000
                // (centre 500), child left 550 and width 200 give child centre 650, distance
                // 150/200 = 0.75 and scale 1 - 0.2 * 0.75 = 0.85.
                float distance = Math.min(1f, Math.abs(center - (child.getLeft() + child.getWidth() / 2f)) / child.getWidth());
                scale = 1f - (1f - MIN_SCALE) * distance;
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
