package com.bratavio.stubs.ytdapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Stand-in for the YouTube data API host (ytdapi.service.example), which is not served here. It
 * answers the two requests YouTubeDataApiController sends, from a data file of videos (videos.json
 * beside this file):
 * GET /search?query=Q -> {"data":[{title, videoId, channelId, channelTitle, thumbnail, publishedText}]},
 * the videos whose title or channel title contains Q (case-insensitive);
 * GET /video?id=ID -> {id, title, channelId, channelTitle, category, isFamilySafe, thumbnail}, or 404
 * with {"error"} for an unknown id. The app is pointed at it by the system property
 * bratavio.ytdapi.url, e.g. http://localhost:PORT/.
 */
public final class YtDataApiStubServer {
    public static final File DEFAULT_DATA = new File("stubs/com/bratavio/stubs/ytdapi/videos.json");

    private final HttpServer server;
    private final JSONArray videos;

    private YtDataApiStubServer(File dataFile) throws IOException {
        try {
            videos = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("bad video data file " + dataFile, e);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/search", this::search);
        server.createContext("/video", this::video);
    }

    /** Starts on a free port of this machine. */
    public static YtDataApiStubServer start(File dataFile) throws IOException {
        YtDataApiStubServer stub = new YtDataApiStubServer(dataFile);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private void search(HttpExchange exchange) throws IOException {
        try {
            answerSearch(exchange);
        } catch (org.json.JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        }
    }

    private void answerSearch(HttpExchange exchange) throws IOException, org.json.JSONException {
        String query = param(exchange, "query");
        if (query == null || query.isEmpty()) {
            send(exchange, 400, new JSONObject().put("error", "query is required"));
            return;
        }
        String q = query.toLowerCase(Locale.ROOT);
        JSONArray data = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            JSONObject v = videos.getJSONObject(i);
            if (v.getString("title").toLowerCase(Locale.ROOT).contains(q)
                    || v.getString("channelTitle").toLowerCase(Locale.ROOT).contains(q)) {
                data.put(new JSONObject()
                        .put("title", v.getString("title"))
                        .put("videoId", v.getString("id"))
                        .put("channelId", v.getString("channelId"))
                        .put("channelTitle", v.getString("channelTitle"))
                        .put("thumbnail", v.getJSONArray("thumbnail"))
                        .put("publishedText", v.getString("publishedText")));
            }
        }
        send(exchange, 200, new JSONObject().put("data", data));
    }

    private void video(HttpExchange exchange) throws IOException {
        try {
            answerVideo(exchange);
        } catch (org.json.JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        }
    }

    private void answerVideo(HttpExchange exchange) throws IOException, org.json.JSONException {
        String id = param(exchange, "id");
        for (int i = 0; i < videos.length(); i++) {
            JSONObject v = videos.getJSONObject(i);
            if (v.getString("id").equals(id)) {
                send(exchange, 200, new JSONObject()
                        .put("id", v.getString("id"))
                        .put("title", v.getString("title"))
                        .put("channelId", v.getString("channelId"))
                        .put("channelTitle", v.getString("channelTitle"))
                        .put("category", v.getString("category"))
                        .put("isFamilySafe", v.getBoolean("isFamilySafe"))
                        .put("thumbnail", v.getJSONArray("thumbnail")));
                return;
            }
        }
        send(exchange, 404, new JSONObject().put("error", "video not found"));
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
