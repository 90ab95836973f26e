package com.briderel.activity.home;

class SplashCountdownRunnable implements Runnable {

    final SplashCountdownHandler handler;

    SplashCountdownRunnable(SplashCountdownHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Runs 500 ms after the last countdown tick posted by SplashCountdownHandler and hands
        // over to the main screen.
        handler.activity.navigateToMain(false);
    }
}
