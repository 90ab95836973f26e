/*
 * Binds the bridge's web view to the engine through bindView when run. A null engine from the
 * bridge skips the call.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class EngineBindTask implements Runnable {

    final ModuleBridge bridge;

    EngineBindTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.bindView(bridge.webView);
        }
    }
}
