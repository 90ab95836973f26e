/*
 * Loads module parameters into the engine through loadParams when run. Unlike the attach and
 * refresh tasks, it passes no web view. It is skipped when there is no engine.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;

class ParamsLoadTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleParams p;

    ParamsLoadTask(ModuleBridge bridge, ModuleParams pars) {
        this.bridge = bridge;
        p = pars;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.loadParams(p);
        }
    }
}
