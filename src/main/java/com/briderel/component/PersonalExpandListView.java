package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The function list of the personal centre. It sits in a scrolling page, so it is as tall as all
 * its rows and does not scroll itself.
 */
public class PersonalExpandListView extends ExpandableListView {

    public PersonalExpandListView(Context context) {
        super(context);
    }

    public PersonalExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
