/*
 * Butter Knife debounced click listener that hands each accepted click to the activity's onClick.
 * The base class ignores repeat clicks until it re-enables itself.
 */
package com.briderel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InformationClickListener extends DebouncingOnClickListener {
    final InformationActivity_ViewBinding binding;
    final InformationActivity activity;
    InformationClickListener(InformationActivity_ViewBinding binding, InformationActivity activity) {
        this.binding = binding; this.activity = activity;
    }
    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
