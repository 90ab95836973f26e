/*
 * Keeps detached ViewHolders grouped by layout id, up to a per-layout limit, and hands them back
 * last in, first out.
 */
package app.holder;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class SparseHolderPool implements HolderPool {

	private static final int DEFAULT_MAX_PER_TYPE = 5;//当前条目布局 对应的viewHolder最多同一保存5个

	private SparseArray<ArrayList<ViewHolder>> holderPools = new SparseArray<>();

	/**
	 * A missing key reads as 0 here, and getMaxPerType maps 0 to DEFAULT_MAX_PER_TYPE, so an
	 * explicit max of 0 also allows 5 holders on later offers.
	 */
	private SparseIntArray maxPerTypes = new SparseIntArray();

	/**把holder加入字典中 默认最多5个*/
	@Override
	public void offerHolder(ViewHolder holder) {
		ArrayList<ViewHolder> pool = this.holderPools.get(holder.layoutId);
		if (pool == null) {
			pool = new ArrayList<>();
			this.holderPools.put(holder.layoutId, pool);
		}

		// When the pool is full the holder is not kept.
		if (pool.size() < getMaxPerType(holder.layoutId)) {//同一布局的最多保存上限个
			pool.add(holder);
		}
	}

	/**字典中去一个
	 * ViewHolder holder = viewPool.pollHolder(layoutRes);*/
	@Override
	public ViewHolder pollHolder(int layoutRes) {
		ArrayList<ViewHolder> pool = this.holderPools.get(layoutRes);
		ViewHolder holder = null;
		if (pool != null && !pool.isEmpty()) {
			holder = pool.remove(pool.size() - 1);
		}
		return holder;
	}

	@Override
	public void setMaxPerType(int layoutRes, int max) {
		ArrayList<ViewHolder> pool = this.holderPools.get(layoutRes);
		if (pool != null) {
			// Trims an existing pool from the end so it fits the new limit at once.
			while (pool.size() > max) {
				pool.remove(pool.size() - 1);
			}
		}
		maxPerTypes.put(layoutRes, max);
	}

	@Override
	public int getMaxPerType(int layoutRes) {
		int max = maxPerTypes.get(layoutRes);
		if (max == 0) {
			return DEFAULT_MAX_PER_TYPE;
		}
		return max;
	}

}
