/*
 * Queries the engine for the status of the name against the bridge's web view. It reports the
 * result to the callback as {"status": value}, with true as the second success argument. It has
 * the same shape as NameQueryTask but calls queryNameStatus. With no engine, the callback is not
 * called.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.ModuleEngine;
import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class NameStatusTask implements Runnable {

    final ModuleBridge bridge;
    private final String n;
    private final ModuleCallback callback;

    NameStatusTask(ModuleBridge bridge, String name, ModuleCallback cb) {
        this.bridge = bridge;
        n = name;
        callback = cb;
    }

    @Override
    public void run() {
        final ModuleEngine engine = bridge.getEngine();
        if (engine != null) {
            final boolean status = engine.queryNameStatus(n, bridge.webView);

            final JsonBuilder json = new JsonBuilder();
            json.put("status", status);
            callback.success(json.toJson(), true);
        }
    }
}
