/*
 * Applies the stored module payload to the engine when run. The engine is read from the bridge
 * when the task runs, so a payload queued while getEngine returns null is never applied.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModulePayload;

class EnginePayloadTask implements Runnable {

    final ModuleBridge bridge;
    private final ModulePayload m;

    EnginePayloadTask(ModuleBridge bridge, ModulePayload module) {
        this.bridge = bridge;
        m = module;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.applyPayload(m);
        }
    }
}
