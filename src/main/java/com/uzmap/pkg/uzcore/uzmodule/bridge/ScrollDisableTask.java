/*
 * Forwards the stored boolean flag to the window's disableScroll when run. It is the counterpart
 * of ScrollEnableTask.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

/**
 * 滚动
 */
class ScrollDisableTask implements Runnable {

    final ModuleBridge bridge;
    private final boolean flag;

    ScrollDisableTask(ModuleBridge bridge, boolean f) {
        this.bridge = bridge;
        flag = f;
    }

    @Override
    public void run() {
        bridge.window.disableScroll(flag);
    }
}
