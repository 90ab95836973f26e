/*
 * Runnable that only calls requestLayout on the given VerticalListView, so a layout request can be
 * posted to run later.
 */
package com.briderel.component;

class VerticalListViewLayoutTask implements Runnable {
	final VerticalListView listView;

	VerticalListViewLayoutTask(VerticalListView verticallistview) {
		super();
		this.listView = verticallistview;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
