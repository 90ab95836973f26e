/*
 * Installs a scroll listener on the engine through setScrollListener when run. No web view is
 * passed here. If the bridge has no engine, the listener is not installed.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.external.ScrollHelper.ScrollListener;

class ScrollListenerTask implements Runnable {

    final ModuleBridge bridge;
    private final ScrollListener l;

    ScrollListenerTask(ModuleBridge bridge, ScrollListener listener) {
        this.bridge = bridge;
        l = listener;
    }

    @Override
    public void run() {
        ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            engine.setScrollListener(l);
        }
    }
}
