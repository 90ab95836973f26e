package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * List of the security questions in the bind popup; it is as tall as its rows, so the popup
 * wraps the whole list.
 */
public class ListViewBindSafeQuestion extends ListView {

    public ListViewBindSafeQuestion(Context context) {
        super(context);
    }

    public ListViewBindSafeQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewBindSafeQuestion(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
