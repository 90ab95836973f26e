/*
 * Click handler for one row of the information list: on click it hands the row holder's title view
 * to the adapter's openSection, which picks the page to open.
 */
package com.briderel.adapter;

import android.view.View;

/**
 * 资讯列表点击实现类
 */
class InformationItemClickListener implements View.OnClickListener {
	final InformationListAdapter adapter;
	final InformationListAdapter.InformationViewHolder holder;

	InformationItemClickListener(InformationListAdapter adapter, InformationListAdapter.InformationViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.openSection(holder.title);
	}
}
