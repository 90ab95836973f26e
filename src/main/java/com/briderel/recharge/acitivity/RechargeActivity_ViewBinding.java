/*
 * Fills the recharge screen's activity fields with views found by id, among them the project's own
 * list, order-confirmation and custom recharge views, and nulls them again on unbind. Views are
 * searched under a root view, by default the activity window's decor view, so binding must follow
 * setting the layout. Every lookup is required: a missing id or a view of the wrong class stops
 * construction with an IllegalStateException naming the field.
 */
package com.briderel.recharge.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briderel.component.QmcListView;
import com.briderel.recharge.R;
import com.briderel.recharge.component.RechargeCustomView;
import com.briderel.recharge.component.bet.OrderConfirmView;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind.
   */
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the whole window, so any of the ids may sit anywhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.settingBtn, "field 'settingBtn'", Button.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    // Field and id names differ here, since rechargeTypeListView takes id rechargeTypeList; the
    // quoted label names the field, not the id.
    target.rechargeTypeListView = Utils.findRequiredViewAsType(source, R.id.rechargeTypeList, "field 'rechargeTypeListView'", QmcListView.class);
    // The ids recharge_question and more_recharge_type use underscores while the fields use camel
    // case, so renaming either side means editing the matching line.
    target.rechargeQuestion = Utils.findRequiredViewAsType(source, R.id.recharge_question, "field 'rechargeQuestion'", TextView.class);
    target.moreRechargeType = Utils.findRequiredViewAsType(source, R.id.more_recharge_type, "field 'moreRechargeType'", FrameLayout.class);
    target.rechargeContainer = Utils.findRequiredViewAsType(source, R.id.rechargeContainer, "field 'rechargeContainer'", RelativeLayout.class);
    // OrderConfirmView and RechargeCustomView are looked up like platform widgets; the element
    // with each id must be that class or a subclass for the cast to succeed.
    target.orderConfirmView = Utils.findRequiredViewAsType(source, R.id.orderConfirmView, "field 'orderConfirmView'", OrderConfirmView.class);
    target.rechargeCustomView = Utils.findRequiredViewAsType(source, R.id.rechargeCustomView, "field 'rechargeCustomView'", RechargeCustomView.class);
    // rechangeConfirmBtn is requested as a TextView, not a Button, so the layout may declare any
    // TextView for this id.
    target.rechangeConfirmBtn = Utils.findRequiredViewAsType(source, R.id.rechangeConfirmBtn, "field 'rechangeConfirmBtn'", TextView.class);
    target.rechargeDescriptionView = Utils.findRequiredViewAsType(source, R.id.rechargeDescriptionView, "field 'rechargeDescriptionView'", TextView.class);
    target.rechargeDescribeLayout = Utils.findRequiredViewAsType(source, R.id.rechargeDescribeLayout, "field 'rechargeDescribeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice reaches this check and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order.
    target.backFinishBtn = null;
    target.topImageViewUp = null;
    target.topSelectBtn = null;
    target.settingBtn = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.rechargeTypeListView = null;
    target.rechargeQuestion = null;
    target.moreRechargeType = null;
    target.rechargeContainer = null;
    target.orderConfirmView = null;
    target.rechargeCustomView = null;
    target.rechangeConfirmBtn = null;
    target.rechargeDescriptionView = null;
    target.rechargeDescribeLayout = null;
  }
}
