/*
 * Holds the bean and position bound to one main icon cell. On a tap it passes both to
 * MainIconAdapter.handleIconClick, which does the login check, the navigation and the tracking.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.format.FormatIconDataBean;

/**
 * 主页面主图标的点击事件
 * 
 */
final class MainIconClickListener implements View.OnClickListener {

	final FormatIconDataBean formatIconDataBean;

	final MainIconAdapter adapter;

	final int position;

	MainIconClickListener(MainIconAdapter adapter, FormatIconDataBean formatIconDataBean, final  int position) {
		this.adapter = adapter;
		this.formatIconDataBean = formatIconDataBean;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.handleIconClick(formatIconDataBean, position);

	}
}
