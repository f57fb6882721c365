package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend (which can't be had): a plain HTTP server on 127.0.0.1. It answers
 * each path with the file of that path in its data folder ("api/x/y" from api/x/y.json, or the file
 * itself, e.g. a picture), a path it has no data for with the error envelope
 * {"code":404,"msg":...}, and records every request. Run: java -cp target/classes server.StubServer DATA_DIR [PORT]
 */
public class StubServer {
    /** One request as the app sent it. */
    public static class Recorded {
        public final String method, path, query, body;

        Recorded(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " /" + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final HttpServer http;
    private final File dataDir;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());

    public StubServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The requests so far, oldest first. */
    public List<Recorded> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Recorded r = new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body);
        requests.add(r);
        System.out.println("stub-server: " + r);
        File file = new File(dataDir, path);
        if (path.isEmpty() || !file.isFile()) {
            file = new File(dataDir, path + ".json");
        }
        byte[] answer;
        int status = 200;
        if (file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath())) {
            answer = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            answer = ("{\"code\":404,\"msg\":\"no data for /" + path.replace("\"", "") + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") || status == 404 ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer DATA_DIR [PORT]");
            System.exit(2);
        }
        StubServer server = new StubServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 18080);
        System.out.println("stub-server: serving " + args[0] + " on " + server.getBaseUrl());
    }
}
