/*
 * Stand-in for the app's guide, version and feedback servers, which can't be had here. It
 * listens on this machine at the port that the app's strings name, builds its replies from
 * guide.txt beside it and from what it is sent, and appends the feedback it gets to
 * target/feedback.txt. Run it alone with: java stubs/server/guide/GuideServer.java
 */
package guide;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GuideServer {

    /** The port in the app's data_url, interval_url, github_url and feedback_url. */
    public static final int PORT = 18765;
    public static final Path DATA = Paths.get("stubs", "server", "guide", "guide.txt");
    public static final Path FEEDBACK = Paths.get("target", "feedback.txt");
    /** Each request received: method, path and form fields, e.g. "POST /epg {k=0}". */
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private GuideServer() {
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("guide server at http://localhost:" + PORT);
    }

    /** Starts the server on localhost; stop it with stop(0). */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = form(exchange);
            String path = exchange.getRequestURI().getPath();
            REQUESTS.add(exchange.getRequestMethod() + " " + path + " " + new TreeMap<>(form));
            switch (path) {
                case "/epg":
                    reply(exchange, guide());
                    break;
                case "/interval":
                    reply(exchange, "ok");
                    break;
                case "/version":
                    reply(exchange, version());
                    break;
                case "/feedback":
                    reply(exchange, feedback(form));
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** {"s":0,"notice":...,"data":{"name":[...],"program":[[...],...]}} from the data file. */
    static String guide() throws IOException {
        String notice = "";
        List<String> names = new ArrayList<>();
        List<List<String>> programs = new ArrayList<>();
        for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
            if (line.startsWith("notice ")) {
                notice = line.substring(7);
            } else if (line.startsWith("channel ")) {
                names.add(line.substring(8));
                programs.add(new ArrayList<>());
            } else if (line.matches("\\d\\d:\\d\\d .*")) {
                programs.get(programs.size() - 1).add(line);
            }
        }
        List<String> days = new ArrayList<>();
        for (List<String> day : programs) {
            days.add(array(day));
        }
        return "{\"s\":0,\"notice\":" + quote(notice) + ",\"data\":{\"name\":" + array(names)
                + ",\"program\":[" + String.join(",", days) + "]}}";
    }

    /** {"s":"0","data":{"VersionCode":...,"VersionName":...,"Introduction":...}}. */
    static String version() throws IOException {
        for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
            if (line.startsWith("version ")) {
                String[] parts = line.split(" ", 4);
                return "{\"s\":\"0\",\"data\":{\"VersionCode\":" + quote(parts[1])
                        + ",\"VersionName\":" + quote(parts[2])
                        + ",\"Introduction\":" + quote(parts[3]) + "}}";
            }
        }
        return "{\"s\":\"1\"}";
    }

    /** Appends the feedback to its file and answers that it was received. */
    static String feedback(Map<String, String> form) throws IOException {
        StringBuilder line = new StringBuilder();
        for (String field : new String[] {"k", "appname", "imei", "model", "email", "content",
                "phoneNumber", "userName"}) {
            line.append(field).append('=').append(form.get(field)).append('\t');
        }
        Files.createDirectories(FEEDBACK.getParent());
        Files.write(FEEDBACK, (line.toString().trim() + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return "{\"s\":\"0\",\"data\":" + quote("已收到" + form.get("userName") + "的反馈，谢谢！") + "}";
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String array(List<String> values) {
        List<String> quoted = new ArrayList<>();
        for (String value : values) {
            quoted.add(quote(value));
        }
        return "[" + String.join(",", quoted) + "]";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
