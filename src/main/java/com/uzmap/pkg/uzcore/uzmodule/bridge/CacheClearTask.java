/*
 * Clears the bridge's web view cache, passing true to clearCache; the task does nothing when the
 * bridge has no web view.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

/**
 * 清除缓存
 */
class CacheClearTask implements Runnable {

    final ModuleBridge bridge;

    CacheClearTask(ModuleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.webView != null) {
            bridge.webView.clearCache(true);
        }
    }
}
