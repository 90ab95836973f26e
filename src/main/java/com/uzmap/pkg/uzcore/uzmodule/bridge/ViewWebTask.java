/*
 * Shows a module view configuration on the bridge's web view through the engine's showView. The
 * view is cast to android.webkit.WebView, so it must be a WebView or null. A null engine skips the
 * call.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleView;

class ViewWebTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleView c;

    ViewWebTask(ModuleBridge bridge, ModuleView cfg) {
        this.bridge = bridge;
        c = cfg;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.showView((WebView) bridge.webView, c);
        }
    }
}
