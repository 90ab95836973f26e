/*
 * Base for adapters that turn a typed item list into views and pass change notices to observers
 * through a DataSetObservable. getView looks up the item at a position and hands it to the
 * subclass's createView. getCount reports 0 for a null list, so a binder never asks for a view.
 */
package app.data;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseDataAdapter<T> implements DataAdapter {

	protected LayoutInflater inflater;
	protected List<T> items;
	protected Context context;

	protected DataSetObservable observable;

	public BaseDataAdapter(Context context, List<T> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		observable = new DataSetObservable();
	}

	@Override
	public void notifyDataChanged() {
		observable.notifyChanged();
	}

	@Override
	public void registerObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

	@Override
	public View getView(ViewGroup parent, int position) {
		return createView(parent, position, items.get(position));
	}

	public abstract View createView(ViewGroup parent, int position, T data);

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	public List<T> getItems() {
		return items;
	}

	/**
	 * Stores the given list without notifying anyone; call notifyDataChanged afterwards so
	 * attached observers rebuild.
	 */
	public BaseDataAdapter<T> setItems(List<T> items) {
		this.items = items;
		return this;
	}
}
