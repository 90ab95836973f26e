/*
 * Loads a module request into the bridge's web view through the engine's loadWebRequest. The view
 * is cast to android.webkit.WebView and must be a WebView or null. A null engine skips the load.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest;

class RequestWebTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleRequest r;

    RequestWebTask(ModuleBridge bridge, ModuleRequest req) {
        this.bridge = bridge;
        r = req;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.loadWebRequest((WebView) bridge.webView, r);
        }
    }
}
