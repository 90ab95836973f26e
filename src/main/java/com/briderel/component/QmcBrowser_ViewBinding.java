/*
 * Binds the browser's web_view and empty_layout views to its webView and emptyLayout fields,
 * looking them up in source, which the one-argument constructor sets to the target itself. unbind
 * nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.briderel.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nibbana.classroom.R;

public class QmcBrowser_ViewBinding implements Unbinder {
    private QmcBrowser target;

    @UiThread
    public QmcBrowser_ViewBinding(QmcBrowser target) {
        this(target, target);
    }

    @UiThread
    public QmcBrowser_ViewBinding(QmcBrowser target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QmcBrowser target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.emptyLayout = null;
    }
}
