/*
 * Attaches the bridge's web view to the engine through attachView when run. If the bridge has no
 * engine at that moment, nothing happens.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class EngineAttachTask implements Runnable {

    final ModuleBridge bridge;

    EngineAttachTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.attachView(bridge.webView);
        }
    }
}
