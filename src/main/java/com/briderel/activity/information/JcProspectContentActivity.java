/*
 * Activity whose creation only runs the base class's onCreate; it sets no layout of its own.
 */
package com.briderel.activity.information;

import android.os.Bundle;

import com.briderel.activity.QmcBaseActivity;

public class JcProspectContentActivity extends QmcBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
