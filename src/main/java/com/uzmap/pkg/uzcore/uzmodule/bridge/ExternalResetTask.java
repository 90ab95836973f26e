/*
 * Resets the given module action through the static ExternalActions.reset when run. No bridge,
 * engine or web view is involved.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.ExternalActions;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleAction;

class ExternalResetTask implements Runnable {

    private final ModuleAction m;

    ExternalResetTask(ModuleAction module) {
        m = module;
    }

    @Override
    public void run() {
        ExternalActions.reset(m);
    }
}
