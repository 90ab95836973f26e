/*
 * Fills a HomeFutureItemViewHolder's list container and no-data text from its inflated row, and
 * unbind nulls both fields again. A repeated unbind throws because target was already cleared.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisRecordExpandListAdapter$HomeFutureItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisRecordExpandListAdapter.HomeFutureItemViewHolder target;

  @UiThread
  public AnalysisRecordExpandListAdapter$HomeFutureItemViewHolder_ViewBinding(AnalysisRecordExpandListAdapter.HomeFutureItemViewHolder target, View source) {
    this.target = target;

    // Throws with this field name in the message if the id is not found or is not a LinearLayout.
    target.homeFutureChildList = Utils.findRequiredViewAsType(source, R.id.homeFutureChildList, "field 'homeFutureChildList'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AnalysisRecordExpandListAdapter.HomeFutureItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFutureChildList = null;
    target.noDataView = null;
  }
}
