package com.bratavio.stubs.hackmonitor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the hack monitor (data breach lookup) server, which the first commit does not
 * have. It answers the two requests HmCommunicationManager sends, from a data file of breaches
 * (breaches.json beside this file: address -> list of breaches):
 * POST /register {"email"} -> {"requestId"}; POST /response {"email","requestId"} ->
 * {"email","breaches":[...]} (an empty list for an address the file does not name); an unknown
 * request id gets 404. The app is pointed at it by the system property bratavio.hackmonitor.url
 * (see HackMonitorConfig), e.g. http://localhost:PORT/.
 */
public final class HackMonitorStubServer {
    public static final File DEFAULT_DATA = new File("stubs/com/bratavio/stubs/hackmonitor/breaches.json");

    private final HttpServer server;
    private final JSONObject breaches;
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    private HackMonitorStubServer(File dataFile) throws IOException {
        try {
            breaches = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("bad breach data file " + dataFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/register", this::register);
        server.createContext("/response", this::response);
    }

    /** Starts on a free port of this machine. */
    public static HackMonitorStubServer start(File dataFile) throws IOException {
        HackMonitorStubServer stub = new HackMonitorStubServer(dataFile);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        try {
            String email = readBody(exchange).getString("email");
            String requestId = UUID.randomUUID().toString();
            requests.put(requestId, email);
            send(exchange, 200, new JSONObject().put("requestId", requestId));
        } catch (Exception e) {
            send(exchange, 400, null);
        }
    }

    private void response(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = readBody(exchange);
            String email = requests.remove(body.getString("requestId"));
            if (email == null) {
                send(exchange, 404, null);
                return;
            }
            JSONArray found = breaches.optJSONArray(email.toLowerCase());
            send(exchange, 200, new JSONObject().put("email", email).put("breaches", found == null ? new JSONArray() : found));
        } catch (Exception e) {
            send(exchange, 400, null);
        }
    }

    private static JSONObject readBody(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) data.write(buffer, 0, n);
        }
        return new JSONObject(data.toString("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, JSONObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** Runs the stand-in from the command line: java ... HackMonitorStubServer [data file]. */
    public static void main(String[] args) throws IOException {
        HackMonitorStubServer stub = start(args.length > 0 ? new File(args[0]) : DEFAULT_DATA);
        System.out.println("hack monitor stand-in at " + stub.url());
    }
}
