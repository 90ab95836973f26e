/*
 * Looks up each view of the bank-card binding and payment screen by resource id and stores it in
 * the matching field of the activity, then clears those fields again on unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root view given to it. Binding must happen after the layout is set, because every lookup is
 * required and throws IllegalStateException when the id is absent. After unbind the object holds
 * no activity and cannot be unbound a second time.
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

/**
 * Writes straight into the activity's fields, so those fields must not be private for this class
 * to compile, and their declared types must match the classes requested below.
 */
public class CommonBindBankCardAndPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; null marks a binding that has already been
   * released.
   */
  private CommonBindBankCardAndPayActivity target;

  @UiThread
  public CommonBindBankCardAndPayActivity_ViewBinding(CommonBindBankCardAndPayActivity target) {
    // Delegates with the window's decor view as root, so views are searched across the whole
    // window content; before setContentView none of the ids exist and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonBindBankCardAndPayActivity_ViewBinding(CommonBindBankCardAndPayActivity target,
      View source) {
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class; a missing view
    // or a view of another class raises IllegalStateException, and the quoted field name appears
    // in that message.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.chuXuCard = Utils.findRequiredViewAsType(source, R.id.chuXuCard, "field 'chuXuCard'", TextView.class);
    target.creditCard = Utils.findRequiredViewAsType(source, R.id.creditCard, "field 'creditCard'", TextView.class);
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.selectMonth, "field 'selectMonth'", LinearLayout.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.monthText, "field 'monthText'", TextView.class);
    target.selectYear = Utils.findRequiredViewAsType(source, R.id.selectYear, "field 'selectYear'", LinearLayout.class);
    target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
    target.cardValidityLine = Utils.findRequiredViewAsType(source, R.id.cardValidityLine, "field 'cardValidityLine'", ImageView.class);
    target.cardValidityLayout = Utils.findRequiredViewAsType(source, R.id.cardValidityLayout, "field 'cardValidityLayout'", LinearLayout.class);
    target.safetyCodeLine = Utils.findRequiredViewAsType(source, R.id.safetyCodeLine, "field 'safetyCodeLine'", ImageView.class);
    target.safetyCodeLayout = Utils.findRequiredViewAsType(source, R.id.safetyCodeLayout, "field 'safetyCodeLayout'", RelativeLayout.class);
    target.btnYanZhengMa = Utils.findRequiredViewAsType(source, R.id.btnYanZhengMa, "field 'btnYanZhengMa'", TextView.class);
    // yanZhengMaLine is requested as a TextView, unlike the other separator lines, which are
    // ImageViews, so the layout element with this id must be a TextView or a subclass.
    target.yanZhengMaLine = Utils.findRequiredViewAsType(source, R.id.yanZhengMaLine, "field 'yanZhengMaLine'", TextView.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realNameText, "field 'realNameText'", TextView.class);
    target.personIdCardEdit = Utils.findRequiredViewAsType(source, R.id.personIdCardEdit, "field 'personIdCardEdit'", EditText.class);
    target.bankCardIdEdit = Utils.findRequiredViewAsType(source, R.id.bankCardIdEdit, "field 'bankCardIdEdit'", EditText.class);
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.bankNameText, "field 'bankNameText'", TextView.class);
    target.userMobileId = Utils.findRequiredViewAsType(source, R.id.userMobileId, "field 'userMobileId'", EditText.class);
    // container must be a LinearLayout in the layout; changing its type means changing this class
    // argument and the activity field type together.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", RelativeLayout.class);
    target.completeBinding = Utils.findRequiredViewAsType(source, R.id.completeBinding, "field 'completeBinding'", Button.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
    target.safetyCodeText = Utils.findRequiredViewAsType(source, R.id.safetyCodeText, "field 'safetyCodeText'", EditText.class);
    target.cardTypeList = Utils.findRequiredViewAsType(source, R.id.cardTypeList, "field 'cardTypeList'", RelativeLayout.class);
    target.verificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.verificationCodeLayout, "field 'verificationCodeLayout'", RelativeLayout.class);
    target.verificationCodeLine = Utils.findRequiredViewAsType(source, R.id.verificationCodeLine, "field 'verificationCodeLine'", ImageView.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", ImageView.class);
    target.imgClearBankNo = Utils.findRequiredViewAsType(source, R.id.imgClearBankNo, "field 'imgClearBankNo'", ImageView.class);
    target.imgClearPhoneNo = Utils.findRequiredViewAsType(source, R.id.imgClearPhoneNo, "field 'imgClearPhoneNo'", ImageView.class);
  }

  /**
   * Drops every view reference held by the activity, so the views are no longer reachable through
   * it; subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommonBindBankCardAndPayActivity target = this.target;
    // The target is copied to a local before the field is cleared so the lines below can still
    // null its views; a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here; a field added there but not here stays
    // referenced after unbind.
    target.backFinishBtn = null;
    target.topSelectBtn = null;
    target.topImageViewUp = null;
    target.topTitleText = null;
    target.chuXuCard = null;
    target.creditCard = null;
    target.selectMonth = null;
    target.monthText = null;
    target.selectYear = null;
    target.yearText = null;
    target.cardValidityLine = null;
    target.cardValidityLayout = null;
    target.safetyCodeLine = null;
    target.safetyCodeLayout = null;
    target.btnYanZhengMa = null;
    target.yanZhengMaLine = null;
    target.realNameText = null;
    target.personIdCardEdit = null;
    target.bankCardIdEdit = null;
    target.bankNameText = null;
    target.userMobileId = null;
    target.container = null;
    target.bankName = null;
    target.completeBinding = null;
    target.verificationCode = null;
    target.safetyCodeText = null;
    target.cardTypeList = null;
    target.verificationCodeLayout = null;
    target.verificationCodeLine = null;
    target.line_two = null;
    target.imgClearBankNo = null;
    target.imgClearPhoneNo = null;
  }
}
