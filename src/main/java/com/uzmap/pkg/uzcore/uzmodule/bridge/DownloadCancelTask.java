/*
 * Cancels the download for the given URL through the client returned by UZHttpClient.get(). It
 * holds no bridge reference.
 */
package com.uzmap.pkg.uzcore.uzmodule.bridge;

import com.uzmap.pkg.uzkit.fineHttp.UZHttpClient;

class DownloadCancelTask implements Runnable {

    private final String url;

    DownloadCancelTask(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        UZHttpClient.get().cancelDownload(url);
    }
}
