/*
 * Assigns the six TextView fields of a TeamStateViewHolder from its item view, and clears them
 * again in unbind. The constructor looks up each view by id inside source and writes it straight
 * into the holder's fields. unbind drops its own reference to the holder before nulling those
 * fields. Each binding object therefore supports one constructor call followed by at most one
 * successful unbind.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisLineupExpandListAdapter$TeamStateViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnalysisLineupExpandListAdapter.TeamStateViewHolder target;

  @UiThread
  public AnalysisLineupExpandListAdapter$TeamStateViewHolder_ViewBinding(
      AnalysisLineupExpandListAdapter.TeamStateViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is absent from
    // source or the view is not a TextView. A layout missing any of these six ids therefore cannot
    // be bound.
    target.homeValue = Utils.findRequiredViewAsType(source, R.id.homeValue, "field 'homeValue'", TextView.class);
    target.guestValue = Utils.findRequiredViewAsType(source, R.id.guestValue, "field 'guestValue'", TextView.class);
    target.homeAge = Utils.findRequiredViewAsType(source, R.id.homeAge, "field 'homeAge'", TextView.class);
    target.guestAge = Utils.findRequiredViewAsType(source, R.id.guestAge, "field 'guestAge'", TextView.class);
    target.homeHeight = Utils.findRequiredViewAsType(source, R.id.homeHeight, "field 'homeHeight'", TextView.class);
    target.guestHeight = Utils.findRequiredViewAsType(source, R.id.guestHeight, "field 'guestHeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLineupExpandListAdapter.TeamStateViewHolder target = this.target;
    // A second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeValue = null;
    target.guestValue = null;
    target.homeAge = null;
    target.guestAge = null;
    target.homeHeight = null;
    target.guestHeight = null;
  }
}
