/*
 * Bridges adapter change notices to AdapterAttacher.refresh; invalidation is ignored.
 */
package app.listadapter;

import android.database.DataSetObserver;

class AttachObserver extends DataSetObserver {
	final AdapterAttacher attacher;

	AttachObserver(AdapterAttacher attacher) {
		this.attacher = attacher;
	}

	@Override
	public void onChanged() {
		attacher.refresh();
	}

	@Override
	public void onInvalidated() {
	}
}
