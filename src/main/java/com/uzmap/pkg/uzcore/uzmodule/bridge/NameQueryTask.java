/*
 * Asks the engine whether the name exists for the bridge's web view. It reports the answer to the
 * callback as {"status": true} or {"status": false}, passing true as the second success argument.
 * When the bridge has no engine, no query is made and the callback is never called.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class NameQueryTask implements Runnable {

    final ModuleBridge bridge;
    private final String n;
    private final ModuleCallback callback;

    NameQueryTask(ModuleBridge bridge, String name, ModuleCallback cb) {
        this.bridge = bridge;
        n = name;
        callback = cb;
    }

    @Override
    public void run() {
        final ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            final boolean exists = engine.queryName(n, bridge.webView);

            final JsonBuilder json = new JsonBuilder();
            json.put("status", exists);
            callback.success(json.toJson(), true);
        }
    }
}
