/*
 * ButterKnife binding for BaseAnalysisListLayout. The constructor looks up analysis_list in the
 * source view and assigns it to mRecyclerView, and fails if the view is missing or is not a
 * RecyclerView. unbind clears the field.
 */
package com.briderel.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class BaseAnalysisListLayout_ViewBinding implements Unbinder {
  private BaseAnalysisListLayout target;

  @UiThread
  public BaseAnalysisListLayout_ViewBinding(BaseAnalysisListLayout target) {
    this(target, target);
  }

  @UiThread
  public BaseAnalysisListLayout_ViewBinding(BaseAnalysisListLayout target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.analysis_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAnalysisListLayout target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
