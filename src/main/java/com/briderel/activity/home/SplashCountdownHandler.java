package com.briderel.activity.home;

import android.os.Handler;
import android.os.Message;

class SplashCountdownHandler extends Handler {

    final StartActivity activity;

    SplashCountdownHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                // what 2 carries the remaining time as a Long in obj; any other obj type makes the
                // cast throw into the catch.
                case 2:
                    long time = (Long) msg.obj;
                    activity.countDownView.setText(time + "");
                    break;
                // what 1 is the final tick: further input is blocked, "1" is shown, and the
                // main screen opens after 500 ms.
                case 1:
                    activity.jumpLayout.setEnabled(false);
                    activity.secondImage.setEnabled(false);
                    activity.countDownView.setText("1");
                    new Handler().postDelayed(new SplashCountdownRunnable(this), 500L);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the splash still hands over to the main screen.
            activity.navigateToMain(false);
        }
    }
}
