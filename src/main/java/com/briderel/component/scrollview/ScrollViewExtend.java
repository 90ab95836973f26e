/*
 * ScrollView that stores a ScrollChangeListener and offers two position checks: whether the end of
 * the content has been reached and whether the view is at the top.
 */
package com.briderel.component.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import listener.ScrollChangeListener;

public class ScrollViewExtend extends ScrollView {

	int viewHight = 0;

	private ScrollChangeListener mscrollListerner;
	FrameLayout.LayoutParams mParams;

	private int minShowHight = 0;

	public ScrollViewExtend(Context context) {
		super(context);
	}

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewExtend(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
	

	/**
	 * 向ScrollView 设置 ScrollerListener 对象的方法
	 * 
	 * @param scrollListerner
	 *            获取 滚动条滚动属性 的对象
	 */
	public void setOnScrollListener(ScrollChangeListener scrollListerner) {
		// Only stores the listener; nothing in this class invokes it, so callers read it back
		// through getOnScrollListener.
		this.mscrollListerner = scrollListerner;
	}

	public ScrollChangeListener getOnScrollListener() {
		return mscrollListerner;
	}


	/**
	 * True when the scroll offset plus the visible height reaches the content range; for example,
	 * range 1000, height 400 and scrollY 600 gives true.
	 */
	public boolean isOverScrollRange() {
		return getScrollY() + getHeight() >= computeVerticalScrollRange();
	}

	public boolean isTop() {
		return getScrollY() == 0;
	}


}
