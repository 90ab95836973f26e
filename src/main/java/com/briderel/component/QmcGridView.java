/*
 * Grid that ignores the height its parent offers and measures tall enough to show every row.
 */
package com.briderel.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class QmcGridView extends GridView {

    public QmcGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public QmcGridView(Context context) {
        super(context);
    }

    public QmcGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // AT_MOST with Integer.MAX_VALUE >> 2 fits within the spec's size bits and is in effect no
        // limit, so the grid takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
