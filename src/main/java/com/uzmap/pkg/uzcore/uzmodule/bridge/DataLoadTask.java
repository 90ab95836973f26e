/*
 * Passes the stored module data to the engine's loadData when run. Unlike most tasks here, it does
 * not pass the web view. A null engine skips the call.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleData;

class DataLoadTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleData d;

    DataLoadTask(ModuleBridge bridge, ModuleData data) {
        this.bridge = bridge;
        d = data;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.loadData(d);
        }
    }
}
