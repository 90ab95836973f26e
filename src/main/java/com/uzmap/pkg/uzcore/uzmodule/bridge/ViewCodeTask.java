/*
 * Applies the stored integer view code to the bridge's window. When the bridge is inactive, the
 * code is not applied.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

class ViewCodeTask implements Runnable {

    final ModuleBridge bridge;
    private final int code;

    ViewCodeTask(ModuleBridge bridge, int viewCode) {
        this.bridge = bridge;
        code = viewCode;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.window.applyViewCode(code);
    }
}
