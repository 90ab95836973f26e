/*
 * Closes the given module action through the static ExternalActions.close when run. It keeps no
 * bridge and needs no engine.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.ExternalActions;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleAction;

class ExternalCloseTask implements Runnable {

    private final ModuleAction m;

    ExternalCloseTask(ModuleAction module) {
        m = module;
    }

    @Override
    public void run() {
        ExternalActions.close(m);
    }
}
