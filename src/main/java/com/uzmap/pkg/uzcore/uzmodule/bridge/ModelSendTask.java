/*
 * Sends a module model to the bridge's web view through the engine's sendModel when run. The
 * engine is looked up when the task runs, and a null engine skips the send.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleModel;

class ModelSendTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleModel m;

    ModelSendTask(ModuleBridge bridge, ModuleModel module) {
        this.bridge = bridge;
        m = module;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.sendModel(bridge.webView, m);
        }
    }
}
