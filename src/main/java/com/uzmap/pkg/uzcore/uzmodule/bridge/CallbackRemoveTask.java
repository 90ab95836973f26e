/*
 * Removes the stored callback from the bridge's callbacks collection when run. It goes straight to
 * that field and does not look up the engine the way most tasks here do.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class CallbackRemoveTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleCallback c;

    CallbackRemoveTask(ModuleBridge bridge, ModuleCallback callback) {
        this.bridge = bridge;
        c = callback;
    }

    @Override
    public void run() {
        bridge.callbacks.removeCallback(c);
    }
}
