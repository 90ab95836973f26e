package com.briderel.controller.service;

/**
 * Uploads one user's data on the executor. Failures are reported through notifyNetworkError
 * instead of being thrown.
 */
class UploadDataTask implements Runnable {
    /** 外部类引用 */
    final SharedPrefsService owner;
    final String data;
    final String userNo;

    UploadDataTask(SharedPrefsService owner, String data, String userNo) {
        this.owner = owner;
        this.data = data;
        this.userNo = userNo;
    }

    @Override
    public void run() {
        try {
            owner.httpCommonInterfance.uploadData(data,userNo,owner.mContext);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
