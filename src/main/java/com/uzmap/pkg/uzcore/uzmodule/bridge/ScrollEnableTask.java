/*
 * Forwards the stored boolean flag to the window's enableScroll when run. It is the counterpart of
 * ScrollDisableTask, which calls disableScroll.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

/**
 * 滚动
 */
class ScrollEnableTask implements Runnable {

    final ModuleBridge bridge;
    private final boolean flag;

    ScrollEnableTask(ModuleBridge bridge, boolean f) {
        this.bridge = bridge;
        flag = f;
    }

    @Override
    public void run() {
        bridge.window.enableScroll(flag);
    }
}
