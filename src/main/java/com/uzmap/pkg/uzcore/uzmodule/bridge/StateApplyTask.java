/*
 * Applies a module state to the bridge's web view through the engine's applyState when run.
 * EngineStateTask calls bindState with the same arguments instead. It is skipped when no engine is
 * available.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleState;

class StateApplyTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleState s;

    StateApplyTask(ModuleBridge bridge, ModuleState state) {
        this.bridge = bridge;
        s = state;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.applyState(bridge.webView, s);
        }
    }
}
