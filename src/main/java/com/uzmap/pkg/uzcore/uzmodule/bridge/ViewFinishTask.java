/*
 * Calls finishView on the bridge's web view, but only while the bridge reports itself active.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

class ViewFinishTask implements Runnable {

    final ModuleBridge bridge;

    ViewFinishTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.webView.finishView();
    }
}
