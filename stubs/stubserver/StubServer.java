// Stand-in for the app's backend servers and WeChat's sign-in API (not reachable here): an HTTP proxy-style server on this machine.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Answers every host the app names (the JVM's proxy properties route them here): plain http requests arrive with an
 * absolute URI, https ones as CONNECT and are then read inside TLS. Routing is on the path alone.
 * One server per JVM: a copy of this class in another class loader (a Robolectric sandbox) talks to the running one
 * through its accept thread, which is found by name.
 */
public final class StubServer {
    private static final String THREAD_NAME = "stubserver-accept";
    private static int port;
    private static SSLContext tls;

    private StubServer() {
    }

    /** Starts the server once (127.0.0.1, a free port), points the proxy and trust-store properties at it, returns the port. */
    public static synchronized int start() {
        BiFunction<String, String, String> running = running();
        if (running != null) {
            return Integer.parseInt(running.apply("start", null));
        }
        try {
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            port = server.getLocalPort();
            Store.reset();
            Acceptor acceptor = new Acceptor(server);
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
        String p = String.valueOf(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        File ks = keystore();
        if (ks.isFile()) {
            System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } else {
            System.err.println("stub server: no TLS keystore at " + ks.getAbsolutePath() + ", https will fail");
        }
        return port;
    }

    /** Back to the seed data (uploads, tokens and everything stored are dropped). */
    public static void reset() {
        BiFunction<String, String, String> running = running();
        if (running != null) {
            running.apply("reset", null);
        }
    }

    /** The only way an order becomes paid: applies its grade and dates to its company. False when no unpaid order has that number. */
    public static boolean markOrderPaid(String orderNo) {
        BiFunction<String, String, String> running = running();
        return running != null && Boolean.parseBoolean(running.apply("paid", orderNo));
    }

    /** A test's own way to set an organisation's membership dates ("yyyy-MM-dd HH:mm:ss"): botanyCompany/update leaves them. */
    public static void setCompanyDates(int companyId, String startTime, String endTime) {
        BiFunction<String, String, String> running = running();
        if (running != null) {
            running.apply("dates", companyId + "," + startTime + "," + endTime);
        }
    }

    /** A copy of one table of the store, for test assertions. */
    public static List<JSONObject> rows(String table) {
        BiFunction<String, String, String> running = running();
        return JSON.parseArray(running == null ? "[]" : running.apply("rows", table), JSONObject.class);
    }

    @SuppressWarnings("unchecked")
    private static BiFunction<String, String, String> running() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (THREAD_NAME.equals(t.getName()) && t.isAlive() && t instanceof BiFunction) {
                return (BiFunction<String, String, String>) t;
            }
        }
        return null;
    }

    private static File keystore() {
        return new File(System.getProperty("stub.keystore", "target/stub-tls.p12"));
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls == null) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore())) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            tls = ctx;
        }
        return tls;
    }

    /** Accepts connections (one thread each) and is the entry point for the test hooks of every class loader. */
    private static final class Acceptor extends Thread implements BiFunction<String, String, String> {
        private final ServerSocket server;

        Acceptor(ServerSocket server) {
            super(THREAD_NAME);
            this.server = server;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "stubserver-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        @Override
        public String apply(String op, String arg) {
            synchronized (Store.class) {
                switch (op) {
                    case "start":
                        return String.valueOf(port);
                    case "reset":
                        Store.reset();
                        return "";
                    case "paid":
                        return String.valueOf(Routes.markPaid(arg));
                    case "dates":
                        String[] d = arg.split(",");
                        JSONObject c = Store.byId("botanyCompany", d[0]);
                        c.put("startTime", d[1]);
                        c.put("endTime", d[2]);
                        return "";
                    default:
                        return JSON.toJSONString(Store.table(arg));
                }
            }
        }
    }

    /** One request as the routes see it. */
    static final class Req {
        String method;
        String path;
        String contentType = "";
        byte[] body = new byte[0];
        final Map<String, String> params = new LinkedHashMap<>();
        JSONObject json;

        String p(String key) {
            String v = params.get(key);
            if ((v == null || v.isEmpty()) && json != null && json.get(key) != null) {
                v = json.getString(key);
            }
            return v == null || v.isEmpty() ? null : v;
        }
    }

    /** A binary answer (files); every other answer is JSON. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String line = readLine(in);
            if (line != null && line.startsWith("CONNECT ")) {
                readHeaders(in);
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                String host = line.split(" ")[1].split(":")[0];
                // Every tunnelled host is served the one certificate from the local keystore
                // rather than its own, so the handshake succeeds only because start() points the
                // JVM trust store at that same file; without that keystore, https requests fail.
                try (SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                    ssl.setUseClientMode(false);
                    InputStream sin = new BufferedInputStream(ssl.getInputStream());
                    String inner = readLine(sin);
                    if (inner != null && !inner.isEmpty()) {
                        exchange(inner, sin, ssl.getOutputStream());
                    }
                }
            } else if (line != null && !line.isEmpty()) {
                exchange(line, in, out);
            }
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                e.printStackTrace();
            }
        }
    }

    /** Reads one request after its request line and answers it; the connection then closes (nothing idles here). */
    private static void exchange(String requestLine, InputStream in, OutputStream out) throws IOException {
        String[] parts = requestLine.split(" ");
        Map<String, String> headers = readHeaders(in);
        Req req = new Req();
        req.method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        int scheme = target.indexOf("://");
        if (scheme >= 0) {
            int slash = target.indexOf('/', scheme + 3);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            parseForm(target.substring(q + 1), req.params);
        }
        req.contentType = headers.getOrDefault("content-type", "");
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            req.body = readChunked(in);
        } else if (headers.containsKey("content-length")) {
            req.body = in.readNBytes(Integer.parseInt(headers.get("content-length").trim()));
        }
        String ct = req.contentType.toLowerCase(Locale.ROOT);
        String text = new String(req.body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, req.params);
        } else if (!ct.startsWith("multipart/") && text.startsWith("{")) {
            req.json = Store.normalize(JSON.parseObject(text));
        }
        Object answer;
        synchronized (Store.class) {
            try {
                answer = Routes.handle(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Routes.fail(500, "服务异常：" + e);
            }
        }
        String type = "application/json;charset=utf-8";
        byte[] bytes;
        if (answer instanceof Raw) {
            type = ((Raw) answer).type;
            bytes = ((Raw) answer).bytes;
        } else {
            bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        }
        // The status line is always 200 OK, even for the 500 answer built when a route throws, so
        // in this stub an error shows up only in the JSON body and never in the HTTP status.
        String head = "HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(req.method)) {
            out.write(bytes);
        }
        out.flush();
    }

    static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                buf.write(c);
            }
        }
        if (c == -1 && buf.size() == 0) {
            return null;
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String size = readLine(in);
            int n = Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                readHeaders(in);
                return body.toByteArray();
            }
            body.write(in.readNBytes(n));
            readLine(in);
        }
    }
}
