package com.briderel.activity.home;

import android.content.DialogInterface;

import app.toast.ToastUtil;

class SplashNetworkErrorListener implements DialogInterface.OnClickListener {

    final StartActivity activity;

    SplashNetworkErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Buttons are disabled before the toast and finish so no further taps are handled while
        // closing.
        activity.setButtonsEnabled(false);
        ToastUtil.showToast(activity, "网络不可用");
        activity.finish();
    }
}
