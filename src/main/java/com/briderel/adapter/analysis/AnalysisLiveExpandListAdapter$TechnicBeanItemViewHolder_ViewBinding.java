/*
 * Connects a TechnicBeanItemViewHolder to its statistics row. The constructor looks up sixteen
 * text views, a home view and a guest view for each of eight statistics, and assigns them to the
 * holder's fields. unbind sets the same sixteen fields back to null. Both methods walk the same
 * field list, so a field added to one must also be added to the other.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisLiveExpandListAdapter$TechnicBeanItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
   */
  private AnalysisLiveExpandListAdapter.TechnicBeanItemViewHolder target;

  /**
   * Runs on the UI thread when the holder is created. Every lookup is required, so a layout that
   * lacks any of these ids fails here at construction and not later when statistics are bound.
   */
  @UiThread
  public AnalysisLiveExpandListAdapter$TechnicBeanItemViewHolder_ViewBinding(
      AnalysisLiveExpandListAdapter.TechnicBeanItemViewHolder target, View source) {
    this.target = target;

    target.homeHold = Utils.findRequiredViewAsType(source, R.id.homeHold, "field 'homeHold'", TextView.class);
    target.guestHold = Utils.findRequiredViewAsType(source, R.id.guestHold, "field 'guestHold'", TextView.class);
    target.homeShoot = Utils.findRequiredViewAsType(source, R.id.homeShoot, "field 'homeShoot'", TextView.class);
    target.guestShoot = Utils.findRequiredViewAsType(source, R.id.guestShoot, "field 'guestShoot'", TextView.class);
    target.homeHit = Utils.findRequiredViewAsType(source, R.id.homeHit, "field 'homeHit'", TextView.class);
    target.guestHit = Utils.findRequiredViewAsType(source, R.id.guestHit, "field 'guestHit'", TextView.class);
    target.homeOffside = Utils.findRequiredViewAsType(source, R.id.homeOffside, "field 'homeOffside'", TextView.class);
    target.guestOffside = Utils.findRequiredViewAsType(source, R.id.guestOffside, "field 'guestOffside'", TextView.class);
    target.homeCorner = Utils.findRequiredViewAsType(source, R.id.homeCorner, "field 'homeCorner'", TextView.class);
    target.guestCorner = Utils.findRequiredViewAsType(source, R.id.guestCorner, "field 'guestCorner'", TextView.class);
    target.homeFoul = Utils.findRequiredViewAsType(source, R.id.homeFoul, "field 'homeFoul'", TextView.class);
    target.guestFoul = Utils.findRequiredViewAsType(source, R.id.guestFoul, "field 'guestFoul'", TextView.class);
    target.homeYellowCard = Utils.findRequiredViewAsType(source, R.id.homeYellowCard, "field 'homeYellowCard'", TextView.class);
    target.guestYellowCard = Utils.findRequiredViewAsType(source, R.id.guestYellowCard, "field 'guestYellowCard'", TextView.class);
    target.homeRedCard = Utils.findRequiredViewAsType(source, R.id.homeRedCard, "field 'homeRedCard'", TextView.class);
    target.guestRedCard = Utils.findRequiredViewAsType(source, R.id.guestRedCard, "field 'guestRedCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLiveExpandListAdapter.TechnicBeanItemViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeHold = null;
    target.guestHold = null;
    target.homeShoot = null;
    target.guestShoot = null;
    target.homeHit = null;
    target.guestHit = null;
    target.homeOffside = null;
    target.guestOffside = null;
    target.homeCorner = null;
    target.guestCorner = null;
    target.homeFoul = null;
    target.guestFoul = null;
    target.homeYellowCard = null;
    target.guestYellowCard = null;
    target.homeRedCard = null;
    target.guestRedCard = null;
  }
}
