/*
 * Connects the withdrawal screen's bound fields to their views. The constructor looks up each id
 * under the given root view and assigns the view straight to the activity's field, and unbind sets
 * the same fields back to null. ButterKnife.bind(activity) builds this class with the window's
 * decor view as root, so binding must happen after setContentView.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.recharge.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private WithdrawMoneyActivity target;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the ButterKnife
    // helper throw, naming the field in the message. The fields are assigned directly, which is
    // why the activity cannot declare them private.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.imageBonusIncrease = Utils.findRequiredViewAsType(source, R.id.imageBonusIncrease, "field 'imageBonusIncrease'", ImageView.class);
    target.text_drawBalance_value = Utils.findRequiredViewAsType(source, R.id.text_drawBalance_value, "field 'text_drawBalance_value'", TextView.class);
    target.bindBankLayout = Utils.findRequiredViewAsType(source, R.id.bindBankLayout, "field 'bindBankLayout'", RelativeLayout.class);
    target.text_bank_value = Utils.findRequiredViewAsType(source, R.id.text_bank_value, "field 'text_bank_value'", TextView.class);
    target.edit_withdrawal_num = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_num, "field 'edit_withdrawal_num'", EditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    target.textExplain = Utils.findRequiredViewAsType(source, R.id.textExplain, "field 'textExplain'", TextView.class);
    target.bankCardNotify = Utils.findRequiredViewAsType(source, R.id.bankCardNotify, "field 'bankCardNotify'", LinearLayout.class);
    target.imgClearAmount = Utils.findRequiredViewAsType(source, R.id.imgClearAmount, "field 'imgClearAmount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its view tree; any later use of
    // these fields finds null.
    target.container = null;
    target.backFinishBtn = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.imageBonusIncrease = null;
    target.text_drawBalance_value = null;
    target.bindBankLayout = null;
    target.text_bank_value = null;
    target.edit_withdrawal_num = null;
    target.btn_confirm = null;
    target.textExplain = null;
    target.bankCardNotify = null;
    target.imgClearAmount = null;
  }
}
