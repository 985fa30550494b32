package com.bratavio.stubs.playintegrity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SafePe Play Integrity server, which the first commit does not have. It answers
 * the two requests PlayIntegrityApi sends ({"packageName","productKey","token"}):
 * POST rsvc/deviceapi/playIntegrity/generateUniqueKey -> {"STATUS":"SUCCESS","uniqueToken"} (a
 * fresh one-time token, kept for the package; no package name gives {"STATUS":"FAILURE"});
 * POST rsvc/deviceapi/playIntegrity/verifyUniqueToken -> {"STATUS","ERRORCODE","MESSAGE"}.
 * Checking a Play integrity token needs Google's server, which is not here: every token is
 * answered FAILURE, so the integrity check never passes through this stand-in. The app is pointed
 * at it by the system property bratavio.server.url (see HttpConstants), e.g. http://localhost:PORT/.
 */
public final class PlayIntegrityStubServer {
    private static final String BASE = "/rsvc/deviceapi/playIntegrity/";

    private final HttpServer server;
    private final Map<String, String> issued = new ConcurrentHashMap<>();

    private PlayIntegrityStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext(BASE + "generateUniqueKey", this::generate);
        server.createContext(BASE + "verifyUniqueToken", this::verify);
    }

    /** Starts on a free port of this machine. */
    public static PlayIntegrityStubServer start() throws IOException {
        PlayIntegrityStubServer stub = new PlayIntegrityStubServer();
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The last unique token handed to the package, or null. */
    public String issuedTo(String packageName) {
        return issued.get(packageName);
    }

    public void stop() {
        server.stop(0);
    }

    private void generate(HttpExchange exchange) throws IOException {
        try {
            String packageName = readBody(exchange).optString("packageName", "");
            if (packageName.isEmpty()) {
                send(exchange, new JSONObject().put("STATUS", "FAILURE"));
                return;
            }
            String token = UUID.randomUUID().toString();
            issued.put(packageName, token);
            send(exchange, new JSONObject().put("STATUS", "SUCCESS").put("uniqueToken", token));
        } catch (Exception e) {
            send400(exchange);
        }
    }

    private void verify(HttpExchange exchange) throws IOException {
        try {
            JSONObject body = readBody(exchange);
            String packageName = body.optString("packageName", "");
            boolean known = !packageName.isEmpty() && issued.remove(packageName) != null;
            send(exchange, new JSONObject().put("STATUS", "FAILURE")
                    .put("ERRORCODE", known ? "INTEGRITY_NOT_VERIFIED" : "UNKNOWN_REQUEST")
                    .put("MESSAGE", known ? "the integrity token cannot be verified here" : "no unique token was issued"));
        } catch (Exception e) {
            send400(exchange);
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

    private static void send(HttpExchange exchange, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static void send400(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(400, -1);
        exchange.close();
    }

    /** Runs the stand-in from the command line: java ... PlayIntegrityStubServer. */
    public static void main(String[] args) throws IOException {
        System.out.println("Play Integrity stand-in at " + start().url());
    }
}
