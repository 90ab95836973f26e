/*
 * Applies a module item to the web view with the flag set to false, as the counterpart of
 * ItemShowTask, which passes true. Nothing happens if the bridge is inactive.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleItem;

class ItemUpdateTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleItem i;

    ItemUpdateTask(ModuleBridge bridge, ModuleItem item) {
        this.bridge = bridge;
        i = item;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.webView.applyItem(i, false);
    }
}
