/*
 * Wraps another RecyclerView adapter and places a list of header views before its items and footer
 * views after them. Positions and view types are translated in both directions. getItemViewType
 * and onCreateViewHolder map outer positions into separate type ranges, and onBindViewHolder
 * forwards only wrapped positions, with the header count taken off. A data observer registered on
 * the wrapped adapter shifts its change notifications by the header count. Header and footer views
 * are shown as given and never bound, and on grid layouts they take the whole row.
 */
package com.briderel.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private static final int HEADER_VIEW_TYPE_BASE = Integer.MIN_VALUE; // 10 views
	private static final int FOOTER_VIEW_TYPE_BASE = HEADER_VIEW_TYPE_BASE + 10; // 10 views
	/**
	 * Types count up from Integer.MIN_VALUE: headers at base + index, footers at base + 10 +
	 * index, and wrapped adapter classes from base + 20 in steps of 100. Headers and footers stay
	 * distinct only while each list holds at most 10 views.
	 */
	private static final int WRAPPED_VIEW_TYPE_BASE = FOOTER_VIEW_TYPE_BASE + 10;
	private static final int TYPE_OFFSET_STEP = 100; // 100 views types per wrapped type

	private RecyclerView.Adapter wrappedAdapter;

	public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
		registerWrappedAdapter(wrappedAdapter);
	}

	/**
	 * Swaps the wrapped adapter. The old items are reported removed, the observer moves to the new
	 * adapter, then the new items are reported inserted, all just after the headers.
	 */
	public void setAdapter(RecyclerView.Adapter wrappedAdapter) {
		if (this.wrappedAdapter != null && this.wrappedAdapter.getItemCount() > 0) {
			notifyItemRangeRemoved(getHeaderCount(), this.wrappedAdapter.getItemCount());
		}
		registerWrappedAdapter(wrappedAdapter);
		notifyItemRangeInserted(getHeaderCount(), this.wrappedAdapter.getItemCount());
	}

	public RecyclerView.Adapter getWrappedAdapter() {
		return wrappedAdapter;
	}

	@Override
	public int getItemViewType(int position) {
		final int offsetPosition;
		int viewType;

		int headerViewCount = getHeaderCount();
		if (position < headerViewCount) {
			// Example: with 2 headers, 5 wrapped items and 1 footer, positions 0 and 1 give base
			// and base + 1. Positions 2 to 6 give the class offset plus the wrapped types of items
			// 0 to 4, and position 7 gives the footer base.
			viewType = HEADER_VIEW_TYPE_BASE + position;
		} else if (position < headerViewCount + wrappedAdapter.getItemCount()) {
			offsetPosition = position - headerViewCount;
			viewType = getItemTypeOffset() + wrappedAdapter.getItemViewType(offsetPosition);
		} else {
			offsetPosition = position - headerViewCount - wrappedAdapter.getItemCount();
			viewType = FOOTER_VIEW_TYPE_BASE + offsetPosition;
		}

		return viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Ranges are tested in ascending order, and any type past the footers in use is taken as
		// wrapped. The class offset is removed before delegating, which restores the wrapped
		// adapter's own type.
		if (viewType < HEADER_VIEW_TYPE_BASE + getHeaderCount()) {
			return new HeaderFooterViewHolder(headerViews.get(viewType - HEADER_VIEW_TYPE_BASE));
		} else if (viewType < FOOTER_VIEW_TYPE_BASE + getFooterCount()) {
			return new HeaderFooterViewHolder(footerViews.get(viewType - FOOTER_VIEW_TYPE_BASE));
		} else {
			viewType -= getItemTypeOffset();
			return wrappedAdapter.onCreateViewHolder(parent, viewType);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int headerCount = getHeaderCount();

		// Header and footer holders are skipped because they only hold the fixed views.
		if (position >= headerCount && position < headerCount + wrappedAdapter.getItemCount()) {
			position -= headerCount;
			wrappedAdapter.onBindViewHolder(holder, position);
		}

	}

	List<View> headerViews = new ArrayList<View>();
	List<View> footerViews = new ArrayList<View>();

	/**
	 * Adding or removing header or footer views sends no notification. refreshHeader reports the
	 * header range as changed, and other changes need notifyDataSetChanged.
	 */
	public void addHeaderView(View headerView) {
		headerViews.add(headerView);

	}

	public void refreshHeader() {
		notifyItemRangeChanged(0, getHeaderCount());
	}

	public void removeHeaderView(View headerView) {
		headerViews.remove(headerView);

	}

	public void addFooterView(View footerView) {
		footerViews.add(footerView);
	}

	public void removeFooterView(View footerView) {
		footerViews.remove(footerView);
	}

	public boolean isFooterView(View footerView) {
		return footerViews.contains(footerView);
	}

	public boolean isHeaderView(View headerView) {
		return headerViews.contains(headerView);
	}

	@Override
	public int getItemCount() {
		return getHeaderCount() + getFooterCount() + getWrappedItemCount();
	}


	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		// Every holder, including header and footer holders, is passed on to the wrapped adapter.
		wrappedAdapter.onViewAttachedToWindow(holder);

		int position = holder.getLayoutPosition();
		// On StaggeredGridLayoutManager this makes header and footer rows span all columns. Other
		// layouts are left as they are.
		if (isHeaderPosition(position) || isFooterPosition(position)) {
			GridSpanHelper.setFullSpan(holder);
		}
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		// On GridLayoutManager, headers and footers take the full span count. Other positions use
		// the previous lookup at the wrapped adapter's own position, or 1 if there is none.
		GridSpanHelper.attachSpanSizeResolver(wrappedAdapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
			@Override
			public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int wrappedPosition) {
				// The position here is in this adapter's coordinates, with headers counted.
				if (isHeaderPosition(wrappedPosition)) {
					return gridLayoutManager.getSpanCount();
				} else if (isFooterPosition(wrappedPosition)) {
					return gridLayoutManager.getSpanCount();
				}
				if (oldLookup != null) {
					return oldLookup.getSpanSize(wrappedPosition - getHeaderCount());
				}

				return 1;
			}
		});
	}

	public int getWrappedItemCount() {
		return wrappedAdapter.getItemCount();
	}

	public int getHeaderCount() {
		return headerViews.size();
	}

	public int getFooterCount() {
		return footerViews.size();
	}

	private boolean isHeaderPosition(int position) {
		return position < getHeaderCount();
	}

	private boolean isFooterPosition(int position) {
		return position >= (getHeaderCount() + getWrappedItemCount());
	}

	/**
	 * Each wrapped notification is shifted by the current header count. For example, with 2
	 * headers, an insert of 1 item at wrapped position 3 is reported at position 5.
	 */
	private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			HeaderFooterAdapter.this.notifyDataSetChanged(); // the wrapped adapter's entire dataset has changed.
		}

		@Override
		public void onItemRangeChanged(int positionStart, int itemCount) {
			super.onItemRangeChanged(positionStart, itemCount);
			HeaderFooterAdapter.this.notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			HeaderFooterAdapter.this.notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			HeaderFooterAdapter.this.notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount);
			int offset = getHeaderCount();
			// The destination is shifted by the header count, like the source.
			HeaderFooterAdapter.this.notifyItemMoved(fromPosition + offset, toPosition + offset);
		}
	};

	/**
	 * Moves the observer from the old adapter to the new one, so only the current adapter's
	 * changes are forwarded. A null adapter throws at getClass.
	 */
	private void registerWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
		if (this.wrappedAdapter != null) {
			this.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
		}
		this.wrappedAdapter = wrappedAdapter;
		Class<?> wrappedAdapterClass = this.wrappedAdapter.getClass();
		if (!typeOffsets.containsKey(wrappedAdapterClass)) {
			registerItemType(wrappedAdapterClass);
		}
		this.wrappedAdapter.registerAdapterDataObserver(dataObserver);
	}

	/**
	 * Within one instance, each wrapped adapter class gets its offset once and keeps it. A later
	 * adapter of a class seen before reuses that offset.
	 */
	private Map<Class, Integer> typeOffsets = new HashMap<Class, Integer>();

	private void registerItemType(Class wrappedAdapterClass) {
		// The first class gets WRAPPED_VIEW_TYPE_BASE, the second that value plus 100, and so on.
		typeOffsets.put(wrappedAdapterClass, WRAPPED_VIEW_TYPE_BASE + (typeOffsets.size() * TYPE_OFFSET_STEP));
	}

	public int getItemTypeOffset() {
		return typeOffsets.get(wrappedAdapter.getClass());
	}

	static class GridSpanHelper {

		public interface SpanSizeResolver {
			int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int wrappedPosition);
		}

		/**
		 * Forwards the attach call to the wrapped adapter first. Any span lookup it installs is
		 * then the one captured as oldLookup and wrapped by the resolver.
		 */
		public static void attachSpanSizeResolver(RecyclerView.Adapter adapter, RecyclerView recyclerView, final SpanSizeResolver resolver) {
			adapter.onAttachedToRecyclerView(recyclerView);
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			if (layoutManager instanceof GridLayoutManager) {
				final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
				final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
				gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						return resolver.getSpanSize(gridLayoutManager, oldLookup, position);
					}
				});
				gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
			}

		}

		public static void setFullSpan(RecyclerView.ViewHolder holder) {
			ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
			if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
				StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
				sglp.setFullSpan(true);
			}
		}
	}

	private static class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
		public HeaderFooterViewHolder(View itemView) {
			super(itemView);
		}
	}
}
