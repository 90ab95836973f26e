/*
 * Removes the given name from the engine when run; the web view is not passed. A null engine means
 * the name is left in place.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;

class NameRemoveTask implements Runnable {

    final ModuleBridge bridge;
    private final String n;

    NameRemoveTask(ModuleBridge bridge, String name) {
        this.bridge = bridge;
        n = name;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.removeName(n);
        }
    }
}
