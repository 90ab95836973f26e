/*
 * Binds the activity's ButterKnife-annotated fields. The constructor looks up each view by id
 * under a root view and assigns it to the matching field, and unbind clears those fields again.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.component.QmcListView;
import com.briderel.recharge.R;

public class CommonBankCardListActivity_ViewBinding implements Unbinder {
    private CommonBankCardListActivity target;

    @UiThread
    public CommonBankCardListActivity_ViewBinding(CommonBankCardListActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonBankCardListActivity_ViewBinding(CommonBankCardListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or is not of the given
        // type. The quoted field name is used in that error message.
        target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
        target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
        target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
        target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
        target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
        target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
        target.addNewBankCard = Utils.findRequiredViewAsType(source, R.id.addNewBankCard, "field 'addNewBankCard'", RelativeLayout.class);
        target.cardInfoListView = Utils.findRequiredViewAsType(source, R.id.bankCardListView, "field 'cardInfoListView'", QmcListView.class);
        target.chargeDescription = Utils.findRequiredViewAsType(source, R.id.chargeDescription, "field 'chargeDescription'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonBankCardListActivity target = this.target;
        // Unbinding twice throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's view references after unbinding.
        target.backFinishBtn = null;
        target.topSelectBtn = null;
        target.topImageViewUp = null;
        target.topTitleText = null;
        target.topCenterLayout = null;
        target.topCenterTitle = null;
        target.addNewBankCard = null;
        target.cardInfoListView = null;
        target.chargeDescription = null;
        target.parentLayout = null;
    }
}
