/*
 * Connects a LiveItemViewHolder to its row view. The constructor finds each of the five views in
 * source by id and stores it in the matching holder field. unbind clears those fields and the held
 * target so the views are no longer referenced from here.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.QmcListView;

public class AnalysisLiveExpandListAdapter$LiveItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisLiveExpandListAdapter.LiveItemViewHolder target;

  @UiThread
  public AnalysisLiveExpandListAdapter$LiveItemViewHolder_ViewBinding(AnalysisLiveExpandListAdapter.LiveItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message, so a layout without one of these ids fails when the holder is
    // created.
    target.zqLiveListView = Utils.findRequiredViewAsType(source, R.id.zqLiveListView, "field 'zqLiveListView'", QmcListView.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", TextView.class);
    target.endTimeLine = Utils.findRequiredViewAsType(source, R.id.endTimeLine, "field 'endTimeLine'", ImageView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLiveExpandListAdapter.LiveItemViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail at this check instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zqLiveListView = null;
    target.endView = null;
    target.endTimeLine = null;
    target.startView = null;
    target.noDataView = null;
  }
}
