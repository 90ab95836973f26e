/*
 * Assigns the six annotated view fields of NewMatchScoresActivity from a source view and clears
 * them in unbind, following the ButterKnife Unbinder contract. The one-argument constructor
 * searches the window's decor view, so the layout must already be set, as onCreate does before
 * binding.
 */
package com.briderel.activity.lottery.newlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class NewMatchScoresActivity_ViewBinding implements Unbinder {
  private NewMatchScoresActivity target;

  @UiThread
  public NewMatchScoresActivity_ViewBinding(NewMatchScoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMatchScoresActivity_ViewBinding(NewMatchScoresActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or has another type; the quoted text names the field
    // in that error.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.batchCodeSelector = Utils.findRequiredViewAsType(source, R.id.batchCodeSelector, "field 'batchCodeSelector'", ImageView.class);
    target.textBtnZlk = Utils.findRequiredViewAsType(source, R.id.textBtnZlk, "field 'textBtnZlk'", TextView.class);
    target.pushSettingImage = Utils.findRequiredViewAsType(source, R.id.pushSettingImage, "field 'pushSettingImage'", ImageView.class);
    target.batchCodeLayout = Utils.findRequiredViewAsType(source, R.id.batchCodeLayout, "field 'batchCodeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMatchScoresActivity target = this.target;
    // A second unbind throws because target is already null; otherwise the fields are nulled so
    // the activity holds no bound views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.backFinishBtn = null;
    target.batchCodeSelector = null;
    target.textBtnZlk = null;
    target.pushSettingImage = null;
    target.batchCodeLayout = null;
  }
}
