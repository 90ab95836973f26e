/*
 * Connects a YaPanKellyAdapter.ItemViewHolder to its row view by assigning eight TextView fields
 * from their view ids, and later clears them. The constructor is meant for the UI thread, and
 * unbind can succeed only once.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class YaPanKellyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private YaPanKellyAdapter.ItemViewHolder target;

  @UiThread
  public YaPanKellyAdapter$ItemViewHolder_ViewBinding(YaPanKellyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not a
    // TextView. The quoted field name appears in that error.
    target.company = Utils.findRequiredViewAsType(source, R.id.text_company, "field 'company'", TextView.class);
    target.sheng = Utils.findRequiredViewAsType(source, R.id.init_sheng_cent, "field 'sheng'", TextView.class);
    target.ping = Utils.findRequiredViewAsType(source, R.id.init_ping_cent, "field 'ping'", TextView.class);
    target.fu = Utils.findRequiredViewAsType(source, R.id.init_fu_cent, "field 'fu'", TextView.class);
    target.kellySheng = Utils.findRequiredViewAsType(source, R.id.kelly_sheng_cent, "field 'kellySheng'", TextView.class);
    target.kellyPing = Utils.findRequiredViewAsType(source, R.id.kelly_ping_cent, "field 'kellyPing'", TextView.class);
    target.kellyFu = Utils.findRequiredViewAsType(source, R.id.kelly_fu_cent, "field 'kellyFu'", TextView.class);
    target.returnRates = Utils.findRequiredViewAsType(source, R.id.returnRates, "field 'returnRates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaPanKellyAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    // Target is cleared before the fields, so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.sheng = null;
    target.ping = null;
    target.fu = null;
    target.kellySheng = null;
    target.kellyPing = null;
    target.kellyFu = null;
    target.returnRates = null;
  }
}
