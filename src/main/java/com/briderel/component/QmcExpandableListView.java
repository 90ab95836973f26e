/*
 * Expandable list that measures to the full height of all its rows, instead of the height its
 * parent offers.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class QmcExpandableListView extends ExpandableListView {

    public QmcExpandableListView(Context context) {
        super(context);
    }

    public QmcExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 支持，使全部展示，不用抽动ScrollView
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for the size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
