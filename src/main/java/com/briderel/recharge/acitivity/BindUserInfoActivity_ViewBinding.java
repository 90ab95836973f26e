/*
 * Connects BindUserInfoActivity to its layout: the constructors look up sixteen views by resource
 * id under a root view and store them in the activity's fields, and unbind later sets every one of
 * those fields back to null. Binding must happen after the activity's content view exists, and
 * unbind may run only once per binding.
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

public class BindUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private BindUserInfoActivity target;

  @UiThread
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are reachable; running this before setContentView leaves the required views missing and the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is not of the expected class, so a layout change fails at bind time rather than as a later
    // NullPointerException.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.bindBankLayout = Utils.findRequiredViewAsType(source, R.id.bindBankLayout, "field 'bindBankLayout'", RelativeLayout.class);
    target.bindBankText = Utils.findRequiredViewAsType(source, R.id.bindBankText, "field 'bindBankText'", TextView.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.editRealName, "field 'editRealName'", EditText.class);
    target.editCertId = Utils.findRequiredViewAsType(source, R.id.editCertId, "field 'editCertId'", EditText.class);
    target.editBankNum = Utils.findRequiredViewAsType(source, R.id.editBankNum, "field 'editBankNum'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    target.imgClearRealName = Utils.findRequiredViewAsType(source, R.id.imgClearRealName, "field 'imgClearRealName'", ImageView.class);
    target.imgClearCertId = Utils.findRequiredViewAsType(source, R.id.imgClearCertId, "field 'imgClearCertId'", ImageView.class);
    target.imgClearBankNum = Utils.findRequiredViewAsType(source, R.id.imgClearBankNum, "field 'imgClearBankNum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserInfoActivity target = this.target;
    // The reference is cleared just below, so a second call finds it null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be freed even while the activity object
    // itself is still reachable.
    target.container = null;
    target.backFinishBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.bindBankLayout = null;
    target.bindBankText = null;
    target.editRealName = null;
    target.editCertId = null;
    target.editBankNum = null;
    target.btnConfirm = null;
    target.imgClearRealName = null;
    target.imgClearCertId = null;
    target.imgClearBankNum = null;
  }
}
