/*
 * Turns the engine off for the bridge's web view by calling setEnabled with false. It pairs with
 * EngineEnableTask and is skipped if there is no engine.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class EngineDisableTask implements Runnable {

    final ModuleBridge bridge;

    EngineDisableTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.setEnabled(bridge.webView, false);
        }
    }
}
