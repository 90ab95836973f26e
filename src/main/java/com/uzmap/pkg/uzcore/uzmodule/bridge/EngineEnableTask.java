/*
 * Turns the engine on for the bridge's web view by calling setEnabled with true. It is the
 * counterpart of EngineDisableTask and is skipped when no engine exists.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class EngineEnableTask implements Runnable {

    final ModuleBridge bridge;

    EngineEnableTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.setEnabled(bridge.webView, true);
        }
    }
}
