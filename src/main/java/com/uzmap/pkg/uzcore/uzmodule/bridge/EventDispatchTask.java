/*
 * Dispatches the whole event object to the bridge's web view, but only while the bridge reports
 * itself active. An inactive bridge drops the event.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent;

class EventDispatchTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleEvent e;

    EventDispatchTask(ModuleBridge bridge, ModuleEvent event) {
        this.bridge = bridge;
        e = event;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return;
        }
        bridge.webView.dispatchEvent(e);
    }
}
