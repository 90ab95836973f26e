/*
 * Calls resume on the bridge's engine when run, with no arguments and no web view. If the engine
 * is missing, no call is made.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class EngineResumeTask implements Runnable {

    final ModuleBridge bridge;

    EngineResumeTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.resume();
        }
    }
}
