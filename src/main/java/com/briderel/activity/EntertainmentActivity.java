/*
 * Shows the entertainment layout on creation; everything else comes from QmcBaseActivity.
 */
package com.briderel.activity;

import android.os.Bundle;

import com.nibbana.classroom.R;

/**
 * 娱乐
 */
public class EntertainmentActivity extends QmcBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entertainment);
	}
}
