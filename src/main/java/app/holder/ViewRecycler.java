/*
 * Detaches item views from a parent and returns their holders for reuse.
 */
package app.holder;

import android.view.ViewGroup;

public interface ViewRecycler {

	/**把parent中，所有的holder移除,放进viewPool中*/
	void recycleAll(ViewGroup parent);

	/**从parent中移除holder,放进viewPool中*/
	void recycleHolder(ViewGroup parent, ViewHolder holder);
}
