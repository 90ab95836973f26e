/*
 * Finds each view named by BindPayPwdActivity's @BindView fields by id and assigns it to that
 * field; unbind() clears them all again. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches a given root. Either way the layout must
 * already be inflated, as it is after setContentView. ButterKnife.bind(this) in the activity's
 * onCreate is what creates this binding.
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

public class BindPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private BindPayPwdActivity target;

  @UiThread
  public BindPayPwdActivity_ViewBinding(BindPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPayPwdActivity_ViewBinding(BindPayPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field through the description string. A layout mismatch therefore fails at bind time.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.oldPayPasswordLayout = Utils.findRequiredViewAsType(source, R.id.oldPayPasswordLayout, "field 'oldPayPasswordLayout'", RelativeLayout.class);
    // The field is declared as a plain View, so only presence is checked.
    target.oldPayPasswordLine = Utils.findRequiredView(source, R.id.oldPayPasswordLine, "field 'oldPayPasswordLine'");
    target.editOldPayPassword = Utils.findRequiredViewAsType(source, R.id.editOldPayPassword, "field 'editOldPayPassword'", EditText.class);
    target.textPayPassword = Utils.findRequiredViewAsType(source, R.id.textPayPassword, "field 'textPayPassword'", TextView.class);
    target.editPayPassword = Utils.findRequiredViewAsType(source, R.id.editPayPassword, "field 'editPayPassword'", EditText.class);
    target.textPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.textPayPasswordConfirm, "field 'textPayPasswordConfirm'", TextView.class);
    target.editPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.editPayPasswordConfirm, "field 'editPayPasswordConfirm'", EditText.class);
    target.imgClearOldPayPassWord = Utils.findRequiredViewAsType(source, R.id.imgClearOldPayPassWord, "field 'imgClearOldPayPassWord'", ImageView.class);
    target.imgClearPayPassWord = Utils.findRequiredViewAsType(source, R.id.imgClearPayPassWord, "field 'imgClearPayPassWord'", ImageView.class);
    target.imgClearPayPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.imgClearPayPasswordConfirm, "field 'imgClearPayPasswordConfirm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPayPwdActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer references the activity.
    this.target = null;

    // Drops every view reference, so the activity keeps no views after unbinding.
    target.backFinishBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.btn_confirm = null;
    target.container = null;
    target.oldPayPasswordLayout = null;
    target.oldPayPasswordLine = null;
    target.editOldPayPassword = null;
    target.textPayPassword = null;
    target.editPayPassword = null;
    target.textPayPasswordConfirm = null;
    target.editPayPasswordConfirm = null;
    target.imgClearOldPayPassWord = null;
    target.imgClearPayPassWord = null;
    target.imgClearPayPasswordConfirm = null;
  }
}
