/*
 * Attaches a module request to the bridge's web view through the engine's attachRequest when run.
 * RequestDetachTask makes the matching detach call. A null engine skips the attach.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleRequest;

class RequestAttachTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleRequest r;

    RequestAttachTask(ModuleBridge bridge, ModuleRequest req) {
        this.bridge = bridge;
        r = req;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.attachRequest(bridge.webView, r);
        }
    }
}
