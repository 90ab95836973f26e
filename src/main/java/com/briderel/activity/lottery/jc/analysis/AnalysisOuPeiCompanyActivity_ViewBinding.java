/*
 * ButterKnife binding for AnalysisOuPeiCompanyActivity. The constructor finds each @BindView
 * field's view by id under a root view and assigns it, and unbind clears them. The one-argument
 * form uses the window's decor view as root, so it must run only after the content view is set, as
 * onCreate does before calling ButterKnife.bind.
 */
package com.briderel.activity.lottery.jc.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisOuPeiCompanyActivity_ViewBinding implements Unbinder {
    private AnalysisOuPeiCompanyActivity target;

    @UiThread
    public AnalysisOuPeiCompanyActivity_ViewBinding(AnalysisOuPeiCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnalysisOuPeiCompanyActivity_ViewBinding(AnalysisOuPeiCompanyActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
        target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
        target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
        target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
        target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
        target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
        target.selectCheckBox = Utils.findRequiredViewAsType(source, R.id.selectCheckBox, "field 'selectCheckBox'", CheckBox.class);
        target.mainListView = Utils.findRequiredViewAsType(source, R.id.mainListView, "field 'mainListView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnalysisOuPeiCompanyActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
        this.target = null;
        target.backFinishBtn = null;
        target.topImageViewUp = null;
        target.topCenterLayout = null;
        target.topCenterTitle = null;
        target.topTitleText = null;
        target.topSelectBtn = null;
        target.selectCheckBox = null;
        target.mainListView = null;
    }
}
