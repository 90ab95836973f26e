/*
 * ButterKnife view binding for BankCardListActivity. The constructor looks up each bound view by
 * its id under a source view and assigns it to the matching activity field. unbind clears those
 * fields again.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.component.QmcListView;
import com.briderel.recharge.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    // An activity binds against its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.container_all_kind = Utils.findRequiredViewAsType(source, R.id.container_all_kind, "field 'container_all_kind'", RelativeLayout.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.addNewBankCard = Utils.findRequiredViewAsType(source, R.id.addNewBankCard, "field 'addNewBankCard'", RelativeLayout.class);
    target.ImmediateRecharge = Utils.findRequiredViewAsType(source, R.id.ImmediateRecharge, "field 'ImmediateRecharge'", Button.class);
    target.goToSet = Utils.findRequiredViewAsType(source, R.id.goToSet, "field 'goToSet'", TextView.class);
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    target.payPasswordEdit = Utils.findRequiredViewAsType(source, R.id.payPasswordEdit, "field 'payPasswordEdit'", EditText.class);
    target.cardInfoListView = Utils.findRequiredViewAsType(source, R.id.cardInfoListView, "field 'cardInfoListView'", QmcListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the window.
    target.backFinishBtn = null;
    target.topSelectBtn = null;
    target.container_all_kind = null;
    target.topImageViewUp = null;
    target.topTitleText = null;
    target.addNewBankCard = null;
    target.ImmediateRecharge = null;
    target.goToSet = null;
    target.forgetPassword = null;
    target.payPasswordEdit = null;
    target.cardInfoListView = null;
  }
}
