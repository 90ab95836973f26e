/*
 * Attaches a module context to the bridge's web view through the engine when run. The stored
 * callback is cast to UZModuleContext and the web view to UZWebView, so the caller must pass
 * objects of those types or the cast throws ClassCastException. A null engine skips the call.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class ContextAttachTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleCallback c;

    ContextAttachTask(ModuleBridge bridge, ModuleCallback callback) {
        this.bridge = bridge;
        c = callback;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.attachContext((UZWebView) bridge.webView, (UZModuleContext) c);
        }
    }
}
