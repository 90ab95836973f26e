/*
 * Binds the lineup holder's one list and its no-data text from the item view, and clears both in
 * unbind. unbind may succeed only once per binding object.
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

public class AnalysisLineupExpandListAdapter$lineupItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisLineupExpandListAdapter.lineupItemViewHolder target;

  @UiThread
  public AnalysisLineupExpandListAdapter$lineupItemViewHolder_ViewBinding(
      AnalysisLineupExpandListAdapter.lineupItemViewHolder target, View source) {
    this.target = target;

    // The lookup throws if lineupChildList is missing or is not a QmcListView.
    target.lineupChildList = Utils.findRequiredViewAsType(source, R.id.lineupChildList, "field 'lineupChildList'", QmcListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLineupExpandListAdapter.lineupItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first makes any repeated call fail at the check above.
    this.target = null;

    target.lineupChildList = null;
    target.noDataView = null;
  }
}
