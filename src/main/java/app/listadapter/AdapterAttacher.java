/*
 * Fills a ViewGroup with one child per adapter position and fills it again whenever the adapter
 * signals a change. The constructor registers an AttachObserver, so each notifyDataChanged calls
 * refresh. Before adding the getView results in position order, refresh recycles the current
 * children unless keepExistingViews is set.
 */
package app.listadapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import app.data.DataAdapter;

public class AdapterAttacher {

	/**
	 * Initialised before the constructor body runs, so it is ready to register there.
	 */
	DataSetObserver observer = new AttachObserver(this);
	ViewGroup container;
	DataAdapter adapter;
	/**
	 * When true, populate skips recycling and appends a full new set of item views after whatever
	 * children are already present.
	 */
	boolean keepExistingViews;

	public AdapterAttacher(ViewGroup container, DataAdapter adapter, boolean keepExistingViews) {
		if (container == null || adapter == null) {
			throw new IllegalArgumentException("ViewGroup or Adapter can't be null! ");
		}
		
		if (this.adapter != null) {
			this.adapter.unregisterObserver(observer);
		}
		this.container = container;
		this.adapter = adapter;
		this.adapter.registerObserver(observer);
		this.keepExistingViews = keepExistingViews;
	}
	
	public AdapterAttacher(ViewGroup container, DataAdapter adapter) {
		this(container, adapter, false);
	}
	
	public AdapterAttacher attach() {
		return populate(false);
	}
	
	public AdapterAttacher refresh() {
		return populate(true);
	}
	
	private AdapterAttacher populate(boolean recycleOldViews) {
		if (container != null && adapter != null) {
			if (!keepExistingViews) {
				adapter.recycleAll(container);
			}
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				View view = adapter.getView(container, i);
				container.addView(view);
			}
		}
		return this;
	}

	public static class Builder {
		private ViewGroup container;
		private DataAdapter adapter;
		private boolean keepExistingViews;

		public Builder setContainer(ViewGroup container) {
			this.container = container;
			return this;
		}

		public Builder setAdapter(DataAdapter adapter) {
			this.adapter = adapter;
			return this;
		}

		public Builder setKeepExistingViews(boolean keepExistingViews) {
			this.keepExistingViews = keepExistingViews;
			return this;
		}

		public AdapterAttacher build() {
			// Throws IllegalArgumentException when the container or adapter was never set.
			return new AdapterAttacher(container, adapter, keepExistingViews);
		}
	}
}
