/*
 * Lets a FancyCoverFlow adapter supply only its item view. The final getView wraps whatever
 * getCoverFlowItem2 returns in a FancyCoverFlowItemWrapper. When a wrapper is recycled, it is
 * reused and its former child is handed back to the subclass as the convert view. Reflection
 * enabling, gap and ratio are copied from the parent cover flow on every call.
 */
package com.briderel.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.briderel.component.FancyCoverFlow;
import com.briderel.component.FancyCoverFlowItemWrapper;

/**
 *
 * FancyCoverFlow用BaseAdapter
 *
 *
 */
public abstract class CoverFlowBaseAdapter extends BaseAdapter {

    /**
     * Receives the inner item view from a recycled wrapper, or null. Returning null makes getView
     * throw.
     */
    public  abstract View getCoverFlowItem2(int position, View convertView, ViewGroup parent);

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires this adapter to be attached to a FancyCoverFlow; any other parent
        // throws ClassCastException.
        FancyCoverFlow fancyCoverFlow = (FancyCoverFlow) parent;
        View currentCoverFlowItem = null;
        FancyCoverFlowItemWrapper coverFlowItemWrapper = null;
        if (convertView == null) {
            // item生成
            coverFlowItemWrapper = new FancyCoverFlowItemWrapper(parent.getContext());
        }
        else {
            coverFlowItemWrapper = (FancyCoverFlowItemWrapper)convertView;
            currentCoverFlowItem = coverFlowItemWrapper.getChildAt(0);
            // The old child is detached before reuse, so the wrapper holds exactly one child after
            // the addView below.
            coverFlowItemWrapper.removeAllViews();
        }

        View coverFlowItem = getCoverFlowItem2(position, currentCoverFlowItem, parent);
        if (coverFlowItem == null) {
            throw new NullPointerException(
                    "getCoverFlowItem() was expected to return a view, "
                            + "but null was returned.");
        }
        // draw reflection config
        boolean reflectionEnabled = fancyCoverFlow.isReflectionEnabled();

        coverFlowItemWrapper.setReflectionEnabled(reflectionEnabled);

        if (reflectionEnabled) {
            coverFlowItemWrapper.setReflectionGap(fancyCoverFlow.getReflectionGap());
            coverFlowItemWrapper.setReflectionRatio(fancyCoverFlow.getReflectionRatio());
        }

        // add resource view
        coverFlowItemWrapper.addView(coverFlowItem);
        // The wrapper takes the item's layout params, so the subclass decides the cell size.
        coverFlowItemWrapper.setLayoutParams(coverFlowItem.getLayoutParams());
        return coverFlowItemWrapper;
    }

}
