/*
 * Calls startView on the bridge's web view when the bridge is active. Otherwise it returns without
 * doing anything.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

class ViewStartTask implements Runnable {

    final ModuleBridge bridge;

    ViewStartTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.webView.startView();
    }
}
