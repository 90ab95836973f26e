/*
 * Binds the buy screen's views for ButterKnife: the constructor looks up each required view in the
 * source view, which defaults to the window's decor view, and assigns it to a target field. unbind
 * nulls the same fields and drops the target reference, so a second unbind throws.
 */
package com.briderel.activity.pass.local;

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

public class LocalPassBuyActivity_ViewBinding implements Unbinder {
  private LocalPassBuyActivity target;

  @UiThread
  public LocalPassBuyActivity_ViewBinding(LocalPassBuyActivity target) {
    // Without an explicit source, views are looked up from the whole window, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalPassBuyActivity_ViewBinding(LocalPassBuyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name appears in that error.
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
    LocalPassBuyActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and fails fast.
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
