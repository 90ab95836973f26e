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

/**
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them. View types are split into ranges so header, footer and wrapped types never collide.
 */
public class HeaderFooterAdapter extends RecyclerView.a_2<RecyclerView.v_2> {

	/**
	 * Header types start at Integer.MIN_VALUE and footer types start 10 above it, so more than 10
	 * headers would run into the footer range.
	 */
	private static final int HEADER_VIEW_TYPE_BASE = Integer.MIN_VALUE; // 10 views
	private static final int FOOTER_VIEW_TYPE_BASE = HEADER_VIEW_TYPE_BASE + 10; // 10 views
	/**
	 * Each wrapped adapter class gets its own block of 100 types starting here, e.g. the second
	 * class registered gets WRAPPED_VIEW_TYPE_BASE + 100.
	 */
	private static final int WRAPPED_VIEW_TYPE_BASE = FOOTER_VIEW_TYPE_BASE + 10;
	private static final int TYPE_OFFSET_STEP = 100; // 100 views types per wrapped type

	private RecyclerView.a_2 wrappedAdapter;

	public HeaderFooterAdapter(RecyclerView.a_2 wrappedAdapter) {
		registerWrappedAdapter(wrappedAdapter);
	}

	public void setAdapter(RecyclerView.a_2 wrappedAdapter) {
		// The old items are reported as removed before the swap, because after
		// registerWrappedAdapter the old count can no longer be read.
		if (this.wrappedAdapter != null && this.wrappedAdapter.a() > 0) {
			d(getHeaderCount(), this.wrappedAdapter.a());
		}
		registerWrappedAdapter(wrappedAdapter);
		c(getHeaderCount(), this.wrappedAdapter.a());
	}

	public RecyclerView.a_2 getWrappedAdapter() {
		return wrappedAdapter;
	}

	@Override
	public int b(int position) {
		final int offsetPosition;
		int viewType;

		int headerViewCount = getHeaderCount();
		if (position < headerViewCount) {
			viewType = HEADER_VIEW_TYPE_BASE + position;
		} else if (position < headerViewCount + wrappedAdapter.a()) {
			offsetPosition = position - headerViewCount;
			viewType = getItemTypeOffset() + wrappedAdapter.b(offsetPosition);
		} else {
			offsetPosition = position - headerViewCount - wrappedAdapter.a();
			viewType = FOOTER_VIEW_TYPE_BASE + offsetPosition;
		}

		return viewType;
	}

	@Override
	public RecyclerView.v_2 b(ViewGroup parent, int viewType) {
		// Type ranges are checked in ascending order, so anything above the header and footer
		// ranges is treated as a wrapped type and has its offset removed.
		if (viewType < HEADER_VIEW_TYPE_BASE + getHeaderCount()) {
			return new HeaderFooterViewHolder(headerViews.get(viewType - HEADER_VIEW_TYPE_BASE));
		} else if (viewType < FOOTER_VIEW_TYPE_BASE + getFooterCount()) {
			return new HeaderFooterViewHolder(footerViews.get(viewType - FOOTER_VIEW_TYPE_BASE));
		} else {
			viewType -= getItemTypeOffset();
			return wrappedAdapter.b(parent, viewType);
		}
	}

	@Override
	public void a(RecyclerView.v_2 holder, int position) {
		// Only wrapped items are bound here, because header and footer holders already hold their
		// fixed views.
		int headerCount = getHeaderCount();

		if (position >= headerCount && position < headerCount + wrappedAdapter.a()) {
			position -= headerCount;
			wrappedAdapter.a(holder, position);
		}

	}

	List<View> headerViews = new ArrayList<View>();
	List<View> footerViews = new ArrayList<View>();

	public void addHeaderView(View headerView) {
		headerViews.add(headerView);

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
	public int a() {
		return getHeaderCount() + getFooterCount() + getWrappedItemCount();
	}


	@Override
	public void c(RecyclerView.v_2 holder) {
		wrappedAdapter.c(holder);

		int position = holder.e();
		if (isHeaderPosition(position) || isFooterPosition(position)) {
			GridSpanHelper.setFullSpan(holder);
		}
	}

	@Override
	public void a(RecyclerView recyclerView) {
		// On GridLayoutManager, headers and footers take the full span count. Other positions use
		// the previous lookup, or 1 if there is none.
		GridSpanHelper.attachSpanSizeResolver(wrappedAdapter, recyclerView, new GridSpanHelper.SpanSizeResolver() {
			@Override
			public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.b_2 oldLookup, int wrappedPosition) {
				if (isHeaderPosition(wrappedPosition)) {
					return gridLayoutManager.c();
				} else if (isFooterPosition(wrappedPosition)) {
					return gridLayoutManager.c();
				}
				if (oldLookup != null) {
					return oldLookup.a(wrappedPosition);
				}

				return 1;
			}
		});
	}

	public int getWrappedItemCount() {
		return wrappedAdapter.a();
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
		// Any position at or after the end of the wrapped items counts as a footer.
		return position >= (getHeaderCount() + getWrappedItemCount());
	}

	/**
	 * Forwards change events from the wrapped adapter, shifting every position by the current
	 * header count.
	 */
	private RecyclerView.c_2 dataObserver = new RecyclerView.c_2() {
		@Override
		public void a() {
			super.a();
			HeaderFooterAdapter.this.f(); // the wrapped adapter's entire dataset has changed.
		}

		@Override
		public void a(int positionStart, int itemCount) {
			super.a(positionStart, itemCount);
			HeaderFooterAdapter.this.a(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void b(int positionStart, int itemCount) {
			super.b(positionStart, itemCount);
			HeaderFooterAdapter.this.c(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void c(int positionStart, int itemCount) {
			super.c(positionStart, itemCount);
			HeaderFooterAdapter.this.d(getHeaderCount() + positionStart, itemCount);
		}

		@Override
		public void a(int fromPosition, int toPosition, int itemCount) {
			super.a(fromPosition, toPosition, itemCount);
			int offset = getHeaderCount();
			// Note that the destination passes toPosition + offset + itemCount, so the moved range
			// is not forwarded as a range.
			HeaderFooterAdapter.this.a(fromPosition + offset, toPosition + offset + itemCount);
		}
	};

	/**
	 * The observer is removed from the previous adapter before a new one is added, so old adapters
	 * no longer post events here. An offset is assigned only the first time a class is seen.
	 */
	private void registerWrappedAdapter(RecyclerView.a_2 wrappedAdapter) {
		if (this.wrappedAdapter != null) {
			this.wrappedAdapter.b(dataObserver);
		}
		this.wrappedAdapter = wrappedAdapter;
		Class<?> wrappedAdapterClass = this.wrappedAdapter.getClass();
		if (!typeOffsets.containsKey(wrappedAdapterClass)) {
			registerItemType(wrappedAdapterClass);
		}
		this.wrappedAdapter.a(dataObserver);
	}

	private Map<Class, Integer> typeOffsets = new HashMap<Class, Integer>();

	private void registerItemType(Class wrappedAdapterClass) {
		typeOffsets.put(wrappedAdapterClass, WRAPPED_VIEW_TYPE_BASE + (typeOffsets.size() * TYPE_OFFSET_STEP));
	}

	public int getItemTypeOffset() {
		// This would throw if the wrapped class had no registered offset, but
		// registerWrappedAdapter always registers one first.
		return typeOffsets.get(wrappedAdapter.getClass());
	}

	static class GridSpanHelper {

		public interface SpanSizeResolver {
			int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.b_2 oldLookup, int wrappedPosition);
		}

		public static void attachSpanSizeResolver(RecyclerView.a_2 adapter, RecyclerView recyclerView, final SpanSizeResolver resolver) {
			adapter.a(recyclerView);
			RecyclerView.h_2 layoutManager = recyclerView.getLayoutManager();
			if (layoutManager instanceof GridLayoutManager) {
				final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
				final GridLayoutManager.b_2 oldLookup = gridLayoutManager.b();
				gridLayoutManager.a(new GridLayoutManager.b_2() {
					@Override
					public int a(int position) {
						return resolver.getSpanSize(gridLayoutManager, oldLookup, position);
					}
				});
				// The span count is set again with its current value after the new lookup is
				// installed.
				gridLayoutManager.a(gridLayoutManager.c());
			}

		}

		public static void setFullSpan(RecyclerView.v_2 holder) {
			ViewGroup.LayoutParams layoutParams = holder.a.getLayoutParams();
			if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
				StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
				sglp.a(true);
			}
		}
	}

	private static class HeaderFooterViewHolder extends RecyclerView.v_2 {
		public HeaderFooterViewHolder(View itemView) {
			super(itemView);
		}
	}
}
