/*
 * Base RoboGuice activity that requests a window without a title bar right after super.onCreate,
 * which is before subclasses call setContentView.
 */
package com.briderel.activity;

import android.os.Bundle;
import android.view.Window;

import roboguice.activity.RoboActivity;

public class QmcBaseActivity extends RoboActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void onBaseEvent(){

    }

}
