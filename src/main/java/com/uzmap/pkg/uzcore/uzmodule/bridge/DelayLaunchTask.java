/*
 * Launches the app through AppLauncher using the bridge's context. A positive delay, for example
 * 500, goes to launchDelayed with that value. Zero or a negative delay launches at once through
 * launch.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzapp.AppLauncher;

/**
 * 延时
 */
class DelayLaunchTask implements Runnable {

    final ModuleBridge bridge;
    private final int delay;

    DelayLaunchTask(ModuleBridge bridge, int d) {
        this.bridge = bridge;
        delay = d;
    }

    @Override
    public void run() {
        if (delay > 0) {
            AppLauncher.launchDelayed(bridge.context, delay);
        } else {
            AppLauncher.launch(bridge.context);
        }
    }
}
