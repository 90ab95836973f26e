/*
 * Sends the event through the bridge's window object, handing it the bridge's web view along with
 * the event itself.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleEvent;

/**
 * 事件派发
 */
class EventSendTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleEvent e;

    EventSendTask(ModuleBridge bridge, ModuleEvent event) {
        this.bridge = bridge;
        e = event;
    }

    @Override
    public void run() {
        bridge.window.sendEvent(bridge.webView, e);
    }
}
