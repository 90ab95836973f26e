/*
 * Binds a HomeRecordItemViewHolder to its inflated row by finding five views by id and assigning
 * them to the holder's fields. unbind reverses this by nulling each field and the stored target.
 * Because target is cleared first, calling unbind a second time throws instead of touching the
 * holder.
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

public class AnalysisRecordExpandListAdapter$HomeRecordItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisRecordExpandListAdapter.HomeRecordItemViewHolder target;

  @UiThread
  public AnalysisRecordExpandListAdapter$HomeRecordItemViewHolder_ViewBinding(AnalysisRecordExpandListAdapter.HomeRecordItemViewHolder target, View source) {
    this.target = target;

    // Lookup throws, naming the field, when the id is absent from source or the view is not the
    // requested type. A layout missing any of these ids fails here at construction.
    target.homeRecordChildList = Utils.findRequiredViewAsType(source, R.id.homeRecordChildList, "field 'homeRecordChildList'", LinearLayout.class);
    target.homeTeamRecord = Utils.findRequiredViewAsType(source, R.id.homeTeamRecord, "field 'homeTeamRecord'", TextView.class);
    target.guestTeamRecord = Utils.findRequiredViewAsType(source, R.id.guestTeamRecord, "field 'guestTeamRecord'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
    target.recordBottomLayout = Utils.findRequiredViewAsType(source, R.id.recordBottomLayout, "field 'recordBottomLayout'", FrameLayout.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AnalysisRecordExpandListAdapter.HomeRecordItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.homeRecordChildList = null;
    target.homeTeamRecord = null;
    target.guestTeamRecord = null;
    target.noDataView = null;
    target.recordBottomLayout = null;
  }
}
