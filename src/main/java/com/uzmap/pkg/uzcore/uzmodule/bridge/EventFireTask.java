/*
 * Fires an event on the bridge's web view by name only, passing the event's name field rather than
 * the whole event object.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent;

class EventFireTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleEvent e;

    EventFireTask(ModuleBridge bridge, ModuleEvent event) {
        this.bridge = bridge;
        e = event;
    }

    @Override
    public void run() {
        bridge.webView.fireEvent(e.name);
    }
}
