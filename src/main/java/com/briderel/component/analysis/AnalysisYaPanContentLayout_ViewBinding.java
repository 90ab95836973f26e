/*
 * Binds the oddsTips view found under source to the layout's tipView after the base binding runs,
 * and on unbind clears it before the base unbind.
 */
package com.briderel.component.analysis;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.BaseAnalysisListLayout_ViewBinding;

public class AnalysisYaPanContentLayout_ViewBinding extends BaseAnalysisListLayout_ViewBinding {
  private AnalysisYaPanContentLayout target;

  @UiThread
  public AnalysisYaPanContentLayout_ViewBinding(AnalysisYaPanContentLayout target) {
    this(target, target);
  }

  @UiThread
  public AnalysisYaPanContentLayout_ViewBinding(AnalysisYaPanContentLayout target, View source) {
    super(target, source);

    this.target = target;

    target.tipView = Utils.findRequiredViewAsType(source, R.id.oddsTips, "field 'tipView'", TextView.class);
  }

  @Override
  public void unbind() {
    AnalysisYaPanContentLayout target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipView = null;

    super.unbind();
  }
}
