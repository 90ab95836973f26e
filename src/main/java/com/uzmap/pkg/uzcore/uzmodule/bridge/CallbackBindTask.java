/*
 * Binds the stored module callback to the bridge's web view through the engine when run. The
 * engine is fetched when the task runs, not at construction, and a null engine makes the task do
 * nothing.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class CallbackBindTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleCallback c;

    CallbackBindTask(ModuleBridge bridge, ModuleCallback callback) {
        this.bridge = bridge;
        c = callback;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.bindCallback(bridge.webView, c);
        }
    }
}
