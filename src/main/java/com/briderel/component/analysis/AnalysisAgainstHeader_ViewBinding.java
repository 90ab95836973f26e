/*
 * Binds the views of an AnalysisAgainstHeader to its fields through ButterKnife and attaches a
 * click listener to each of its three tab radio buttons. The constructor looks up every view in
 * the source view and keeps the tab views in this binding. unbind then clears the target's fields
 * and detaches those listeners, and it may run only once per binding.
 */
package com.briderel.component.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class AnalysisAgainstHeader_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind treats null here as a second call.
   */
  private AnalysisAgainstHeader target;

  /**
   * These are kept apart from the target's typed fields so unbind can still reach the tab views
   * after it has nulled the target's references.
   */
  private View tabRecordView;
  private View tabLineupView;
  private View tabReferenceView;

  @UiThread
  public AnalysisAgainstHeader_ViewBinding(AnalysisAgainstHeader target) {
    // The target itself is the root that is searched, so it must already hold a layout with these
    // ids.
    this(target, target);
  }

  @UiThread
  public AnalysisAgainstHeader_ViewBinding(final AnalysisAgainstHeader target, View source) {
    this.target = target;

    View view;
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
    target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
    // The description string is used only in the error ButterKnife raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.tab_record, "field 'tabRecord' and method 'onViewClicked'");
    target.tabRecord = Utils.castView(view, R.id.tab_record, "field 'tabRecord'", RadioButton.class);
    tabRecordView = view;
    // Each tab gets its own listener class, built with both this binding and the target.
    view.setOnClickListener(new AgainstHeaderFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_lineup, "field 'tabLineup' and method 'onViewClicked'");
    target.tabLineup = Utils.castView(view, R.id.tab_lineup, "field 'tabLineup'", RadioButton.class);
    tabLineupView = view;
    view.setOnClickListener(new AgainstHeaderSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_reference, "field 'tabReference' and method 'onViewClicked'");
    target.tabReference = Utils.castView(view, R.id.tab_reference, "field 'tabReference'", RadioButton.class);
    tabReferenceView = view;
    view.setOnClickListener(new AgainstHeaderThirdClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    AnalysisAgainstHeader target = this.target;
    // A repeated call fails here instead of reaching the already nulled tab views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.noGalleryView = null;
    target.tabRecord = null;
    target.tabLineup = null;
    target.tabReference = null;

    // Listeners are removed before the view references are dropped, because after this the binding
    // has no other handle on these views.
    tabRecordView.setOnClickListener(null);
    tabRecordView = null;
    tabLineupView.setOnClickListener(null);
    tabLineupView = null;
    tabReferenceView.setOnClickListener(null);
    tabReferenceView = null;
  }
}
