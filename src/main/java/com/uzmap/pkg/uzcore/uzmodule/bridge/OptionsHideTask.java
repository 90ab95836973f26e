/*
 * Hides options on the bridge's window, passing true and the stored options. The call is skipped
 * while the bridge reports itself inactive.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleOptions;

class OptionsHideTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleOptions opt;

    OptionsHideTask(ModuleBridge bridge, ModuleOptions opt) {
        this.bridge = bridge;
        this.opt = opt;
    }

    @Override
    public void run() {
        if (!bridge.isActive()) {
            return ;
        }
        bridge.window.hideOptions(true, opt);
    }
}
