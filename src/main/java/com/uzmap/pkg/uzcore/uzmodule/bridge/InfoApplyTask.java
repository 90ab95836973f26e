/*
 * Applies module info to the bridge's web view through the engine's applyInfo when run. If the
 * bridge yields no engine at that moment, the info is not applied.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleInfo;

class InfoApplyTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleInfo i;

    InfoApplyTask(ModuleBridge bridge, ModuleInfo info) {
        this.bridge = bridge;
        i = info;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.applyInfo(bridge.webView, i);
        }
    }
}
