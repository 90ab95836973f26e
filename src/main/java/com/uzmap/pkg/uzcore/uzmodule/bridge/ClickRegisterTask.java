/*
 * Hands a ClickListener to the engine's registerClickListener when run; ClickEventListener is one
 * such subclass. Registration is put off until the task runs, and it is skipped when the bridge
 * reports no engine.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.external.widget.ClickSupport.ClickListener;

class ClickRegisterTask implements Runnable {

    final ModuleBridge bridge;
    private final ClickListener cl;

    ClickRegisterTask(ModuleBridge bridge, ClickListener clickListener) {
        this.bridge = bridge;
        cl = clickListener;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.registerClickListener(cl);
        }
    }
}
