// Stand-in for the APICloud download client (com.uzmap.pkg.uzkit.fineHttp.UZHttpClient): one
// OkHttp client shared by downloads, each call tagged with its address so it can be cancelled.
package com.uzmap.pkg.uzkit.fineHttp;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class UZHttpClient {

    private static final UZHttpClient instance = new UZHttpClient();

    private final OkHttpClient client = new OkHttpClient();

    public static UZHttpClient get() {
        return instance;
    }

    public OkHttpClient client() {
        return client;
    }

    /** Cancels the queued and running calls tagged with the address. */
    public void cancelDownload(String url) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
