/*
 * Wires the sixteen view fields of BindPayInfoActivity to views in its layout for ButterKnife, and
 * releases them again. The constructor looks up each view by id under the given root view and
 * stores it in the activity's protected field. unbind nulls those same fields and forgets the
 * activity, so it can be called once per binding.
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

import com.briderel.recharge.R;

public class BindPayInfoActivity_ViewBinding implements Unbinder {
  private BindPayInfoActivity target;

  @UiThread
  public BindPayInfoActivity_ViewBinding(BindPayInfoActivity target) {
    // With no root given, lookups search the window's decor view, which holds the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPayInfoActivity_ViewBinding(BindPayInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view is not of the given class, so a layout change surfaces at bind time rather than as a
    // later null.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.editPayPassword = Utils.findRequiredViewAsType(source, R.id.editPayPassword, "field 'editPayPassword'", EditText.class);
    target.editPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.editPayPasswordConfirm, "field 'editPayPasswordConfirm'", EditText.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", RelativeLayout.class);
    target.personSelecteQuestion = Utils.findRequiredViewAsType(source, R.id.personSelecteQuestion, "field 'personSelecteQuestion'", TextView.class);
    target.spinnerImageView = Utils.findRequiredViewAsType(source, R.id.spinnerImageView, "field 'spinnerImageView'", ImageView.class);
    target.editAnswer = Utils.findRequiredViewAsType(source, R.id.editAnswer, "field 'editAnswer'", EditText.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.imgClearAnswer = Utils.findRequiredViewAsType(source, R.id.imgClearAnswer, "field 'imgClearAnswer'", ImageView.class);
    target.imgClearPayPassword = Utils.findRequiredViewAsType(source, R.id.imgClearPayPassword, "field 'imgClearPayPassword'", ImageView.class);
    target.imgClearPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.imgClearPayPasswordConfirm, "field 'imgClearPayPasswordConfirm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPayInfoActivity target = this.target;
    // target is nulled below, so a second unbind call reaches this check and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views, so none of them can be
    // used after unbinding.
    target.backFinishBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.editPayPassword = null;
    target.editPayPasswordConfirm = null;
    target.questionLayout = null;
    target.personSelecteQuestion = null;
    target.spinnerImageView = null;
    target.editAnswer = null;
    target.btn_confirm = null;
    target.imgClearAnswer = null;
    target.imgClearPayPassword = null;
    target.imgClearPayPasswordConfirm = null;
  }
}
