/*
 * Wires InformationActivity's views for ButterKnife. The constructor looks up thirteen views by id
 * from a root view into the activity's fields and attaches a click listener to the arrow
 * container, and unbind reverses both steps. The one-argument form uses the decor view as root, so
 * the content view must already be set, as InformationActivity.onCreate does before
 * ButterKnife.bind. unbind may run only once.
 */
package com.briderel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;
import com.briderel.component.TabPickView;
import com.briderel.component.tablayout.SmartTabLayout;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View arrowDownView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view is of another type; the quoted text only
    // names the field in that error.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.topImageViewUp = Utils.findRequiredViewAsType(source, R.id.topImageViewUp, "field 'topImageViewUp'", ImageView.class);
    target.topTitleText = Utils.findRequiredViewAsType(source, R.id.topTitleText, "field 'topTitleText'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.imageTopTexture = Utils.findRequiredViewAsType(source, R.id.imageTopTexture, "field 'imageTopTexture'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabPicker = Utils.findRequiredViewAsType(source, R.id.tab_picker, "field 'mTabPicker'", TabPickView.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
    // This field only needs to be a View, so no type is checked.
    target.up_topBar_view = Utils.findRequiredView(source, R.id.up_topBar_view, "field 'up_topBar_view'");
    // fl_arrow_down gets no field of its own; it is looked up only to receive the click listener.
    View view = Utils.findRequiredView(source, R.id.fl_arrow_down, "method 'onClick'");
    arrowDownView = view;
    view.setOnClickListener(new InformationClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check above.
    this.target = null;

    target.backFinishBtn = null;
    target.topSelectBtn = null;
    target.topImageViewUp = null;
    target.topTitleText = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.imageTopTexture = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTabPicker = null;
    target.ivArrowDown = null;
    target.mMainLayout = null;
    target.up_topBar_view = null;

    // Detaching the listener drops its references to this binding and to the activity.
    arrowDownView.setOnClickListener(null);
    arrowDownView = null;
  }
}
