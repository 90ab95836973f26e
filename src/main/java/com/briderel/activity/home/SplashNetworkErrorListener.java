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
        // Enters the main screen without a network; the toast tells the user why data is missing.
        activity.navigateToMain(false);
        ToastUtil.showToast(activity, "网络不可用");
        activity.finish();
    }
}
