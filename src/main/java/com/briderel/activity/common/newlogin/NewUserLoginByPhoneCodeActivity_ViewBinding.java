/*
 * Fills the activity's @BindView fields from its layout and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each view
 * with findRequiredViewAsType, which throws when an ID is missing or the view has another class
 * and names the field in the message. unbind sets the same fields back to null, and a second call
 * throws.
 */
package com.briderel.activity.common.newlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

/**
 * ButterKnife locates this class by the activity's name plus _ViewBinding when onCreate calls
 * ButterKnife.bind(this).
 */
public class NewUserLoginByPhoneCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private NewUserLoginByPhoneCodeActivity target;

    @UiThread
    public NewUserLoginByPhoneCodeActivity_ViewBinding(NewUserLoginByPhoneCodeActivity target) {
        // The decor view covers the whole window, so setContentView must run before binding, as
        // onCreate does, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserLoginByPhoneCodeActivity_ViewBinding(NewUserLoginByPhoneCodeActivity target, View source) {
        this.target = target;
        // The quoted field name only labels the exception thrown when the view is absent or of the
        // wrong type.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
        target.editPhoneNum = Utils.findRequiredViewAsType(source, R.id.editPhoneNum, "field 'editPhoneNum'", EditText.class);
        target.imgClearPhoneNum = Utils.findRequiredViewAsType(source, R.id.imgClearPhoneNum, "field 'imgClearPhoneNum'", ImageView.class);
        target.editVerifyCode = Utils.findRequiredViewAsType(source, R.id.editVerifyCode, "field 'editVerifyCode'", EditText.class);
        target.yanZhengMaLine = Utils.findRequiredViewAsType(source, R.id.yanZhengMaLine, "field 'yanZhengMaLine'", TextView.class);
        target.btnYanZhengMa = Utils.findRequiredViewAsType(source, R.id.btnYanZhengMa, "field 'btnYanZhengMa'", TextView.class);
        target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
        target.textCountDown = Utils.findRequiredViewAsType(source, R.id.textCountDown, "field 'textCountDown'", TextView.class);
        target.textResend = Utils.findRequiredViewAsType(source, R.id.textResend, "field 'textResend'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
        target.agreementLayout = Utils.findRequiredViewAsType(source, R.id.agreementLayout, "field 'agreementLayout'", RelativeLayout.class);
        target.agreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'agreementCheckbox'", CheckBox.class);
        target.text_tip_r = Utils.findRequiredViewAsType(source, R.id.text_tip_r, "field 'text_tip_r'", TextView.class);
        target.text_tip_y = Utils.findRequiredViewAsType(source, R.id.text_tip_y, "field 'text_tip_y'", TextView.class);
        target.consumerHotline = Utils.findRequiredViewAsType(source, R.id.consumer_hotline, "field 'consumerHotline'", LinearLayout.class);
        target.qqLoginLinear = Utils.findRequiredViewAsType(source, R.id.qqLoginLinear, "field 'qqLoginLinear'", LinearLayout.class);
        target.weixinLoginLinear = Utils.findRequiredViewAsType(source, R.id.weixinLoginLinear, "field 'weixinLoginLinear'", LinearLayout.class);
        target.accountLoginLinear = Utils.findRequiredViewAsType(source, R.id.accountLoginLinear, "field 'accountLoginLinear'", LinearLayout.class);
        target.textMarketingActivitiestop = Utils.findRequiredViewAsType(source, R.id.textMarketingActivitiestop, "field 'textMarketingActivitiestop'", TextView.class);
        target.imgMarketingActivitiestop = Utils.findRequiredViewAsType(source, R.id.imgMarketingActivitiestop, "field 'imgMarketingActivitiestop'", ImageView.class);
        target.textMarketingActivitiesbottom = Utils.findRequiredViewAsType(source, R.id.textMarketingActivitiesbottom, "field 'textMarketingActivitiesbottom'", TextView.class);
        target.imgMarketingActivitiesbottom = Utils.findRequiredViewAsType(source, R.id.imgMarketingActivitiesbottom, "field 'imgMarketingActivitiesbottom'", ImageView.class);
        target.helpTextView = Utils.findRequiredViewAsType(source, R.id.helpTextView, "field 'helpTextView'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        NewUserLoginByPhoneCodeActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the activity.
        this.target = null;

        // Every field assigned in the constructor is reset here.
        target.container = null;
        target.titleLayout = null;
        target.btnBack = null;
        target.editPhoneNum = null;
        target.imgClearPhoneNum = null;
        target.editVerifyCode = null;
        target.yanZhengMaLine = null;
        target.btnYanZhengMa = null;
        target.countdownLayout = null;
        target.textCountDown = null;
        target.textResend = null;
        target.btnLogin = null;
        target.agreementLayout = null;
        target.agreementCheckbox = null;
        target.text_tip_r = null;
        target.text_tip_y = null;
        target.consumerHotline = null;
        target.qqLoginLinear = null;
        target.weixinLoginLinear = null;
        target.accountLoginLinear = null;
        target.textMarketingActivitiestop = null;
        target.imgMarketingActivitiestop = null;
        target.textMarketingActivitiesbottom = null;
        target.imgMarketingActivitiesbottom = null;
        target.helpTextView = null;
    }
}
