/*
 * Assigns the injury holder's two QmcListView lists and two no-data TextViews from the item view,
 * and nulls them again in unbind. The holder's bindBean toggles one list and one text per side, so
 * all four must be present together.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.QmcListView;

public class AnalysisLineupExpandListAdapter$injuresItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is cleared by unbind, and a second call sees null and throws.
   */
  private AnalysisLineupExpandListAdapter.injuresItemViewHolder target;

  @UiThread
  public AnalysisLineupExpandListAdapter$injuresItemViewHolder_ViewBinding(
      AnalysisLineupExpandListAdapter.injuresItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a QmcListView, makes this lookup throw with the field's
    // name.
    target.homeInjuresChildList = Utils.findRequiredViewAsType(source, R.id.homeInjuresChildList, "field 'homeInjuresChildList'", QmcListView.class);
    target.guestInjuresChildList = Utils.findRequiredViewAsType(source, R.id.guestInjuresChildList, "field 'guestInjuresChildList'", QmcListView.class);
    target.homeNoDataView = Utils.findRequiredViewAsType(source, R.id.homeNoDataView, "field 'homeNoDataView'", TextView.class);
    target.guestNoDataView = Utils.findRequiredViewAsType(source, R.id.guestNoDataView, "field 'guestNoDataView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLineupExpandListAdapter.injuresItemViewHolder target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeInjuresChildList = null;
    target.guestInjuresChildList = null;
    target.homeNoDataView = null;
    target.guestNoDataView = null;
  }
}
