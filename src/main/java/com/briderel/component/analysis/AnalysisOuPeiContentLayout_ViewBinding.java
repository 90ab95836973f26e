/*
 * Extends the base list binding so it also binds the layout's tipView, the odds tip text; every
 * other field is left to the superclass. unbind clears this class's own field first and then
 * delegates to super.unbind.
 */
package com.briderel.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.BaseAnalysisListLayout_ViewBinding;

public class AnalysisOuPeiContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {
    private AnalysisOuPeiContentLayout target;

    @UiThread
    public AnalysisOuPeiContentLayout_ViewBinding(AnalysisOuPeiContentLayout target) {
        this(target, target);
    }

    @UiThread
    public AnalysisOuPeiContentLayout_ViewBinding(AnalysisOuPeiContentLayout target, View source) {
        // The base binding fills the inherited fields before the tip view is looked up.
        super(target, source);
        this.target = target;

        target.tipView = Utils.findRequiredViewAsType(source, R.id.oddsTips, "field 'tipView'", TextView.class);
    }

    @Override
    public void unbind() {
        AnalysisOuPeiContentLayout target = this.target;
        // A second call fails here, before super.unbind can run a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tipView = null;
        super.unbind();
    }
}
