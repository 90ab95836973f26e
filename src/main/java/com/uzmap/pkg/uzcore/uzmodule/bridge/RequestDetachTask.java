/*
 * Detaches a module request from the bridge's web view through the engine's detachRequest when
 * run, pairing with RequestAttachTask. When the bridge has no engine, nothing is called.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest;

class RequestDetachTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleRequest r;

    RequestDetachTask(ModuleBridge bridge, ModuleRequest req) {
        this.bridge = bridge;
        r = req;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.detachRequest(bridge.webView, r);
        }
    }
}
