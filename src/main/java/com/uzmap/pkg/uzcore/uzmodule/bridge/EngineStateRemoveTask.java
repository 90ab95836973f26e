/*
 * Asks the engine to remove the given module state when run, without passing the web view. When
 * getEngine returns null, the call is skipped and nothing is removed.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleState;

class EngineStateRemoveTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleState s;

    EngineStateRemoveTask(ModuleBridge bridge, ModuleState state) {
        this.bridge = bridge;
        s = state;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.removeState(s);
        }
    }
}
