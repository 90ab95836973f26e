/*
 * Binds ChangeBankCardActivity's thirteen view fields to views found by resource id and clears
 * them again on unbind; the injected bank popup and the plain data fields are left untouched.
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

public class ChangeBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; its being null marks a finished binding.
   */
  private ChangeBankCardActivity target;

  @UiThread
  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target) {
    // Searching from the decor view covers the activity's full window, so this form needs the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankCardActivity_ViewBinding(ChangeBankCardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field in the
    // message.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.bindCard = Utils.findRequiredViewAsType(source, R.id.bindCard, "field 'bindCard'", LinearLayout.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.imgClearPassBanknum = Utils.findRequiredViewAsType(source, R.id.imgClearPassBanknum, "field 'imgClearPassBanknum'", ImageView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
  }

  /**
   * Subclasses overriding unbind are expected to call this version so the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangeBankCardActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views; any code reading them afterwards gets null.
    target.userName = null;
    target.bindCard = null;
    target.cardName = null;
    target.cardNum = null;
    target.container = null;
    target.imgClearPassBanknum = null;
    target.topCenterLayout = null;
    target.topImageViewUp = null;
    target.topCenterTitle = null;
    target.topTitleText = null;
    target.topSelectBtn = null;
    target.backFinishBtn = null;
    target.btn_confirm = null;
  }
}
