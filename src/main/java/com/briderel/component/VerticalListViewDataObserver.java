/*
 * Adapter observer for VerticalListView. A change sets mDataChanged while holding the view's lock;
 * an invalidation resets the view instead. Both then redraw and request a new layout.
 */
package com.briderel.component;

import android.database.DataSetObserver;

class VerticalListViewDataObserver extends DataSetObserver {
	final VerticalListView listView;

	VerticalListViewDataObserver(VerticalListView verticallistview) {
		super();
		this.listView = verticallistview;
	}

	@Override
	public void onChanged() {
		synchronized (listView) {
			listView.mDataChanged = true;
		}

		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
