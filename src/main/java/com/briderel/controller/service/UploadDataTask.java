package com.briderel.controller.service;

/**
 * Uploads one key/value pair on the executor. Failures are reported through notifyNetworkError
 * instead of being thrown.
 */
class UploadDataTask implements Runnable {
    /** 外部类引用 */
    final SharedPrefsService owner;
    final String key;
    final String value;

    UploadDataTask(SharedPrefsService owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            owner.httpCommonInterfance.uploadData(key,value,owner.mContext);
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyNetworkError();
        }
    }
}
