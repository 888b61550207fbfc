/*
 * Stand-in for the ad-config server (the app's data host cannot be had here): a plain HTTP
 * server that answers GET requests with the files under a folder, by request path. The app
 * reaches it when the JVM's http.proxyHost / http.proxyPort point at it, so the app's own URL
 * stays as written. Run: java adserver.AdConfigServer PORT [FOLDER] (default stubs/adserver/www).
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AdConfigServer {

    private final HttpServer server;

    public AdConfigServer(int port, Path folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Path root = folder.toAbsolutePath().normalize();
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/adserver/www");
        AdConfigServer server = new AdConfigServer(Integer.parseInt(args[0]), folder);
        System.out.println("ad config stand-in on 127.0.0.1:" + server.port());
    }
}
