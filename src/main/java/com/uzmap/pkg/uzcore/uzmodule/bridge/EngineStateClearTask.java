/*
 * Asks the engine to clear the given module state when run. Unlike EngineStateTask, it passes no
 * web view. If the bridge has no engine, the state is left untouched.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleState;

class EngineStateClearTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleState s;

    EngineStateClearTask(ModuleBridge bridge, ModuleState state) {
        this.bridge = bridge;
        s = state;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.clearState(s);
        }
    }
}
