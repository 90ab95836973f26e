/*
 * Butter Knife view binding for AnalysisAgainstContentLayout. After the base class binds its
 * views, the constructor looks up rl_content as the required RelativeLayout stickyHeader, and
 * unbind clears that field before the base class unbinds.
 */
package com.briderel.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.BaseAnalysisListLayout_ViewBinding;

public class AnalysisAgainstContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {
    private AnalysisAgainstContentLayout boundLayout;

    @UiThread
    public AnalysisAgainstContentLayout_ViewBinding(AnalysisAgainstContentLayout target) {
        this(target, target);
    }

    @UiThread
    public AnalysisAgainstContentLayout_ViewBinding(AnalysisAgainstContentLayout target, View source) {
        super(target, source);

        this.boundLayout = target;

        target.stickyHeader = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'stickyHeader'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AnalysisAgainstContentLayout target = this.boundLayout;
        // boundLayout is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundLayout = null;

        target.stickyHeader = null;

        super.unbind();
    }
}
