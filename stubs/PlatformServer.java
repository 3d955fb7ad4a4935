// A plain stand-in for the platform's HTTP API, to try and test the SDK here; no copy of the platform.
// Start: java stubs/PlatformServer.java [port] [apiKey]   (defaults 8080, test-key; on 127.0.0.1)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class PlatformServer {
    static final Map<String, List<String>> kept = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String apiKey = args.length > 1 ? args[1] : "test-key";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            System.out.println(method + " " + path);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!("Bearer " + apiKey).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                send(ex, 401, "{\"code\":\"unauthorized\",\"message\":\"invalid API key\"}");
            } else if (method.equals("GET")) {
                send(ex, 200, "{\"path\":" + q(path) + ",\"items\":[" + String.join(",", kept.getOrDefault(path, List.of())) + "]}");
            } else if (method.equals("DELETE")) {
                String parent = path.substring(0, path.lastIndexOf('/')), name = path.substring(parent.length() + 1);
                boolean gone = kept.getOrDefault(parent, new ArrayList<>()).removeIf(item -> item.contains("\"name\":" + q(name)));
                send(ex, gone ? 204 : 404, gone ? "" : "{\"code\":\"not_found\",\"message\":" + q("no " + name + " under " + parent) + "}");
            } else {
                StringJoiner headers = new StringJoiner(",", "{", "}");
                ex.getRequestHeaders().forEach((key, values) -> {
                    String name = key.toLowerCase();
                    if (name.matches("content-type|idempotency-key|x-.*")) headers.add(q(name) + ":" + q(values.get(0)));
                });
                boolean json = "application/json".equals(ex.getRequestHeaders().getFirst("Content-Type"));
                String text = new String(body, UTF_8);
                if (json) kept.computeIfAbsent(path, p -> new ArrayList<>()).add(text);
                send(ex, 200, "{\"method\":" + q(method) + ",\"path\":" + q(path) + ",\"headers\":" + headers
                        + ",\"body\":" + (json ? text : body.length) + "}");
            }
        });
        server.start();
        System.out.println("Platform stand-in on http://127.0.0.1:" + port);
    }

    static String q(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(UTF_8);
        ex.sendResponseHeaders(status, out.length > 0 ? out.length : -1);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
