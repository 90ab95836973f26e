/*
 * Assigns the sixteen TextView fields of a TeamValueViewHolder from its item view and releases
 * them in unbind. The fields hold an age and a value for home and guest at each of four positions:
 * forward, midfield, guard and keeper. Every lookup is independent, so their order does not affect
 * the result. unbind copies the holder reference, clears the stored reference, and then nulls
 * every field. After that, the holder's bindBean would reach null views, so it must not be called
 * on an unbound holder.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisLineupExpandListAdapter$TeamValueViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after the first unbind, which lets a repeated call be
   * rejected.
   */
  private AnalysisLineupExpandListAdapter.TeamValueViewHolder target;

  @UiThread
  public AnalysisLineupExpandListAdapter$TeamValueViewHolder_ViewBinding(
      AnalysisLineupExpandListAdapter.TeamValueViewHolder target, View source) {
    // The holder is stored before the lookups so that unbind later clears the same object whose
    // fields were set.
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view is not a
    // TextView. The holder's layout must therefore contain all sixteen ids.
    target.homeForwardAge = Utils.findRequiredViewAsType(source, R.id.homeForwardAge, "field 'homeForwardAge'", TextView.class);
    target.homeForwardValue = Utils.findRequiredViewAsType(source, R.id.homeForwardValue, "field 'homeForwardValue'", TextView.class);
    target.guestForwardAge = Utils.findRequiredViewAsType(source, R.id.guestForwardAge, "field 'guestForwardAge'", TextView.class);
    target.guestForwardValue = Utils.findRequiredViewAsType(source, R.id.guestForwardValue, "field 'guestForwardValue'", TextView.class);
    target.homeMidAge = Utils.findRequiredViewAsType(source, R.id.homeMidAge, "field 'homeMidAge'", TextView.class);
    target.homeMidValue = Utils.findRequiredViewAsType(source, R.id.homeMidValue, "field 'homeMidValue'", TextView.class);
    target.guestMidAge = Utils.findRequiredViewAsType(source, R.id.guestMidAge, "field 'guestMidAge'", TextView.class);
    target.guestMidValue = Utils.findRequiredViewAsType(source, R.id.guestMidValue, "field 'guestMidValue'", TextView.class);
    target.homeGuardAge = Utils.findRequiredViewAsType(source, R.id.homeGuardAge, "field 'homeGuardAge'", TextView.class);
    target.homeGuardValue = Utils.findRequiredViewAsType(source, R.id.homeGuardValue, "field 'homeGuardValue'", TextView.class);
    target.guestGuardAge = Utils.findRequiredViewAsType(source, R.id.guestGuardAge, "field 'guestGuardAge'", TextView.class);
    target.guestGuardValue = Utils.findRequiredViewAsType(source, R.id.guestGuardValue, "field 'guestGuardValue'", TextView.class);
    target.homeKeeperAge = Utils.findRequiredViewAsType(source, R.id.homeKeeperAge, "field 'homeKeeperAge'", TextView.class);
    target.homeKeeperValue = Utils.findRequiredViewAsType(source, R.id.homeKeeperValue, "field 'homeKeeperValue'", TextView.class);
    target.guestKeeperAge = Utils.findRequiredViewAsType(source, R.id.guestKeeperAge, "field 'guestKeeperAge'", TextView.class);
    target.guestKeeperValue = Utils.findRequiredViewAsType(source, R.id.guestKeeperValue, "field 'guestKeeperValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the stored reference is cleared before the fields are
    // touched. Any later call then stops at the null check.
    AnalysisLineupExpandListAdapter.TeamValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen assignments mirror the constructor's, so the holder keeps no view after this
    // point.
    target.homeForwardAge = null;
    target.homeForwardValue = null;
    target.guestForwardAge = null;
    target.guestForwardValue = null;
    target.homeMidAge = null;
    target.homeMidValue = null;
    target.guestMidAge = null;
    target.guestMidValue = null;
    target.homeGuardAge = null;
    target.homeGuardValue = null;
    target.guestGuardAge = null;
    target.guestGuardValue = null;
    target.homeKeeperAge = null;
    target.homeKeeperValue = null;
    target.guestKeeperAge = null;
    target.guestKeeperValue = null;
  }
}
