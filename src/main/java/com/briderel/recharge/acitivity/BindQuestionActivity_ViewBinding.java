/*
 * Connects each of BindQuestionActivity's twelve bound view fields to its view in the layout, and
 * clears them again. The constructor looks up every id under a root view and stores the typed view
 * in the matching field. unbind sets the same fields back to null and can succeed only once per
 * instance.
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

public class BindQuestionActivity_ViewBinding implements Unbinder {
  private BindQuestionActivity target;

  @UiThread
  public BindQuestionActivity_ViewBinding(BindQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindQuestionActivity_ViewBinding(BindQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when an id is missing or its
    // view has another type. A layout change therefore fails at bind time rather than leaving a
    // field null.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", RelativeLayout.class);
    target.personSelecteQuestion = Utils.findRequiredViewAsType(source, R.id.personSelecteQuestion, "field 'personSelecteQuestion'", TextView.class);
    target.editAnswer = Utils.findRequiredViewAsType(source, R.id.editAnswer, "field 'editAnswer'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    target.safePrompt = Utils.findRequiredViewAsType(source, R.id.safePrompt, "field 'safePrompt'", TextView.class);
    target.imgClearAnswer = Utils.findRequiredViewAsType(source, R.id.imgClearAnswer, "field 'imgClearAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQuestionActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFinishBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.questionLayout = null;
    target.personSelecteQuestion = null;
    target.editAnswer = null;
    target.btnConfirm = null;
    target.safePrompt = null;
    target.imgClearAnswer = null;
  }
}
