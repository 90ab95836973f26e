/*
 * Opens the given module action through the static ExternalActions.open when run. Like the close
 * and reset tasks, it holds no bridge.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.ExternalActions;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleAction;

class ExternalOpenTask implements Runnable {

    private final ModuleAction m;

    ExternalOpenTask(ModuleAction module) {
        m = module;
    }

    @Override
    public void run() {
        ExternalActions.open(m);
    }
}
