/*
 * Adds holder pooling to the base adapter. obtainHolder reuses a pooled ViewHolder for a layout or
 * inflates a new one, and recycling detaches item views and returns their holders to a
 * SparseHolderPool.
 */
package app.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.briderel.R;

import app.data.BaseDataAdapter;

import java.util.List;

public abstract class CachedHolderAdapter<T> extends BaseDataAdapter<T> {

	protected HolderPool viewPool;

	public CachedHolderAdapter(Context context, List data) {
		super(context, data);
		viewPool = new SparseHolderPool();
	}

	/**从viewPool中，获取一个ViewHolder,获取失败，则使用layoutRes创建，然后交由View.setTag托管
	 * view.setTag(R.id.zxt_tag_vh, holder)*/ 
	public ViewHolder obtainHolder(ViewGroup parent, int layoutRes) {
		ViewHolder holder = viewPool.pollHolder(layoutRes);
		if (holder == null) {
			View view = inflater.inflate(layoutRes, parent, false);
			holder = new ViewHolder(view, layoutRes);
			// The tag lets recycleAll get the holder back from a bare child view; pooled holders
			// keep this tag, so it is set only on creation.
			view.setTag(R.id.zxt_tag_vh, holder);
		}
		return holder;
	}

	/**将AdapterView中的hodler 移除 添加进pool 变成游标的holder*/
	@Override
	public void recycleHolder(ViewGroup parent, ViewHolder holder) {
		parent.removeView(holder.itemView);
		viewPool.offerHolder(holder);
	}

	/**从后向前移除parent中所有的条目并回收其holder*/
	@Override
	public void recycleAll(ViewGroup parent) {//获取所有孩子的个数
		if (parent != null) {
			int childCount = parent.getChildCount();
			if (childCount > 0) {
				// Walking from the last child down keeps the lower indices valid as each removal
				// shifts later children. Every child must carry the holder tag set in
				// obtainHolder.
				for (int i = childCount - 1; i >= 0; i--) {
					//移除并进行回收
					recycleHolder(parent, (ViewHolder) parent.getChildAt(i).getTag(R.id.zxt_tag_vh));
				}
			}
		}
	}
}
