// Stands in for the app's server, which cannot be had here: a small HTTP/1.1 server on this machine
// (a JDK ServerSocket on loopback; the JDK's HttpServer refuses the unencoded '{' '}' that the app's
// GETs carry in their query) that answers the requests the app sends and keeps what the app sends
// in memory while it runs. Start it alone with main(port) or from a test/host in the same
// JVM with start(port) (0 = a free port), then point the app at it with the system property
// app.server = "http://127.0.0.1:<port>" before the app's AppConfig loads. The codec key is the
// system property app.encryptKey, as in the app.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The paths that take the app's JSON commands (AES-coded, see Wire). */
    private static final List<String> COMMAND_PATHS = Arrays.asList("/lot", "/lotB", "/lotC", "/lastUserInfo");

    private static ServerSocket server;
    private static ExecutorService workers;
    private static volatile String base = "http://127.0.0.1:8765";
    static final Store STORE = new Store();

    /** Starts the server on loopback (port 0 = a free port) and returns the bound port. */
    public static synchronized int start(int port) throws java.io.IOException {
        if (server == null) {
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            workers = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in server");
                t.setDaemon(true);
                return t;
            });
            final ServerSocket listening = server;
            workers.execute(() -> {
                while (!listening.isClosed()) {
                    try {
                        Socket socket = listening.accept();
                        workers.execute(() -> serve(socket));
                    } catch (java.io.IOException e) {
                        // closed by stop()
                    }
                }
            });
            base = "http://127.0.0.1:" + server.getLocalPort();
        }
        return server.getLocalPort();
    }

    public static synchronized void stop() throws java.io.IOException {
        if (server != null) {
            server.close();
            workers.shutdownNow();
            server = null;
        }
    }

    /** The SMS code last sent to a number: what the phone would receive (no SMS can be sent from here; also printed). */
    public static String smsCodeSentTo(String mobile) {
        synchronized (STORE) {
            return STORE.smsCodes.get(mobile);
        }
    }

    /** The digits the last captcha picture shows: what the user reads off the screen. */
    public static String captchaShown() {
        synchronized (STORE) {
            return STORE.lastCaptcha;
        }
    }

    /**
     * The server's request log: each JSON command received under "command/requestType" (e.g. "reg/merge"),
     * each GET or form post under its path (e.g. "/analytics/event"), with the parameters it carried.
     */
    public static List<JSONObject> received(String commandOrPath) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (STORE) {
            for (JSONObject r : STORE.requests) {
                if (commandOrPath.equals(r.getString("received"))) found.add(r);
            }
        }
        return found;
    }

    /** Publishes a newer version of the app: the update check offers it and its package is served under /apk/. */
    public static void release(String version, byte[] apk) {
        synchronized (STORE) {
            STORE.releasedVersion = version;
            STORE.releasedApk = apk;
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
        Thread.currentThread().join();
    }

    /** One connection: requests one after another (keep-alive) until the client closes it. */
    private static void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            String requestLine;
            while ((requestLine = line(in)) != null && !requestLine.isEmpty()) {
                String[] parts = requestLine.split(" ");
                int length = 0;
                boolean chunked = false;
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    String name = h.substring(0, Math.max(0, h.indexOf(':'))).trim().toLowerCase(Locale.ROOT);
                    String value = h.substring(h.indexOf(':') + 1).trim();
                    if ("content-length".equals(name)) length = Integer.parseInt(value);
                    if ("transfer-encoding".equals(name)) chunked = value.toLowerCase(Locale.ROOT).contains("chunked");
                }
                byte[] body = chunked ? chunks(in) : new byte[length];
                if (!chunked) in.readFully(body);
                String target = parts.length > 1 ? parts[1] : "/";
                int q = target.indexOf('?');
                String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), "UTF-8");
                Object[] answer = handle(parts[0], path, q < 0 ? null : target.substring(q + 1), body);
                byte[] data = (byte[]) answer[1];
                out.write(("HTTP/1.1 " + answer[2] + "\r\nContent-Type: " + answer[0] + "\r\nContent-Length: " + data.length
                        + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(data);
                out.flush();
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') b.write(c);
        }
        return c < 0 && b.size() == 0 ? null : new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static byte[] chunks(DataInputStream in) throws java.io.IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n = Integer.parseInt(line(in).split(";")[0].trim(), 16); n > 0; n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
            byte[] chunk = new byte[n];
            in.readFully(chunk);
            b.write(chunk);
            line(in);
        }
        line(in);
        return b.toByteArray();
    }

    /** Answers one request: {content type, body, status line}. */
    private static Object[] handle(String method, String path, String rawQuery, byte[] body) {
        try {
            // the recommend sub-app reaches the same server under /s, /data, /dc and /m
            for (String prefix : new String[]{"/s/", "/data/", "/dc/", "/m/"}) {
                if (path.startsWith(prefix)) {
                    path = path.substring(prefix.length() - 1);
                    break;
                }
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if (path.startsWith("/img/") || lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".gif")) {
                return ok("image/png", Png.solid(64, 64, 0x3366CC ^ (path.hashCode() & 0x7F7F7F)));
            }
            if (path.startsWith("/page/")) {
                String name = path.substring("/page/".length());
                return ok("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                        + "</h3><p>Placeholder page of the stand-in server.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            if (path.startsWith("/apk/")) {
                synchronized (STORE) {
                    return STORE.releasedApk == null ? new Object[]{"text/plain", new byte[0], "404 Not Found"}
                            : ok("application/vnd.android.package-archive", STORE.releasedApk);
                }
            }
            if (path.startsWith("/playInstruction/")) {
                String lotNo = path.substring("/playInstruction/".length());
                return ok("text/html; charset=utf-8", ("<html><body><h3>" + Draws.name(lotNo) + "</h3><p>玩法说明</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
            }
            String answer;
            if (COMMAND_PATHS.contains(path) && "POST".equals(method)) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                boolean plain = text.startsWith("{");
                JSONObject req = JSON.parseObject(plain ? text : Wire.decodeRequest(text));
                if ("/lastUserInfo".equals(path) && !req.containsKey("command")) {
                    req.put("command", "softwareupdate");   // this address answers the settings' version check
                }
                answer = Wire.text(command(req));
                answer = plain ? answer : Wire.encodeAnswer(answer);
            } else if ("/headpic".equals(path)) {
                answer = Wire.text(command(JSON.parseObject(multipartField(body, "parameter"))));
            } else {
                JSONObject p = Wire.params(rawQuery);
                if (body.length > 0) {
                    p.putAll(Wire.params(new String(body, StandardCharsets.UTF_8)));
                }
                answer = Wire.text(data(path, p));
            }
            return ok("text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return new Object[]{"text/plain", new byte[0], "500 Internal Server Error"};
        }
    }

    private static Object[] ok(String type, byte[] data) {
        return new Object[]{type, data, "200 OK"};
    }

    /** A JSON command: the first family that knows (command, requestType) answers it. */
    static JSONObject command(JSONObject req) {
        String command = req.getString("command") == null ? "" : req.getString("command");
        String type = req.getString("requestType") == null ? "" : req.getString("requestType");
        synchronized (STORE) {
            STORE.log(command + "/" + type, req);
            JSONObject a = ChargeHandler.answer(STORE, command, type, req);
            if (a == null) a = AccountHandler.answer(STORE, command, type, req);
            if (a == null) a = BetHandler.answer(STORE, command, type, req);
            if (a == null) a = DrawHandler.answer(STORE, command, type, req);
            if (a == null) a = MatchHandler.answer(STORE, command, type, req);
            if (a == null) a = ContentHandler.answer(STORE, command, type, req);
            return a != null ? a : unknown(command + "/" + type);
        }
    }

    /** A GET, an empty POST with its parameters in the query, or a form post. */
    static JSONObject data(String path, JSONObject p) {
        synchronized (STORE) {
            STORE.log(path, p);
            JSONObject a;
            if (path.startsWith("/miss/")) {
                a = DrawHandler.get(path.substring("/miss/".length()), p);
            } else if (path.startsWith("/race/") || path.startsWith("/jcdata") || path.startsWith("/matchAnalysis/") || path.startsWith("/xid") || "/lotType".equals(path) || "/matchNum".equals(path)) {
                a = MatchHandler.get(path, p);
            } else {
                a = ContentHandler.get(STORE, path, p);
            }
            return a != null ? a : unknown(path);
        }
    }

    /** A request no handler knows: an error, as a server answers one, and a line in the log. */
    private static JSONObject unknown(String request) {
        System.out.println("stand-in server: unknown request " + request);
        return Wire.err("9000", "不支持的请求");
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

    private StandInServer() {
    }
}
