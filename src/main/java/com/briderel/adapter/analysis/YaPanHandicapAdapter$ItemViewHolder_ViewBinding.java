/*
 * Connects YaPanHandicapAdapter.ItemViewHolder to its row by looking up each view id in the
 * inflated row and assigning it to the matching field. unbind clears those fields so the holder
 * drops its view references. thirdArrow is looked up before secondArrow here, but each lookup is
 * independent, so the order has no effect.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class YaPanHandicapAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private YaPanHandicapAdapter.ItemViewHolder target;

  @UiThread
  public YaPanHandicapAdapter$ItemViewHolder_ViewBinding(YaPanHandicapAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, raises IllegalStateException naming the
    // field.
    target.company = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'company'", TextView.class);
    target.shengRate = Utils.findRequiredViewAsType(source, R.id.init_sheng_cent, "field 'shengRate'", TextView.class);
    target.pingRate = Utils.findRequiredViewAsType(source, R.id.init_ping_cent, "field 'pingRate'", TextView.class);
    target.fuRate = Utils.findRequiredViewAsType(source, R.id.init_fu_cent, "field 'fuRate'", TextView.class);
    target.nowShengRate = Utils.findRequiredViewAsType(source, R.id.current_sheng_cent, "field 'nowShengRate'", TextView.class);
    target.nowPingRate = Utils.findRequiredViewAsType(source, R.id.current_ping_cent, "field 'nowPingRate'", TextView.class);
    target.nowFuRate = Utils.findRequiredViewAsType(source, R.id.current_fu_cent, "field 'nowFuRate'", TextView.class);
    target.firstArrow = Utils.findRequiredViewAsType(source, R.id.first_arrow, "field 'firstArrow'", TextView.class);
    target.thirdArrow = Utils.findRequiredViewAsType(source, R.id.three_arrow, "field 'thirdArrow'", TextView.class);
    target.secondArrow = Utils.findRequiredViewAsType(source, R.id.second_arrow, "field 'secondArrow'", TextView.class);
    target.turnArrow = Utils.findRequiredView(source, R.id.turnArrow, "field 'turnArrow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YaPanHandicapAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were set, including the swapped arrow pair.
    target.company = null;
    target.shengRate = null;
    target.pingRate = null;
    target.fuRate = null;
    target.nowShengRate = null;
    target.nowPingRate = null;
    target.nowFuRate = null;
    target.firstArrow = null;
    target.thirdArrow = null;
    target.secondArrow = null;
    target.turnArrow = null;
  }
}
