package com.bratavio.stubs.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the virus definition update server, which the first commit does not have. The
 * update manager fetches each file the engine's update API names as GET &lt;base url&gt;/&lt;name&gt;;
 * this serves the files of one directory by name (signatures.dat beside this file: a newer
 * signature database) and answers 404 for any other name. The app is pointed at it by the system
 * property bratavio.update.urls (see HttpConstants.getUpdateUrls), e.g. http://localhost:PORT.
 */
public final class UpdateStubServer {
    public static final File DEFAULT_DIR = new File("stubs/com/bratavio/stubs/update");

    private final HttpServer server;
    private final File dir;

    private UpdateStubServer(File dir) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::serve);
    }

    /** Starts on a free port of this machine. */
    public static UpdateStubServer start(File dir) throws IOException {
        UpdateStubServer stub = new UpdateStubServer(dir);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(dir, name);
        if (!"GET".equals(exchange.getRequestMethod()) || name.isEmpty() || name.contains("/")
                || name.endsWith(".java") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
