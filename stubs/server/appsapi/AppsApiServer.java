/*
 * Stand-in for the apps API (http://apps.example/API/Apps_Api.php), which can't be reached from
 * here: it serves an app list on 127.0.0.1 at a free port, and the JVM's http proxy setting points
 * the app's own URL at it.
 */
package appsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public class AppsApiServer {
    /** The app list served by default, in the shape the app reads. */
    public static final String DATA = "stubs/server/appsapi/apps.json";

    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public AppsApiServer() throws IOException {
        this(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8));
    }

    public AppsApiServer(String json) throws IOException {
        final byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/API/Apps_Api.php", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
