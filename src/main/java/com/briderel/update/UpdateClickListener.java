/*
 * Handles taps on the update dialog and tells the confirm and cancel buttons apart by the view ids
 * given at construction. Confirm either installs an APK that is already present or marks a
 * download as running and starts the download service. Cancel reports a "gb" stat and closes the
 * activity. In force-update mode the activity stays open while the download runs.
 */
package com.briderel.update;

import android.view.View;

import app.util.ApkUpdateHelper;
import app.util.ToastUtil;

class UpdateClickListener implements View.OnClickListener {
    final int confirmId;
    final UpdateActivity activity;
    final int cancelId;

    UpdateClickListener(UpdateActivity activity, int confirmId, int cancelId) {
        this.activity = activity;
        this.confirmId = confirmId;
        this.cancelId = cancelId;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == this.confirmId) {
            if (UpdateConstants.isDownloading) {
                ToastUtil.showToast(this.activity, "正在下载中", 1);
            } else {
                // Force updates check the stored APK against the expected MD5 again on each tap;
                // otherwise the earlier apkExists value is used.
                if (this.activity.isForceUpdate()) {
                    this.activity.apkExists = ApkUpdateHelper.isApkValid(this.activity, this.activity.updateResponse.getMd5Str());
                }

                if (this.activity.apkExists) {
                    this.activity.installApk();
                } else if (!UpdateConstants.isDownloading) {
                    // Set before the service starts, so a second tap sees the download as running.
                    UpdateConstants.isDownloading = true;
                    this.activity.startDownloadService();
                }

                if (this.activity.isForceUpdate() && !this.activity.apkExists) {
                    ToastUtil.showToast(this.activity, "正在下载中", 1);
                } else {
                    if (!this.activity.isForceUpdate()) {
                        this.activity.finish();
                    }

                    this.activity.reportStats(this.activity, "update", "install");
                }
            }
        } else if (id == this.cancelId) {
            this.activity.reportStats(this.activity, "update", "gb");
            this.activity.finish();
            return;
        }

    }
}
