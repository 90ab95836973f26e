/*
 * Sends the stored callback to the bridge's web view through the engine's sendCallback when run.
 * The engine is looked up when the task runs, and a null engine makes the task do nothing.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class CallbackSendTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleCallback c;

    CallbackSendTask(ModuleBridge bridge, ModuleCallback callback) {
        this.bridge = bridge;
        c = callback;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.sendCallback(bridge.webView, c);
        }
    }
}
