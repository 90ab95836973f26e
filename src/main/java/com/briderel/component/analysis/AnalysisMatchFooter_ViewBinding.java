/*
 * Butter Knife view binding for AnalysisMatchFooter. The constructor looks up the two @BindView
 * fields in the source view and fails if either is absent or of the wrong type, and unbind clears
 * them. The one-argument constructor uses the footer as its own source.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisMatchFooter_ViewBinding implements Unbinder {
  private AnalysisMatchFooter target;

  @UiThread
  public AnalysisMatchFooter_ViewBinding(AnalysisMatchFooter target) {
    this(target, target);
  }

  @UiThread
  public AnalysisMatchFooter_ViewBinding(AnalysisMatchFooter target, View source) {
    this.target = target;

    target.matchIntroduce = Utils.findRequiredViewAsType(source, R.id.matchIntroduce, "field 'matchIntroduce'", TextView.class);
    target.bottomDescribeLayout = Utils.findRequiredViewAsType(source, R.id.bottomDescribeLayout, "field 'bottomDescribeLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AnalysisMatchFooter target = this.target;
    // unbind works only once; a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchIntroduce = null;
    target.bottomDescribeLayout = null;
  }
}
