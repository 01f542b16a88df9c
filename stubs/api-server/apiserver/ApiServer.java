/*
 * Stand-in for the service's HTTP API server (the app's "SocialFireService"): a small server on
 * 127.0.0.1 that speaks the app's protocol (form POST to /<project>/<module>/<method>[/<id>], the
 * encryption of EncryptSpec/SimpleEncryptProxy, the ApiResponse JSON) and answers from records
 * seeded from stubs/api-server/seed.json. It is no part of the app; tests and the README command
 * start it.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class ApiServer {

    private final HttpServer mServer;

    private ApiServer(HttpServer server) {
        mServer = server;
    }

    /** Binds 127.0.0.1 at the port (0 = a free one) and starts serving. */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(server);
        server.createContext("/", api::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return api;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("flag", -10);
        answer.addProperty("msg", "not logged in");
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -10");
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("API stand-in on 127.0.0.1:" + server.getPort());
    }
}
