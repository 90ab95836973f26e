/*
 * Scrolls the bridge's web view to the point (x, y) through scrollToPoint, then sends {"scrolled":
 * value} to the callback with true as the second argument. ScrollOffsetTask is the counterpart
 * that calls scrollByDelta. When the bridge has no web view, neither the scroll nor the callback
 * happens.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class ScrollPositionTask implements Runnable {

    final ModuleBridge bridge;
    private final int x;
    private final int y;
    private final ModuleCallback callback;

    ScrollPositionTask(ModuleBridge bridge, int x, int y, ModuleCallback cb) {
        this.bridge = bridge;
        this.x = x;
        this.y = y;
        callback = cb;
    }

    @Override
    public void run() {
        if (bridge.webView != null) {
            final boolean scrolled = bridge.webView.scrollToPoint(x, y);
            JsonBuilder json = new JsonBuilder();
            json.put("scrolled", scrolled);
            callback.success(json.toJson(), true);
        }
    }
}
