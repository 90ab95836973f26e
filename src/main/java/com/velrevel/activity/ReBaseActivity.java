/*
 * Activity base whose onCreate only turns off the window title feature, so subclasses must call
 * super.onCreate before setting content.
 */
package com.velrevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * 荐单模块页面的基类
 */
public class ReBaseActivity extends Activity {

	/**
	 * The window feature request has to follow super.onCreate and come before any content view is
	 * set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 页面自带标题栏，须在子类 setContentView 之前去掉系统标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
