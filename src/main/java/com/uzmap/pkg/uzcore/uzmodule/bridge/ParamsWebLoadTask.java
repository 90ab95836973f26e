/*
 * Loads module parameters into the bridge's web view through the engine's loadWebParams. The web
 * view is cast to android.webkit.WebView, so it must be a WebView or null when the task runs. A
 * null engine skips the call.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;

class ParamsWebLoadTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleParams p;

    ParamsWebLoadTask(ModuleBridge bridge, ModuleParams pars) {
        this.bridge = bridge;
        p = pars;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.loadWebParams((WebView) bridge.webView, p);
        }
    }
}
