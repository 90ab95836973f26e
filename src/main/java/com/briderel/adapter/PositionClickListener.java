/*
 * Click listener bound to one row position. Each click passes the clicked view, that position and
 * owner.items.get(position), read at click time, to owner.listener.
 */
package com.briderel.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

	final int position;
	final PlayMethodDescAdapter owner;

	PositionClickListener(PlayMethodDescAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		owner.listener.onItemClick(v, position, owner.items.get(position));
	}

}
