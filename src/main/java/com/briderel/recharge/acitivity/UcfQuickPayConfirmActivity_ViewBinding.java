/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up ten views by id in a
 * source view and assigns each one to the matching field on the activity, and it fails if any view
 * is missing or has the wrong type. unbind sets those fields and the stored target to null and
 * throws if called a second time.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.recharge.R;

public class UcfQuickPayConfirmActivity_ViewBinding implements Unbinder {

    private UcfQuickPayConfirmActivity target;

    @UiThread
    public UcfQuickPayConfirmActivity_ViewBinding(UcfQuickPayConfirmActivity target) {
        // With no source given, the window's decor view is searched, which covers the whole layout
        // set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UcfQuickPayConfirmActivity_ViewBinding(UcfQuickPayConfirmActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has a different class;
        // the quoted text names the field in that error.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
        target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editTextCode, "field 'editTextCode'", EditText.class);
        target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.countdownLayout, "field 'countdownLayout'", LinearLayout.class);
        target.textCountDown = Utils.findRequiredViewAsType(source, R.id.textCountDown, "field 'textCountDown'", TextView.class);
        target.textResend = Utils.findRequiredViewAsType(source, R.id.textResend, "field 'textResend'", TextView.class);
        target.btnYanZhengMa = Utils.findRequiredViewAsType(source, R.id.btnYanZhengMa, "field 'btnYanZhengMa'", Button.class);
        // The completeBinding id is assigned to the confirmPay field, matching its BindView
        // annotation.
        target.confirmPay = Utils.findRequiredViewAsType(source, R.id.completeBinding, "field 'confirmPay'", Button.class);
        target.payTips = Utils.findRequiredViewAsType(source, R.id.text_tip_r, "field 'payTips'", TextView.class);
        target.textPhoneTips = Utils.findRequiredViewAsType(source, R.id.phone_tips_text, "field 'textPhoneTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UcfQuickPayConfirmActivity target = this.target;
        // The first call clears target, so any later call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing each field drops the activity's references to its views after unbinding.
        target.btn_back = null;
        target.container = null;
        target.editTextCode = null;
        target.countdownLayout = null;
        target.textCountDown = null;
        target.textResend = null;
        target.btnYanZhengMa = null;
        target.confirmPay = null;
        target.payTips = null;
        target.textPhoneTips = null;
    }
}
