// Stand-in for the APICloud request client (com.uzmap.pkg.uzkit.request.APICloudHttpClient): runs
// a request synchronously through OkHttp; a request that cannot be sent fails with status 0.
package com.uzmap.pkg.uzkit.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class APICloudHttpClient {

    private static final APICloudHttpClient instance = new APICloudHttpClient();

    private final OkHttpClient client = new OkHttpClient();

    public static APICloudHttpClient instance() {
        return instance;
    }

    public HttpResult doRequest(HttpPost post) {
        String type = post.headers.get("Content-Type");
        try {
            Request.Builder builder = new Request.Builder().url(post.url)
                    .post(RequestBody.create(MediaType.parse(type != null ? type : "text/plain"), post.params.body));
            for (Map.Entry<String, String> header : post.headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            Response response = client.newCall(builder.build()).execute();
            response.close();
            return new HttpResult(response.code());
        } catch (Exception e) {
            return new HttpResult(0);
        }
    }
}
