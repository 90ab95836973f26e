/*
 * Binds the five views of the payment result screen into the activity's fields and clears them on
 * unbind. ButterKnife.bind in that activity's onCreate creates this object. Every lookup is
 * required, so the layout must contain all five ids with matching view types.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.recharge.R;

public class EcoQuickPayResultActivity_ViewBinding implements Unbinder {
  private EcoQuickPayResultActivity target;

  @UiThread
  public EcoQuickPayResultActivity_ViewBinding(EcoQuickPayResultActivity target) {
    // Uses the window's decor view, so it must run after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EcoQuickPayResultActivity_ViewBinding(EcoQuickPayResultActivity target, View source) {
    this.target = target;

    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.orderIdTv, "field 'orderIdTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcoQuickPayResultActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFinishBtn = null;
    target.amountTv = null;
    target.payTimeTv = null;
    target.orderIdTv = null;
    target.confirmBtn = null;
  }
}
