/*
 * Looks up the five views a GuestRecordItemViewHolder uses in its inflated row and writes them
 * into the holder's fields, then nulls the same fields when unbind runs. Calls must follow the
 * order construct once, then unbind at most once: a second unbind finds target already null and
 * throws IllegalStateException.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisRecordExpandListAdapter$GuestRecordItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisRecordExpandListAdapter.GuestRecordItemViewHolder target;

  @UiThread
  public AnalysisRecordExpandListAdapter$GuestRecordItemViewHolder_ViewBinding(AnalysisRecordExpandListAdapter.GuestRecordItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from source or the found view has
    // another type. A layout lacking any of these ids therefore fails while binding rather than
    // later.
    target.guestRecordChildList = Utils.findRequiredViewAsType(source, R.id.guestRecordChildList, "field 'guestRecordChildList'", LinearLayout.class);
    target.homeTeamRecord = Utils.findRequiredViewAsType(source, R.id.homeTeamRecord, "field 'homeTeamRecord'", TextView.class);
    target.guestTeamRecord = Utils.findRequiredViewAsType(source, R.id.guestTeamRecord, "field 'guestTeamRecord'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
    target.recordBottomLayout = Utils.findRequiredViewAsType(source, R.id.recordBottomLayout, "field 'recordBottomLayout'", FrameLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AnalysisRecordExpandListAdapter.GuestRecordItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestRecordChildList = null;
    target.homeTeamRecord = null;
    target.guestTeamRecord = null;
    target.noDataView = null;
    target.recordBottomLayout = null;
  }
}
