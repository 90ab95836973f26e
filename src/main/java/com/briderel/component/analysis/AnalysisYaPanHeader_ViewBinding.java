/*
 * Binds the child views and tab click handlers of an AnalysisYaPanHeader. The constructor looks up
 * each required view by id in the source view, casts it to its widget type and stores it in the
 * target's fields. It then attaches a separate listener to each of the four tabs, each listener
 * given this binding and the target. The tab views are kept in this object's own fields so that
 * unbind can later detach their listeners and release both the views and the target.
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

public class AnalysisYaPanHeader_ViewBinding implements Unbinder {
  private AnalysisYaPanHeader target;

  /**
   * Each tab view is held here rather than only on the target because two of the tabs have no
   * target field, and unbind still has to clear their listeners.
   */
  private View viewTabBigSmall;

  private View viewTabOuYaSwitch;

  private View viewTabHandicap;

  private View viewTabKelly;

  /**
   * Uses the header itself as the root to search, so the header must already contain all the ids
   * looked up below.
   */
  @UiThread
  public AnalysisYaPanHeader_ViewBinding(AnalysisYaPanHeader target) {
    this(target, target);
  }

  @UiThread
  public AnalysisYaPanHeader_ViewBinding(final AnalysisYaPanHeader target, View source) {
    this.target = target;

    View view;
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", LinearLayout.class);
    target.noGalleryView = Utils.findRequiredViewAsType(source, R.id.noGalleryView, "field 'noGalleryView'", TextView.class);
    target.handicapHeader = Utils.findRequiredViewAsType(source, R.id.handicap_header, "field 'handicapHeader'", LinearLayout.class);
    target.kellyHeader = Utils.findRequiredViewAsType(source, R.id.kelly_header, "field 'kellyHeader'", LinearLayout.class);
    target.bigsmallHeader = Utils.findRequiredViewAsType(source, R.id.bigsmall_header, "field 'bigsmallHeader'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", TextView.class);
    // The same view becomes both the bigSmallBtn field, after a cast to RadioButton, and the click
    // source for its listener.
    view = Utils.findRequiredView(source, R.id.tab_bigSmall, "field 'bigSmallBtn' and method 'onViewClicked'");
    target.bigSmallBtn = Utils.castView(view, R.id.tab_bigSmall, "field 'bigSmallBtn'", RadioButton.class);
    viewTabBigSmall = view;
    view.setOnClickListener(new YaPanHeaderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_ouYaSwitch, "field 'ouYaSwitch' and method 'onViewClicked'");
    target.ouYaSwitch = Utils.castView(view, R.id.tab_ouYaSwitch, "field 'ouYaSwitch'", RadioButton.class);
    viewTabOuYaSwitch = view;
    view.setOnClickListener(new YaPanHeaderSecondClickListener(this, target));
    // The handicap and kelly tabs only get click listeners; they are not assigned to any field on
    // the target.
    view = Utils.findRequiredView(source, R.id.tab_handicap, "method 'onViewClicked'");
    viewTabHandicap = view;
    view.setOnClickListener(new YaPanHeaderThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_kelly, "method 'onViewClicked'");
    viewTabKelly = view;
    view.setOnClickListener(new YaPanHeaderFourthClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisYaPanHeader target = this.target;
    // Because target is cleared before anything else, a second unbind call fails here instead of
    // dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.noGalleryView = null;
    target.handicapHeader = null;
    target.kellyHeader = null;
    target.bigsmallHeader = null;
    target.noDataView = null;
    target.bigSmallBtn = null;
    target.ouYaSwitch = null;

    // Listeners are set to null before the references are dropped so the tab views no longer hold
    // listener objects that point back to the target.
    viewTabBigSmall.setOnClickListener(null);
    viewTabBigSmall = null;
    viewTabOuYaSwitch.setOnClickListener(null);
    viewTabOuYaSwitch = null;
    viewTabHandicap.setOnClickListener(null);
    viewTabHandicap = null;
    viewTabKelly.setOnClickListener(null);
    viewTabKelly = null;
  }
}
