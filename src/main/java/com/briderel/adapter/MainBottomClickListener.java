/*
 * Captures one bottom icon's data and its position when the cell is bound. On a tap it hands both
 * back to MainBottomIconAdapter.handleIconClick, so navigation and event tracking stay in the
 * adapter.
 */
package com.briderel.adapter;

import android.view.View;

import com.briderel.model.format.FormatIconDataBean;

/**
 * 主页面底部图标的点击事件
 * 
 */
final class MainBottomClickListener implements View.OnClickListener {

	final FormatIconDataBean formatIconDataBean;

	final MainBottomIconAdapter adapter;

	final int position;

	MainBottomClickListener(MainBottomIconAdapter adapter, FormatIconDataBean formatIconDataBean, final  int position) {
		this.adapter = adapter;
		this.formatIconDataBean = formatIconDataBean;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.handleIconClick(formatIconDataBean, position);
	}
}
