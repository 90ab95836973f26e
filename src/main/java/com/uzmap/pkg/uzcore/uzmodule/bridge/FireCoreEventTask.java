/*
 * Fires a core event through the bridge's window. The active check runs first, so an event queued
 * for a bridge that has since become inactive is discarded.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.event.CoreEvent;

class FireCoreEventTask implements Runnable {

    final ModuleBridge bridge;
    private final CoreEvent e;

    FireCoreEventTask(ModuleBridge bridge, CoreEvent event) {
        this.bridge = bridge;
        e = event;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return;
        }

        bridge.window.fireCoreEvent(e);
    }
}
