// Stand-in for the APICloud remote-debug file sync: downloads the listed files of the app being
// debugged from the debug server into the app's widget directory, reporting progress; when all
// are in, the sync time is saved.
package com.uzmap.pkg.a.a;

import com.uzmap.pkg.uzapp.UZFileSystem;
import com.uzmap.pkg.uzkit.fineHttp.UZHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

final class DebugReporter {

    interface ReporterListener {
        /** 1: sync started, 2: a file failed. */
        void onStatus(int status);

        void onProgress(String appId, int current, int total);

        void onDone();
    }

    private final RemoteDebugger owner;
    private String baseUrl;
    private List<String> fileList;
    private long timestamp;
    private ReporterListener listener;

    DebugReporter(RemoteDebugger owner) {
        this.owner = owner;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setListener(ReporterListener listener) {
        this.listener = listener;
    }

    void start() {
        new Thread("DebugReporter") {
            @Override
            public void run() {
                listener.onStatus(1);
                String appId = owner.appId;
                int total = fileList == null ? 0 : fileList.size();
                for (int i = 0; i < total; i++) {
                    String path = fileList.get(i);
                    try {
                        download(baseUrl + "/" + path, new File(UZFileSystem.get().getWidgetLoadPath() + appId, path));
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onStatus(2);
                        listener.onDone();
                        return;
                    }
                    listener.onProgress(appId, i + 1, total);
                }
                owner.saveTimestamp(timestamp);
                listener.onDone();
            }
        }.start();
    }

    private static void download(String url, File target) throws Exception {
        Response response = UZHttpClient.get().client().newCall(new Request.Builder().url(url).tag(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("download failed: " + response.code());
            }
            target.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(target);
            try {
                out.write(response.body().bytes());
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
    }
}
