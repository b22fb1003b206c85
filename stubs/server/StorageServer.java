/*
 * Stand-in for the remote file storage that serves the channel list, which can't be had here.
 * It serves, on 127.0.0.1 only, the files of a folder by their path, and 404 for a missing one.
 * Start: java stubs/server/StorageServer.java PORT [FOLDER], FOLDER being stubs/server/files by
 * default and PORT 0 for a free one.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StorageServer {

    public static HttpServer start(Path folder, int port) throws IOException {
        final Path root = folder.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args.length > 1 ? args[1] : "stubs/server/files"), Integer.parseInt(args[0]));
        System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
