/*
 * Streams a successful OkHttp response body into the service's apkFile and reports to the
 * service's handler with message codes: 1 when the file is complete, 2 when the percentage kept in
 * service.progress has moved, 0 on any failure. Every failure path (non-success status, a thrown
 * exception, or onFailure) also clears UpdateConstants.isChecking and isDownloading, so a new
 * check or download can start. The finally block closes the response on every path through
 * onResponse.
 */
package com.briderel.update;

import android.os.Message;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final DownloadingService service;

    DownloadCallback(DownloadingService service) {
        this.service = service;
    }

    public void onResponse(Call call, Response response) throws IOException {
        FileOutputStream output = null;
        try {
            if (response.isSuccessful()) {
                byte[] buffer = new byte[2048];
                InputStream input = response.body().byteStream();
                long contentLength = response.body().contentLength();
                // Opening the file truncates any earlier partial download at that path.
                output = new FileOutputStream(this.service.apkFile);
                int downloaded = 0;

                // The inner loop writes chunks without counting them while silentDownload is true;
                // only a chunk that leaves it with silentDownload false is added to downloaded and
                // checked for progress.
                while(true) {
                    int read;
                    do {
                        read = input.read(buffer);
                        if (read == -1) {
                            output.flush();
                            output.close();
                            input.close();
                            Message doneMessage = this.service.handler.obtainMessage();
                            doneMessage.what = 1;
                            this.service.handler.sendMessage(doneMessage);
                            // The finally block still closes the response after this return.
                            return;
                        }

                        output.write(buffer, 0, read);
                    } while(this.service.silentDownload);

                    downloaded += read;
                    // Example: 5,120 of 10,240 bytes gives 0.5 * 100 = 50; dividing as doubles
                    // keeps the fraction, where integer division would give 0.
                    int percent = (int)((double)downloaded / (double)contentLength * 100.0D);
                    // only report when the percentage has advanced by at least one point
                    if (percent - this.service.progress >= 1) {
                        this.service.progress = percent;
                        Message progressMessage = this.service.handler.obtainMessage();
                        progressMessage.what = 2;
                        this.service.handler.sendMessage(progressMessage);
                    }
                }
            } else {
                UpdateConstants.isChecking = false;
                UpdateConstants.isDownloading = false;
                Message failMessage = this.service.handler.obtainMessage();
                failMessage.what = 0;
                this.service.handler.sendMessage(failMessage);
            }
        } catch (Exception e) {
            // output is still null when the failure happened before the file was opened, such as
            // while reading the body.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }
            UpdateConstants.isChecking = false;
            UpdateConstants.isDownloading = false;
            Message failMessage = this.service.handler.obtainMessage();
            failMessage.what = 0;
            this.service.handler.sendMessage(failMessage);
            e.printStackTrace();
        } finally {
            response.close();
        }

    }

    /**
     * Called when no response arrived at all; it does the same state reset and code-0 message as a
     * non-success status.
     */
    public void onFailure(Call call, IOException e) {
        try {
            UpdateConstants.isChecking = false;
            UpdateConstants.isDownloading = false;
            Message failMessage = this.service.handler.obtainMessage();
            failMessage.what = 0;
            this.service.handler.sendMessage(failMessage);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}
