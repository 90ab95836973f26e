/*
 * Connects the footer's fields to views found under source by id, and routes clicks on the screen
 * button to onViewClicked through a debouncing click listener. The required lookups fail with an
 * error quoting the field text if an id is missing from the layout. unbind nulls every bound field
 * and then detaches the click listener. It may run only once, since target is cleared on the first
 * call.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.QmcListView;

public class AnalysisYaPanFooter_ViewBinding implements Unbinder {
  private AnalysisYaPanFooter target;

  /**
   * Held apart from target.screenBtn so unbind can still remove the listener after the target's
   * fields are cleared.
   */
  private View screenBtnView;

  @UiThread
  public AnalysisYaPanFooter_ViewBinding(AnalysisYaPanFooter target) {
    this(target, target);
  }

  @UiThread
  public AnalysisYaPanFooter_ViewBinding(final AnalysisYaPanFooter target, View source) {
    this.target = target;

    View view;
    target.yaPanFooter = Utils.findRequiredViewAsType(source, R.id.yaPanFooterLayout, "field 'yaPanFooter'", LinearLayout.class);
    // Looked up as a plain View first so the same reference serves both the cast into screenBtn
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.screenBtn, "field 'screenBtn' and method 'onViewClicked'");
    target.screenBtn = Utils.castView(view, R.id.screenBtn, "field 'screenBtn'", RelativeLayout.class);
    screenBtnView = view;
    // The debouncing listener filters rapid repeat clicks, so fast taps do not open the dialog
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.winTitle = Utils.findRequiredViewAsType(source, R.id.winTitle, "field 'winTitle'", TextView.class);
    target.drawTitle = Utils.findRequiredViewAsType(source, R.id.drawTitle, "field 'drawTitle'", TextView.class);
    target.lossTitle = Utils.findRequiredViewAsType(source, R.id.lossTitle, "field 'lossTitle'", TextView.class);
    target.winOdds = Utils.findRequiredViewAsType(source, R.id.winOdds, "field 'winOdds'", TextView.class);
    target.drawOdds = Utils.findRequiredViewAsType(source, R.id.drawOdds, "field 'drawOdds'", TextView.class);
    target.lossOdds = Utils.findRequiredViewAsType(source, R.id.lossOdds, "field 'lossOdds'", TextView.class);
    target.pkListView = Utils.findRequiredViewAsType(source, R.id.pkListView, "field 'pkListView'", QmcListView.class);
    target.changePkListView = Utils.findRequiredViewAsType(source, R.id.changePkListView, "field 'changePkListView'", QmcListView.class);
    target.pkName = Utils.findRequiredViewAsType(source, R.id.pkName, "field 'pkName'", TextView.class);
    target.changePkNoDataView = Utils.findRequiredViewAsType(source, R.id.changePkNoDataView, "field 'changePkNoDataView'", TextView.class);
    target.pkNoDataView = Utils.findRequiredViewAsType(source, R.id.pkNoDataView, "field 'pkNoDataView'", TextView.class);
    target.oddsTips = Utils.findRequiredViewAsType(source, R.id.oddsTips, "field 'oddsTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisYaPanFooter target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yaPanFooter = null;
    target.screenBtn = null;
    target.winTitle = null;
    target.drawTitle = null;
    target.lossTitle = null;
    target.winOdds = null;
    target.drawOdds = null;
    target.lossOdds = null;
    target.pkListView = null;
    target.changePkListView = null;
    target.pkName = null;
    target.changePkNoDataView = null;
    target.pkNoDataView = null;
    target.oddsTips = null;

    // Removing the listener stops later clicks from reaching a footer whose fields are already
    // null.
    screenBtnView.setOnClickListener(null);
    screenBtnView = null;
  }
}
