/*
 * Shows percentageLayout while the toggle is checked. When unchecked it sets the layout to GONE
 * rather than INVISIBLE, so the section takes no layout space.
 */
package com.briderel.activity.lottery.join;

import android.view.View;
import android.widget.CompoundButton;

class JoinToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final JoinActivity activity;

    JoinToggleVisibilityListener(JoinActivity joinactivity) {
        super();
        this.activity = joinactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean ischeck) {
    	if(ischeck){
    		activity.percentageLayout.setVisibility(View.VISIBLE);
    	} else {
    		activity.percentageLayout.setVisibility(View.GONE);
    	}
    }
}
