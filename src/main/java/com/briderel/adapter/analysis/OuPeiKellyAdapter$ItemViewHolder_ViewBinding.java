/*
 * Binds the eight text cells of a Kelly odds row to OuPeiKellyAdapter.ItemViewHolder and releases
 * them. The constructor looks up each required TextView in the row view and stores it in the
 * matching holder field. unbind nulls all eight fields after checking that it has not already run.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class OuPeiKellyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OuPeiKellyAdapter.ItemViewHolder target;

  @UiThread
  public OuPeiKellyAdapter$ItemViewHolder_ViewBinding(OuPeiKellyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing or is not a TextView, so the row layout
    // must contain all eight views.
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
    OuPeiKellyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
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
