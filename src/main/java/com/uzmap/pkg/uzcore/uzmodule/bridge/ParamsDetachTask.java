/*
 * Detaches module parameters from the bridge's web view through the engine's detachParams when
 * run, as the counterpart of ParamsAttachTask. A null engine means no call is made.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;

class ParamsDetachTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleParams p;

    ParamsDetachTask(ModuleBridge bridge, ModuleParams pars) {
        this.bridge = bridge;
        p = pars;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.detachParams(bridge.webView, p);
        }
    }
}
