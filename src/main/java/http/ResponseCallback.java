package http;

/**
 * Result of one HttpClient.send call, delivered on the sending thread.
 */
public interface ResponseCallback {

    void onResponse(HttpResponse response);

    void onError(Exception e);

}
