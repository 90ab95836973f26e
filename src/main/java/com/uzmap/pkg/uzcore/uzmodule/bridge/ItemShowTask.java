/*
 * Applies a module item to the web view with the flag set to true, as the counterpart of
 * ItemUpdateTask. It is skipped while the bridge is inactive.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleItem;

class ItemShowTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleItem i;

    ItemShowTask(ModuleBridge bridge, ModuleItem item) {
        this.bridge = bridge;
        i = item;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.webView.applyItem(i, true);
    }
}
