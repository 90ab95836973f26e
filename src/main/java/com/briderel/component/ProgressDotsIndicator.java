/*
 * Row of dot images showing progress through a sequence. init adds the dots with the first icon.
 * select resets every dot to that icon, marks one with the second icon and may animate it.
 * setCurrent marks one dot without clearing the others or animating.
 */
package com.briderel.component;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nibbana.classroom.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressDotsIndicator {
    private List<ImageView> dots = new ArrayList<>();
    private Context context;
    private LinearLayout container;
    /**
     * Index into the icon array for the marked dot, so icon arrays need at least two entries.
     */
    private int selectedIcon = 1;
    public int currentIndex = 0;
    boolean animate = true;
    private int[] dotIcons;

    public ProgressDotsIndicator(Context context) {
        this.context = context;
    }

    /**
     * Appends to both the container and the list, so calling it again adds more dots instead of
     * replacing them.
     */
    public void init(int size,int[] icons,LinearLayout container) {
        dotIcons = icons;
        this.container = container;
        for(int i =0;i<size;i++) {
            ImageView dotView = new ImageView(context);
            dotView.setImageResource(icons[0]);
            if (i!=size-1) dotView.setPadding(0,0,20,0); // 20px right padding for all but the last dot
            this.container.addView(dotView);
            dots.add(dotView);
        }
    }

    /**
     * Earlier marked dots are left as they are; an index outside 0..size-1 throws.
     */
    public void setCurrent(int index) {
        currentIndex = index;
        dots.get(index).setImageResource(dotIcons[selectedIcon]);
    }

    public void select(int targetIndex) {
        resetAll();
        ImageView dot = dots.get(targetIndex);
        currentIndex = targetIndex;
        dot.setImageResource(dotIcons[selectedIcon]);
        animateView(dot);
    }

    /**
     * Plays the push-up animation only when animate is true, which is the default.
     */
    public void animateView(View view) {
        if (animate) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        }
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void resetAll() {
        for (int i = 0;i<dots.size();i++){
            dots.get(i).setImageResource(dotIcons[0]);
        }
    }
}
