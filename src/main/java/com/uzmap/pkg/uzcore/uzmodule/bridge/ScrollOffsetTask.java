/*
 * Passes the stored dx and dy, in that order, to the web view's scrollByDelta, then sends
 * {"scrolled": value} to the callback with true as the second argument. ScrollPositionTask calls
 * scrollToPoint instead. A null web view skips both the scroll and the callback.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.external.JsonBuilder;
import com.uzmap.pkg.uzcore.uzmodule.args.ModuleCallback;

class ScrollOffsetTask implements Runnable {

    final ModuleBridge bridge;
    private final int dx;
    private final int dy;
    private final ModuleCallback callback;

    ScrollOffsetTask(ModuleBridge bridge, int x, int y, ModuleCallback cb) {
        this.bridge = bridge;
        dx = x;
        dy = y;
        callback = cb;
    }

    @Override
    public void run() {
        if (bridge.webView != null) {
            final boolean scrolled = bridge.webView.scrollByDelta(dx, dy);
            JsonBuilder json = new JsonBuilder();
            json.put("scrolled", scrolled);
            callback.success(json.toJson(), true);
        }
    }
}
