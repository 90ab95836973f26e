/*
 * Connects the sticky header helper's four view fields to views found in the given layout. It also
 * gives each of the three clickable views its own listener object built with this binding and the
 * target. unbind undoes both steps and can run only once.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisStickyHeaderHelper_ViewBinding implements Unbinder {
    private AnalysisStickyHeaderHelper target;

    private View rlContentView;
    private View arrowTipView;
    private View screenBtnView;

    @UiThread
    public AnalysisStickyHeaderHelper_ViewBinding(final AnalysisStickyHeaderHelper target, View source) {
        this.target = target;

        // A required lookup, so ButterKnife throws if the layout has no view with this id or the
        // view has the wrong type.
        target.groupTitle = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'groupTitle'", TextView.class);
        View viewRl = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
        target.rlContent = Utils.castView(viewRl, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // Kept so unbind can detach the click listener from the same view later.
        rlContentView = viewRl;
        viewRl.setOnClickListener(new StickyHeaderFirstClickListener(this,target));

        View viewArr = Utils.findRequiredView(source, R.id.arrowTip, "field 'arrowTip' and method 'onClick'");
        target.arrowTip = Utils.castView(viewArr, R.id.arrowTip, "field 'arrowTip'", ImageView.class);
        arrowTipView = viewArr;
        viewArr.setOnClickListener(new StickyHeaderSecondClickListener(this,target));

        View viewScreen = Utils.findRequiredView(source, R.id.screenBtn, "field 'screenBtn' and method 'onClick'");
        target.screenBtn = Utils.castView(viewScreen, R.id.screenBtn, "field 'screenBtn'", RelativeLayout.class);
        screenBtnView = viewScreen;
        viewScreen.setOnClickListener(new StickyHeaderThirdClickListener(this,target));
    }

    @Override
    @CallSuper public void unbind() {
        AnalysisStickyHeaderHelper target = this.target;
        // target is cleared first, so a second unbind reaches this check and throws instead of
        // detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.groupTitle = null;
        target.rlContent = null;
        target.arrowTip = null;
        target.screenBtn = null;
        // Listeners are removed before the references are dropped so the views no longer call into
        // the helper.
        rlContentView.setOnClickListener(null);
        rlContentView = null;
        arrowTipView.setOnClickListener(null);
        arrowTipView = null;
        screenBtnView.setOnClickListener(null);
        screenBtnView = null;
    }
}
