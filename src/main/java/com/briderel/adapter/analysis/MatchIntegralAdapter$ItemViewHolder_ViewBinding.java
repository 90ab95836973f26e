/*
 * Binds the nine text cells of a standings row to MatchIntegralAdapter.ItemViewHolder and clears
 * them again. The constructor finds each required TextView by id in the row view and assigns it to
 * the matching holder field; findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind nulls every field and refuses a second call.
 */
package com.briderel.adapter.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class MatchIntegralAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MatchIntegralAdapter.ItemViewHolder target;

  @UiThread
  public MatchIntegralAdapter$ItemViewHolder_ViewBinding(
      MatchIntegralAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The id names do not map one to one onto the field names. For example, ranking reads from the
    // ..._desc view and integral from the ..._score view, so change both sides together.
    target.ranking = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_desc, "field 'ranking'", TextView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_tem, "field 'teamName'", TextView.class);
    target.win = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_sheng, "field 'win'", TextView.class);
    target.standoff = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_ping, "field 'standoff'", TextView.class);
    target.lose = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_fu, "field 'lose'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_score, "field 'integral'", TextView.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_sai, "field 'matchCount'", TextView.class);
    target.goalBall = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_jing, "field 'goalBall'", TextView.class);
    target.lossBall = Utils.findRequiredViewAsType(source, R.id.zq_explain_matches_title_lose, "field 'lossBall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchIntegralAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.ranking = null;
    target.teamName = null;
    target.win = null;
    target.standoff = null;
    target.lose = null;
    target.integral = null;
    target.matchCount = null;
    target.goalBall = null;
    target.lossBall = null;
  }
}
