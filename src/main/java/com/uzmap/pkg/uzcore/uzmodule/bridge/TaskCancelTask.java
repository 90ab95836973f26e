/*
 * Cancels the given module task through the bridge's window, passing false as the second argument,
 * but only while the bridge is active. Otherwise nothing is cancelled.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzcore.uzmodule.args.ModuleTask;

/**
 * 取消任务
 */
class TaskCancelTask implements Runnable {

    final ModuleBridge bridge;
    private final ModuleTask task;

    TaskCancelTask(ModuleBridge bridge, ModuleTask task) {
        this.bridge = bridge;
        this.task = task;
    }

    @Override
    public void run() {
        if (bridge.isActive()) {
            bridge.window.cancelTask(task, false);
        }
    }
}
