/*
 * Looks up seven views of a BuyActivity in a given root view and stores them in the activity's
 * fields, then clears those fields again on unbind. The one-argument constructor uses the window's
 * decor view as the root, so it must run after the activity's content view is set. unbind may be
 * called only once per binding.
 */
package com.briderel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.FloatingCardFrameLayout;
import com.briderel.component.FloatingFrameLayout;
import com.briderel.component.lotteryhall.LotteryHallScrollView;
import com.briderel.component.lotteryhall.LotteryHallTitleView;
import com.briderel.component.refreshlayout.SmoothRefreshLayout;

/**
 * butterknife设置的Binder
 * 备注：在此初始化参数	1.控件
 */
public class BuyActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; it is null once bindings are cleared, which is how a
     * second unbind is detected.
     */
    private BuyActivity target;

	@UiThread
	public BuyActivity_ViewBinding(BuyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BuyActivity_ViewBinding(BuyActivity target, View source) {
		this.target = target;
		// findRequiredViewAsType throws if the id is missing from source or the view is not of the
		// given class; the quoted text only names the field in that error.
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmoothRefreshLayout.class);
		target.lotteryHallTitleView = Utils.findRequiredViewAsType(source, R.id.lotteryHallTitleView, "field 'lotteryHallTitleView'", LotteryHallTitleView.class);
		target.lotteryHallScroolView = Utils.findRequiredViewAsType(source, R.id.lotteryHallScroolView, "field 'lotteryHallScroolView'", LotteryHallScrollView.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
		target.floatingFrameLayout = Utils.findRequiredViewAsType(source, R.id.floatingFrameLayout, "field 'floatingFrameLayout'", FloatingFrameLayout.class);
		target.floatingCardFrameLayout = Utils.findRequiredViewAsType(source, R.id.floatingCardFrameLayout, "field 'floatingCardFrameLayout'", FloatingCardFrameLayout.class);
		target.buyHallMainLayout = Utils.findRequiredViewAsType(source, R.id.buyHallMainLayout, "field 'buyHallMainLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BuyActivity target = this.target;
		// A second call finds target already null and fails here instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.refreshLayout = null;
		target.lotteryHallTitleView = null;
		target.lotteryHallScroolView = null;
		target.container = null;
		target.floatingFrameLayout = null;
		target.floatingCardFrameLayout = null;
		target.buyHallMainLayout = null;
	}
}
