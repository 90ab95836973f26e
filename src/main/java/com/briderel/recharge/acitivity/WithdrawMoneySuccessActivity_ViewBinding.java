/*
 * Binds the views of WithdrawMoneySuccessActivity into its fields by resource ID, and clears them
 * again in unbind. The target must be non-null when unbind is called.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.recharge.R;

public class WithdrawMoneySuccessActivity_ViewBinding implements Unbinder {
  private WithdrawMoneySuccessActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public WithdrawMoneySuccessActivity_ViewBinding(WithdrawMoneySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType looks up one ID under source and casts it to the given class. It
   * throws if the view is absent or of another type, and the quoted field name goes into that
   * error.
   */
  @UiThread
  public WithdrawMoneySuccessActivity_ViewBinding(WithdrawMoneySuccessActivity target, View source) {
    this.target = target;

    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.textWithdrawalSuccessValue = Utils.findRequiredViewAsType(source, R.id.textWithdrawalSuccessValue, "field 'textWithdrawalSuccessValue'", TextView.class);
    target.textBalanceSuccessValue = Utils.findRequiredViewAsType(source, R.id.textBalanceSuccessValue, "field 'textBalanceSuccessValue'", TextView.class);
    target.textDrawBalanceSuccessValue = Utils.findRequiredViewAsType(source, R.id.textDrawBalanceSuccessValue, "field 'textDrawBalanceSuccessValue'", TextView.class);
    target.rebackPersonalCenterBtn = Utils.findRequiredViewAsType(source, R.id.rebackPersonalCenterBtn, "field 'rebackPersonalCenterBtn'", TextView.class);
    target.rechargeDescription = Utils.findRequiredViewAsType(source, R.id.rechargeDescription, "field 'rechargeDescription'", TextView.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException instead of clearing
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind fails fast.
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views after
    // unbinding.
    target.backFinishBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.textWithdrawalSuccessValue = null;
    target.textBalanceSuccessValue = null;
    target.textDrawBalanceSuccessValue = null;
    target.rebackPersonalCenterBtn = null;
    target.rechargeDescription = null;
  }
}
