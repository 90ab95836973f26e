package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One card of a happy-poker draw, as the draw layouts declare it.
 */
public class OneHappyPoker extends LinearLayout {

    public OneHappyPoker(Context context) {
        super(context);
    }

    public OneHappyPoker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
