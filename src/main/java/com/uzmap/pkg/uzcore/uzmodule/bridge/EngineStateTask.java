/*
 * Binds the given module state to the bridge's web view through the engine's bindState when run.
 * The engine is fetched when the task runs, and a null engine skips the binding.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleState;

class EngineStateTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleState s;

    EngineStateTask(ModuleBridge bridge, ModuleState state) {
        this.bridge = bridge;
        s = state;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.bindState(bridge.webView, s);
        }
    }
}
