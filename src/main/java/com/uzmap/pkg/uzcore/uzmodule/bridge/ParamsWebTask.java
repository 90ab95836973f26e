/*
 * Applies module parameters to the bridge's web view through the engine's applyWebParams. The view
 * is cast to android.webkit.WebView first, so it must be a WebView or null. With no engine, no
 * call is made.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import android.webkit.WebView;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;

class ParamsWebTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleParams p;

    ParamsWebTask(ModuleBridge bridge, ModuleParams pars) {
        this.bridge = bridge;
        p = pars;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.applyWebParams((WebView) bridge.webView, p);
        }
    }
}
