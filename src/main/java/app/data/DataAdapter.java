/*
 * Contract a container binder relies on: an item count, a view per position, observer registration
 * for change notices, and recycling inherited from ViewRecycler.
 */
package app.data;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import app.holder.ViewRecycler;

public interface DataAdapter extends ViewRecycler {

	public abstract int getCount();

	public abstract View getView(ViewGroup parent, int position);

	/**注册一个数据集有变动的接口*/  
	public abstract void registerObserver(DataSetObserver observer);
	
	/**通知数据集已经有变动*/
	public abstract void notifyDataChanged();

	/**取消注册的数据集有变动的接口*/  
	public abstract void unregisterObserver(DataSetObserver observer);

}
