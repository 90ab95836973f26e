/*
 * Wires the section header's views into a SectionViewHolder and later releases them. The
 * constructor looks up each required view in the inflated header, casts it, stores it in the
 * holder's field, and attaches click listeners to the arrow and the filter button. unbind reverses
 * this by nulling the fields and detaching both listeners.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  private BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target;

  /**
   * Kept so that unbind can remove the click listener attached in the constructor, because the
   * holder's arrowTip field is nulled before that happens.
   */
  private View arrowView;
  private View screenView;
  @UiThread
  public BaseAnalysisExpandableRecyclerViewAdapter$SectionViewHolder_ViewBinding(
      final BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.groupTitle, "field 'groupTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.arrowTip, "field 'arrowTip' and method 'onClick'");
    target.arrowTip = Utils.castView(view, R.id.arrowTip, "field 'arrowTip'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new SectionHeaderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.screenBtn, "field 'screenBtn' and method 'onClick'");
    target.screenBtn = Utils.castView(view, R.id.screenBtn, "field 'screenBtn'", RelativeLayout.class);
    screenView = view;
    view.setOnClickListener(new SectionHeaderTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAnalysisExpandableRecyclerViewAdapter.SectionViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitle = null;
    target.rlContent = null;
    target.arrowTip = null;
    target.screenBtn = null;

    arrowView.setOnClickListener(null);
    arrowView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
