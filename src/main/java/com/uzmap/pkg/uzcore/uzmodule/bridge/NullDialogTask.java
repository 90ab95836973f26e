/*
 * Clears the bridge window's dialog by passing null to setDialog when run.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

class NullDialogTask implements Runnable {

    final ModuleBridge bridge;

    NullDialogTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.window.setDialog(null);
    }
}
