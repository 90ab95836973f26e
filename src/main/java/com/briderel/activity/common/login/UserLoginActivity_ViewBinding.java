/*
 * Binds the login activity's view fields to views found in a layout, in the Butterknife Unbinder
 * style. The constructor looks up each id and assigns the cast view to the matching field of the
 * target, and unbind later nulls the same fields. The one-argument constructor searches from the
 * window's decor view, so the activity's content view must already be set. Both constructors and
 * unbind are marked for the UI thread, and each instance can be unbound only once.
 */
package com.briderel.activity.common.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; unbind sets it to null so that a second call can be
   * detected.
   */
  private UserLoginActivity target;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // Searching from the decor view covers the whole window, including the layout given to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not an
    // instance of the given class. The quoted field name appears in that error message.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.editUsername, "field 'editUsername'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.imgClearUsername = Utils.findRequiredViewAsType(source, R.id.imgClearUsername, "field 'imgClearUsername'", ImageView.class);
    target.imgClearPassword = Utils.findRequiredViewAsType(source, R.id.imgClearPassword, "field 'imgClearPassword'", ImageView.class);
    target.rememberPasswordLayout = Utils.findRequiredViewAsType(source, R.id.rememberPasswordLayout, "field 'rememberPasswordLayout'", RelativeLayout.class);
    target.btn_check_off = Utils.findRequiredViewAsType(source, R.id.btn_check_off, "field 'btn_check_off'", CheckBox.class);
    target.textFindBackPssword = Utils.findRequiredViewAsType(source, R.id.textFindBackPssword, "field 'textFindBackPssword'", TextView.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // Bound as a LinearLayout; the class argument must match the view's real type in the layout,
    // or binding throws.
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", LinearLayout.class);
    target.textMarketingActivitiestop = Utils.findRequiredViewAsType(source, R.id.textMarketingActivitiestop, "field 'textMarketingActivitiestop'", TextView.class);
    target.imgMarketingActivitiestop = Utils.findRequiredViewAsType(source, R.id.imgMarketingActivitiestop, "field 'imgMarketingActivitiestop'", ImageView.class);
    target.textMarketingActivitiesbottom = Utils.findRequiredViewAsType(source, R.id.textMarketingActivitiesbottom, "field 'textMarketingActivitiesbottom'", TextView.class);
    target.imgMarketingActivitiesbottom = Utils.findRequiredViewAsType(source, R.id.imgMarketingActivitiesbottom, "field 'imgMarketingActivitiesbottom'", ImageView.class);
    target.settingFunctionBtn = Utils.findRequiredViewAsType(source, R.id.settingFunctionBtn, "field 'settingFunctionBtn'", ImageView.class);
    target.checkCodeLayout = Utils.findRequiredViewAsType(source, R.id.checkCodeLayout, "field 'checkCodeLayout'", LinearLayout.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.editCheckCode, "field 'editCheckCode'", EditText.class);
    target.showPwdBtn = Utils.findRequiredViewAsType(source, R.id.showPwdBtn, "field 'showPwdBtn'", ImageView.class);
    // The field name checkCodeBtn and the layout id check_code_btn differ; the mapping is made
    // only by this line.
    target.checkCodeBtn = Utils.findRequiredViewAsType(source, R.id.check_code_btn, "field 'checkCodeBtn'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.image_login_qq = Utils.findRequiredViewAsType(source, R.id.image_login_qq, "field 'image_login_qq'", ImageView.class);
    target.image_login_weibo = Utils.findRequiredViewAsType(source, R.id.image_login_weibo, "field 'image_login_weibo'", ImageView.class);
    target.image_login_weixin = Utils.findRequiredViewAsType(source, R.id.image_login_weixin, "field 'image_login_weixin'", ImageView.class);
    target.textRegister = Utils.findRequiredViewAsType(source, R.id.textRegister, "field 'textRegister'", TextView.class);
    target.helpTextView = Utils.findRequiredViewAsType(source, R.id.helpTextView, "field 'helpTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this instance no longer points at the
    // activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other.
    target.btn_back = null;
    target.editUsername = null;
    target.editPassword = null;
    target.imgClearUsername = null;
    target.imgClearPassword = null;
    target.rememberPasswordLayout = null;
    target.btn_check_off = null;
    target.textFindBackPssword = null;
    target.btn_register = null;
    target.btn_login = null;
    target.titleLayout = null;
    target.image_phone = null;
    target.textMarketingActivitiestop = null;
    target.imgMarketingActivitiestop = null;
    target.textMarketingActivitiesbottom = null;
    target.imgMarketingActivitiesbottom = null;
    target.settingFunctionBtn = null;
    target.checkCodeLayout = null;
    target.editCheckCode = null;
    target.showPwdBtn = null;
    target.checkCodeBtn = null;
    target.container = null;
    target.image_login_qq = null;
    target.image_login_weibo = null;
    target.image_login_weixin = null;
    target.textRegister = null;
    target.helpTextView = null;
  }
}
