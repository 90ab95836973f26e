/*
 * Resolves the five views a RecordItemViewHolder needs from its inflated row and stores them on
 * the holder, and unbind nulls those fields and the target. The binding is meant for one construct
 * and at most one unbind; a second unbind throws IllegalStateException.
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

public class AnalysisRecordExpandListAdapter$RecordItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisRecordExpandListAdapter.RecordItemViewHolder target;

  @UiThread
  public AnalysisRecordExpandListAdapter$RecordItemViewHolder_ViewBinding(AnalysisRecordExpandListAdapter.RecordItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is of
    // another type, so a layout lacking one of these ids fails here.
    target.recordChildList = Utils.findRequiredViewAsType(source, R.id.recordChildList, "field 'recordChildList'", LinearLayout.class);
    target.homeTeamRecord = Utils.findRequiredViewAsType(source, R.id.homeTeamRecord, "field 'homeTeamRecord'", TextView.class);
    target.guestTeamRecord = Utils.findRequiredViewAsType(source, R.id.guestTeamRecord, "field 'guestTeamRecord'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
    target.recordBottomLayout = Utils.findRequiredViewAsType(source, R.id.recordBottomLayout, "field 'recordBottomLayout'", FrameLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AnalysisRecordExpandListAdapter.RecordItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordChildList = null;
    target.homeTeamRecord = null;
    target.guestTeamRecord = null;
    target.noDataView = null;
    target.recordBottomLayout = null;
  }
}
