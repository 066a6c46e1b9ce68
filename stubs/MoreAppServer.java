/*
 * Stand-in for the more-apps server, which can't be had here. It answers GET /?key=<key> with
 * the apps that its data file lists under that key, as a JSON array of {"name", "link"}.
 * Run: java stubs/MoreAppServer.java [port] [data file]  (defaults: 8089, stubs/moreapps.tsv)
 * Data file: one app a line, "key<TAB>name<TAB>link".
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class MoreAppServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        List<String> lines = Files.readAllLines(Path.of(args.length > 1 ? args[1] : "stubs/moreapps.tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String key = query != null && query.startsWith("key=")
                    ? URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8) : "";
            StringBuilder json = new StringBuilder("[");
            for (String line : lines) {
                String[] app = line.split("\t");
                if (app.length == 3 && app[0].equals(key)) {
                    json.append(json.length() > 1 ? "," : "")
                            .append("{\"name\":\"").append(escape(app[1]))
                            .append("\",\"link\":\"").append(escape(app[2])).append("\"}");
                }
            }
            byte[] body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("more-apps server on http://localhost:" + port + "/");
    }

    static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
