/*
 * Applies a module request to the bridge's web view through applyWebRequest, whereas
 * RequestWebTask calls loadWebRequest. The view is cast to android.webkit.WebView, so it must be a
 * WebView or null. With no engine, no call is made.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest;

class RequestWebAltTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleRequest r;

    RequestWebAltTask(ModuleBridge bridge, ModuleRequest req) {
        this.bridge = bridge;
        r = req;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.applyWebRequest((WebView) bridge.webView, r);
        }
    }
}
