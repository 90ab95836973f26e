/*
 * Forwards a row tap to the adapter's OnPlayMethodClickListener with the row position fixed when
 * the handler was created.
 */
package com.briderel.adapter;

import android.view.View;

class PlayMethodItemClickListener implements View.OnClickListener {
	final int position;
	final NoticePlayMethodAdapter adapter;

	PlayMethodItemClickListener(NoticePlayMethodAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.listener.onPlayMethodClick(v, this.position);
	}
}
