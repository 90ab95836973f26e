/*
 * Connects a GuestFutureItemViewHolder to its inflated row. The constructor looks up the guest
 * future list and the no-data text by id and stores them on the holder, and unbind clears them
 * again. unbind can run only once per binding.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisRecordExpandListAdapter$GuestFutureItemViewHolder_ViewBinding implements Unbinder {
  private AnalysisRecordExpandListAdapter.GuestFutureItemViewHolder target;

  @UiThread
  public AnalysisRecordExpandListAdapter$GuestFutureItemViewHolder_ViewBinding(AnalysisRecordExpandListAdapter.GuestFutureItemViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a LinearLayout; the quoted field
    // name ends up in the error message.
    target.guestFutureChildList = Utils.findRequiredViewAsType(source, R.id.guestFutureChildList, "field 'guestFutureChildList'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    AnalysisRecordExpandListAdapter.GuestFutureItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestFutureChildList = null;
    target.noDataView = null;
  }
}
