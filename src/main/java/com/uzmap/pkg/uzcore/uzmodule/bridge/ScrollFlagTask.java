/*
 * Passes the stored flag to the web view's scrollPageUp and reports the boolean result to the
 * callback as {"scrolled": value}, with true as the second argument. If the bridge has no web
 * view, nothing scrolls and the callback is not called.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class ScrollFlagTask implements Runnable {

    final ModuleBridge bridge;
    private final boolean flag;
    private final ModuleCallback callback;

    ScrollFlagTask(ModuleBridge bridge, boolean f, ModuleCallback cb) {
        this.bridge = bridge;
        flag = f;
        callback = cb;
    }

    @Override
    public void run() {
        if (bridge.webView != null) {
            final boolean scrolled = bridge.webView.scrollPageUp(flag);
            JsonBuilder json = new JsonBuilder();
            json.put("scrolled", scrolled);
            callback.success(json.toJson(), true);
        }
    }
}
