/*
 * Stand-in for the app's own server, which NetManager reports to (the system property
 * "app.server.url" names it). It listens on loopback only, keeps every body posted to
 * /row/viaduct/snowy with its query, printing each one, and answers /ip with the caller's address.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppServer {
    public static final int DEFAULT_PORT = 8339;

    /** One post: its query string and its body. */
    public static final class Post {
        public final String query;
        public final String body;

        Post(String query, String body) {
            this.query = query;
            this.body = body;
        }
    }

    public final List<Post> posts = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/row/viaduct/snowy", this::keep);
        server.createContext("/ip", exchange ->
                answer(exchange, 200, exchange.getRemoteAddress().getAddress().getHostAddress()));
        server.start();
    }

    private void keep(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Post post = new Post(exchange.getRequestURI().getRawQuery(), body);
        posts.add(post);
        System.out.println("app server: " + post.query + " " + post.body);
        answer(exchange, 200, "");
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }
}
