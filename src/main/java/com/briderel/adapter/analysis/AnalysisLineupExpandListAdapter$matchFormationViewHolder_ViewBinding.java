/*
 * Connects the formation holder's placeholder text, content container, formation layout and two
 * caption texts to their views, and clears them in unbind. The two caption fields are looked up
 * under ids that differ from the field names. A lookup whose id is missing or whose view has the
 * wrong class throws and names the field.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.analysis.MatchFormationLayout;

public class AnalysisLineupExpandListAdapter$matchFormationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and that null is what the double-unbind
   * check reads.
   */
  private AnalysisLineupExpandListAdapter.matchFormationViewHolder target;

  @UiThread
  public AnalysisLineupExpandListAdapter$matchFormationViewHolder_ViewBinding(
      AnalysisLineupExpandListAdapter.matchFormationViewHolder target, View source) {
    this.target = target;

    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", TextView.class);
    target.contentFormationLayout = Utils.findRequiredViewAsType(source, R.id.contentFormationLayout, "field 'contentFormationLayout'", LinearLayout.class);
    target.matchFormationLayout = Utils.findRequiredViewAsType(source, R.id.matchFormationLayout, "field 'matchFormationLayout'", MatchFormationLayout.class);
    // Field homeFormation is read from id homeFormationStr, and guestFormation below from
    // guestFormationStr. Renaming either the field or the id needs the matching change here.
    target.homeFormation = Utils.findRequiredViewAsType(source, R.id.homeFormationStr, "field 'homeFormation'", TextView.class);
    target.guestFormation = Utils.findRequiredViewAsType(source, R.id.guestFormationStr, "field 'guestFormation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisLineupExpandListAdapter.matchFormationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference before the fields means a repeated call throws instead of
    // nulling the fields twice.
    this.target = null;

    target.defaultView = null;
    target.contentFormationLayout = null;
    target.matchFormationLayout = null;
    target.homeFormation = null;
    target.guestFormation = null;
  }
}
