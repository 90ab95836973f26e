/*
 * Refreshes module parameters for the bridge's web view through the engine's refreshParams when
 * run. The engine is fetched when the task runs, and when it is null the refresh does not happen.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleParams;

class ParamsRefreshTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleParams p;

    ParamsRefreshTask(ModuleBridge bridge, ModuleParams pars) {
        this.bridge = bridge;
        p = pars;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.refreshParams(bridge.webView, p);
        }
    }
}
