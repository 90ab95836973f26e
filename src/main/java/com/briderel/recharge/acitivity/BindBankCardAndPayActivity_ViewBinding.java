/*
 * Connects each view field of BindBankCardAndPayActivity to the view with the matching resource
 * ID, and clears those fields again on unbind. The constructors look the views up beneath a root
 * view, which defaults to the activity window's decor view. The layout must therefore already be
 * set, as onCreate does with setContentView before ButterKnife.bind. unbind can succeed only once
 * per instance; afterwards the fields are null.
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

public class BindBankCardAndPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private BindBankCardAndPayActivity target;

  /**
   * Uses the decor view, the top of the window's view hierarchy, so any view in the content layout
   * can be found.
   */
  @UiThread
  public BindBankCardAndPayActivity_ViewBinding(BindBankCardAndPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns all 28 fields in one pass; when a source view is given explicitly, IDs are searched
   * only beneath it.
   */
  @UiThread
  public BindBankCardAndPayActivity_ViewBinding(BindBankCardAndPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field through its description string, when the ID
    // is absent or the view has another type. Layout and field types must therefore agree, e.g.
    // backFinishBtn must be a Button.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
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
    // btnYanZhengMa is bound as a TextView, not a Button, yet it still receives the activity's
    // click listener like the other tappable views.
    target.btnYanZhengMa = Utils.findRequiredViewAsType(source, R.id.btnYanZhengMa, "field 'btnYanZhengMa'", TextView.class);
    target.yanZhengMaLine = Utils.findRequiredViewAsType(source, R.id.yanZhengMaLine, "field 'yanZhengMaLine'", TextView.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realNameText, "field 'realNameText'", TextView.class);
    target.personIdCardEdit = Utils.findRequiredViewAsType(source, R.id.personIdCardEdit, "field 'personIdCardEdit'", EditText.class);
    target.bankCardIdEdit = Utils.findRequiredViewAsType(source, R.id.bankCardIdEdit, "field 'bankCardIdEdit'", EditText.class);
    target.bankNameText = Utils.findRequiredViewAsType(source, R.id.bankNameText, "field 'bankNameText'", TextView.class);
    target.userMobileId = Utils.findRequiredViewAsType(source, R.id.userMobileId, "field 'userMobileId'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", RelativeLayout.class);
    target.completeBinding = Utils.findRequiredViewAsType(source, R.id.completeBinding, "field 'completeBinding'", Button.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
    target.safetyCodeText = Utils.findRequiredViewAsType(source, R.id.safetyCodeText, "field 'safetyCodeText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are nulled, so the null check
    // makes any later call fail.
    BindBankCardAndPayActivity target = this.target;
    // A repeated unbind throws instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 28 view fields is set to null, releasing the activity's references to its views.
    target.backFinishBtn = null;
    target.topSelectBtn = null;
    target.topImageViewUp = null;
    target.topTitleText = null;
    target.topCenterTitle = null;
    target.topCenterLayout = null;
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
  }
}
