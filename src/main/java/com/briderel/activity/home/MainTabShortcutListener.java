/*
 * Click handler that moves the main activity's shared tab host to the tab at index 2, whatever
 * view was tapped.
 */
package com.briderel.activity.home;

import android.view.View;

class MainTabShortcutListener implements View.OnClickListener {

    final MainActivity activity;

    MainTabShortcutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.tabHost.setCurrentTab(2);
    }
}
