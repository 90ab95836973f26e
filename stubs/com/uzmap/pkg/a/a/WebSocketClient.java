// Stand-in for the APICloud remote-debug socket: a WebSocket client handed on to OkHttp.
package com.uzmap.pkg.a.a;

import java.net.URI;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

final class WebSocketClient {

    interface WebSocketListener {
        void onOpen();

        void onMessage(String message);

        void onError(Exception e);

        void onClose(int code, String reason, boolean remote);
    }

    private final URI uri;
    private WebSocketListener listener;
    private WebSocket socket;

    WebSocketClient(URI uri) {
        this.uri = uri;
    }

    void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    void connect() {
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url(uri.toString()).build(),
                new okhttp3.WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        listener.onOpen();
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        listener.onMessage(text);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        listener.onClose(code, reason, true);
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                    }
                });
    }

    void send(String text) {
        if (socket == null || !socket.send(text)) {
            throw new IllegalStateException("socket is not open");
        }
    }

    void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
            listener.onClose(1000, null, false);
        }
    }
}
