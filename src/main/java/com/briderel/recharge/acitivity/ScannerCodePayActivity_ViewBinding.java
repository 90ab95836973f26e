/*
 * Assigns the ten views of the scan-to-pay screen to the activity's fields by id and nulls them on
 * unbind. ButterKnife.bind in the activity's onCreate creates it. A lookup that finds no view, or
 * finds a view that is not of the requested class, throws, and in that onCreate the surrounding
 * try catches it.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.recharge.R;

public class ScannerCodePayActivity_ViewBinding implements Unbinder {
  private ScannerCodePayActivity target;

  @UiThread
  public ScannerCodePayActivity_ViewBinding(ScannerCodePayActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerCodePayActivity_ViewBinding(ScannerCodePayActivity target, View source) {
    this.target = target;

    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    // payCodeView must be an ImageView, since the activity loads the code image into it and
    // attaches a long-click listener to it.
    target.payCodeView = Utils.findRequiredViewAsType(source, R.id.payCodeView, "field 'payCodeView'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.settingBtn, "field 'settingBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.transactionIdView = Utils.findRequiredViewAsType(source, R.id.transactionIdView, "field 'transactionIdView'", TextView.class);
    target.codePayLayout = Utils.findRequiredViewAsType(source, R.id.codePayLayout, "field 'codePayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerCodePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind throw at the check above.
    this.target = null;

    // Each of the ten fields bound in the constructor is reset here so the activity keeps no view
    // after unbind.
    target.backFinishBtn = null;
    target.topImageViewUp = null;
    target.payCodeView = null;
    target.topSelectBtn = null;
    target.settingBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.transactionIdView = null;
    target.codePayLayout = null;
  }
}
