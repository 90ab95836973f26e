/*
 * Binds the views of NewFootBallLiveActivity to its fields following the ButterKnife Unbinder
 * contract. The constructor looks up each view by id in a source view and assigns it to the
 * matching field, and unbind sets those same fields back to null. The one-argument constructor
 * searches the activity window's decor view, so the content view must be set before it runs.
 * unbind may be called only once per binding.
 */
package com.briderel.activity.lottery.newlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class NewFootBallLiveActivity_ViewBinding implements Unbinder {
  private NewFootBallLiveActivity target;

  @UiThread
  public NewFootBallLiveActivity_ViewBinding(NewFootBallLiveActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFootBallLiveActivity_ViewBinding(NewFootBallLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.backFinishBtn = Utils.findRequiredViewAsType(source, R.id.backFinishBtn, "field 'backFinishBtn'", Button.class);
    target.container_all_kind = Utils.findRequiredViewAsType(source, R.id.container_all_kind, "field 'container_all_kind'", RelativeLayout.class);
    target.topSelectBtn = Utils.findRequiredViewAsType(source, R.id.topSelectBtn, "field 'topSelectBtn'", TextView.class);
    target.topCenterLayout = Utils.findRequiredViewAsType(source, R.id.topCenterLayout, "field 'topCenterLayout'", RelativeLayout.class);
    target.topCenterTitle = Utils.findRequiredViewAsType(source, R.id.topCenterTitle, "field 'topCenterTitle'", TextView.class);
    target.topSelectImg = Utils.findRequiredViewAsType(source, R.id.topSelectImg, "field 'topSelectImg'", ImageView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", RelativeLayout.class);
    target.zqRefreshBtn = Utils.findRequiredViewAsType(source, R.id.zqRefreshBtn, "field 'zqRefreshBtn'", ImageView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", LinearLayout.class);
    target.playWebView = Utils.findRequiredViewAsType(source, R.id.playWebView, "field 'playWebView'", WebView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    target.guanZhuEventNumbers = Utils.findRequiredViewAsType(source, R.id.guanZhuEventNumbers, "field 'guanZhuEventNumbers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFootBallLiveActivity target = this.target;
    // A second call finds target null and throws, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding drops its reference to the activity even
    // if a later step fails.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null.
    target.backFinishBtn = null;
    target.container_all_kind = null;
    target.topSelectBtn = null;
    target.topCenterLayout = null;
    target.topCenterTitle = null;
    target.topSelectImg = null;
    target.topView = null;
    target.zqRefreshBtn = null;
    target.parentView = null;
    target.playWebView = null;
    target.containerLayout = null;
    target.guanZhuEventNumbers = null;
  }
}
