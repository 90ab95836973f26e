/*
 * ButterKnife binding for AnalysisReferenceFooter. The constructor looks up referenceWebView,
 * progressBar and container under the source view and assigns them to the footer's fields, and it
 * fails if any of them is missing or has the wrong type. unbind sets those fields back to null and
 * clears its own reference, so it can be called only once.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisReferenceFooter_ViewBinding implements Unbinder {
  private AnalysisReferenceFooter target;

  @UiThread
  public AnalysisReferenceFooter_ViewBinding(AnalysisReferenceFooter target) {
    // The footer is itself a View, so it serves as both target and search root.
    this(target, target);
  }

  @UiThread
  public AnalysisReferenceFooter_ViewBinding(AnalysisReferenceFooter target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.referenceWebView, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisReferenceFooter target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mProgressBar = null;
    target.container = null;
  }
}
