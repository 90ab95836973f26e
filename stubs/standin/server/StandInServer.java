// Stands in for the app's server, which cannot be had here: a small HTTP server on this machine
// (JDK HttpServer, loopback only) that answers the requests the app sends and keeps what the app
// sends in memory while it runs. Start it alone with main(port) or from a test/host in the same
// JVM with start(port) (0 = a free port), then point the app at it with the system property
// app.server = "http://127.0.0.1:<port>" before the app's AppConfig loads. The codec key is the
// system property app.encryptKey, as in the app.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The paths that take the app's JSON commands (AES-coded, see Wire). */
    private static final List<String> COMMAND_PATHS = Arrays.asList("/lot", "/lotB", "/lotC", "/lastUserInfo");

    private static HttpServer server;
    private static volatile String base = "http://127.0.0.1:8765";
    static final Store STORE = new Store();

    /** Starts the server on loopback (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws java.io.IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The SMS code last sent to a number: what the phone would receive (no SMS can be sent from here; also printed). */
    public static String smsCodeSentTo(String mobile) {
        synchronized (STORE) {
            return STORE.smsCodes.get(mobile);
        }
    }

    /** The address the server is reached at, for the links and picture addresses it hands out. */
    static String base() {
        return base;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server listening on http://127.0.0.1:" + port
                + " (start the app with -Dapp.server=http://127.0.0.1:" + port + ")");
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            // the recommend sub-app reaches the same server under /s, /data, /dc and /m
            for (String prefix : new String[]{"/s/", "/data/", "/dc/", "/m/"}) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length() - 1);
                    break;
                }
            }
            byte[] body = Wire.readAll(ex.getRequestBody());
            String lower = path.toLowerCase();
            if (path.startsWith("/img/") || lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
                send(ex, Png.solid(64, 64, 0x3366CC ^ (path.hashCode() & 0x7F7F7F)), "image/png");
            } else if (path.startsWith("/page/")) {
                String name = path.substring("/page/".length());
                send(ex, ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                        + "</h3><p>Placeholder page of the stand-in server.</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else if (path.startsWith("/playInstruction/")) {
                String lotNo = path.substring("/playInstruction/".length());
                send(ex, ("<html><body><h3>" + Draws.name(lotNo) + "</h3><p>玩法说明</p></body></html>").getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
            } else if (COMMAND_PATHS.contains(path) && "POST".equals(ex.getRequestMethod())) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                boolean plain = text.startsWith("{");
                String answer = Wire.text(command(JSON.parseObject(plain ? text : Wire.decodeRequest(text))));
                send(ex, (plain ? answer : Wire.encodeAnswer(answer)).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            } else if ("/headpic".equals(path)) {
                send(ex, Wire.text(command(JSON.parseObject(multipartField(body, "parameter")))).getBytes(StandardCharsets.UTF_8),
                        "text/plain; charset=utf-8");
            } else {
                JSONObject p = Wire.params(ex.getRequestURI().getRawQuery());
                if (body.length > 0) {
                    p.putAll(Wire.params(new String(body, StandardCharsets.UTF_8)));
                }
                send(ex, Wire.text(data(path, p)).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    /** A JSON command: the first family that knows (command, requestType) answers it. */
    static JSONObject command(JSONObject req) {
        String command = req.getString("command") == null ? "" : req.getString("command");
        String type = req.getString("requestType") == null ? "" : req.getString("requestType");
        synchronized (STORE) {
            JSONObject a = ChargeHandler.answer(STORE, command, type, req);
            if (a == null) a = AccountHandler.answer(STORE, command, type, req);
            if (a == null) a = BetHandler.answer(STORE, command, type, req);
            if (a == null) a = DrawHandler.answer(STORE, command, type, req);
            if (a == null) a = MatchHandler.answer(STORE, command, type, req);
            if (a == null) a = ContentHandler.answer(STORE, command, type, req);
            return a != null ? a : Wire.ok("");
        }
    }

    /** A GET, an empty POST with its parameters in the query, or a form post. */
    static JSONObject data(String path, JSONObject p) {
        synchronized (STORE) {
            JSONObject a;
            if (path.startsWith("/miss/")) {
                a = DrawHandler.get(path.substring("/miss/".length()), p);
            } else if (path.startsWith("/race/") || path.startsWith("/jcdata") || path.startsWith("/matchAnalysis/")) {
                a = MatchHandler.get(path, p);
            } else {
                a = ContentHandler.get(STORE, path, p);
            }
            return a != null ? a : Wire.err("1001", "暂无数据");
        }
    }

    private static String multipartField(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return "{}";
        }
        int start = text.indexOf("\r\n\r\n", at) + 4;
        int end = text.indexOf("\r\n--", start);
        return new String(text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, byte[] data, String type) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private StandInServer() {
    }
}
