// Stand-in for the APICloud module base class (com.uzmap.pkg.uzcore.uzmodule.UZModule): a module
// bound to the web view that uses it and to that view's engine; clean() ends it.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    protected UZWebView mWebView;
    public ModuleEngine mEngine;
    private String moduleName;
    private boolean cleaned;

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mEngine = webView == null ? null : webView.getEngine();
    }

    protected void setModuleName(String name) {
        moduleName = name;
    }

    public String getModuleName() {
        return moduleName;
    }

    protected boolean valid() {
        return mWebView != null && !cleaned;
    }

    protected void runOnUiThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void clean() {
        cleaned = true;
        onClean();
    }

    protected void onClean() {
    }
}
