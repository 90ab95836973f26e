/*
 * Posts a request's form-encoded parameters to a url on a new thread, then hands the response body
 * and headers, or the exception, to the callback. The callback runs on that worker thread, not the
 * caller's. getInstance lazily makes one shared instance. send keeps no state of its own, so each
 * call opens its own connection.
 */
package http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import payment.request.BaseRequest;

/**
 * Sends a request's parameters as a UTF-8 form POST on a worker thread, with the request's
 * timeouts (seconds) and its extra parameters as headers, and reports to the callback.
 */
public class HttpClient {

    private static HttpClient instance;

    /**
     * This is synchronized so that two first calls racing cannot create two instances.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void send(final String url, final BaseRequest request, final ResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // The request gives its timeouts in seconds, hence the ×1000 to milliseconds.
                    // A value of 0 means HttpURLConnection waits without limit.
                    connection.setConnectTimeout(request.getConnectTimeout() * 1000);
                    connection.setReadTimeout(request.getReadTimeout() * 1000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                    // The extra parameters are set after Content-Type, so an extra "Content-Type"
                    // entry overrides it.
                    if (request.getExtraParams() != null) {
                        for (Map.Entry<String, String> header : request.getExtraParams().entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(request.encodeParams("UTF-8").toString().getBytes("UTF-8"));
                    out.close();

                    // For a 4xx or 5xx status, getInputStream throws, so such replies reach
                    // onError rather than onResponse.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int count;
                    // The body is read in 4 KB chunks until read returns -1.
                    while ((count = in.read(buffer)) != -1) {
                        body.write(buffer, 0, count);
                    }
                    in.close();
                    callback.onResponse(new HttpResponse(body.toString("UTF-8"), connection.getHeaderFields()));
                } catch (Exception e) {
                    // This also catches exceptions thrown by onResponse itself, so a failing
                    // callback then gets onError as well.
                    callback.onError(e);
                } finally {
                    if (connection != null) {
                        // The connection is released in every case, even when it failed before
                        // connecting.
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
