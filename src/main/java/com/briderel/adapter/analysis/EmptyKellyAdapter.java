/*
 * Provides a BaseRecyclerAdapter subclass whose newItemHolder returns null, so it builds no item
 * holders of its own.
 */
package com.briderel.adapter.analysis;

import android.content.Context;
import android.view.ViewGroup;

import com.briderel.adapter.BaseRecyclerAdapter;
import com.briderel.component.BaseViewHolder;

public class EmptyKellyAdapter extends BaseRecyclerAdapter {

    public EmptyKellyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder newItemHolder(ViewGroup parent, int itemType) {
        return null;
    }
}
