// Stand-in for the publisher's edition server, which can't be reached here. Run it with
//   java stubs/server/editionserver/EditionServer.java [port] [data folder]
// (defaults 8080 and stubs/server/data) and point the app's JVM at it as its HTTP proxy
// (http.proxyHost=127.0.0.1, http.proxyPort=port): it answers the publisher's URLs by their path.
//   POST .../retrieve_latest.php  the editions in data/editions.json
//   POST .../retrieve_issue.php   {"deviceid","email","id"} -> {"file": url of that edition's zip}
//   GET  /issues/<id>.zip         <id>/<id>.sqlite and <id>/pagepng/<n>.png, from data/issue/
//   GET  anything else            the file of that path under data/ (covers, terms.pdf, privacy.html)
package editionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class EditionServer {

    private static final Pattern ID = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("edition server on 127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves the data folder on the port of this machine's loopback address (0: any free port). */
    public static HttpServer start(int port, String dataDir) throws IOException {
        Path data = Paths.get(dataDir).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data);
            } catch (IOException e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/retrieve_latest.php")) {
            send(exchange, 200, "application/json", Files.readAllBytes(data.resolve("editions.json")));
        } else if (path.endsWith("/retrieve_issue.php")) {
            String editions = new String(Files.readAllBytes(data.resolve("editions.json")), StandardCharsets.UTF_8);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher id = ID.matcher(body);
            String answer = id.find() && editions.matches("(?s).*\"editionID\"\\s*:\\s*\"" + Pattern.quote(id.group(1)) + "\".*")
                    ? "{\"file\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/issues/" + id.group(1) + ".zip\"}"
                    : "{\"error\":\"unknown edition\"}";
            send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/issues/") && path.endsWith(".zip")) {
            String id = path.substring("/issues/".length(), path.length() - ".zip".length());
            send(exchange, 200, "application/zip", zip(id, data.resolve("issue")));
        } else {
            Path file = data.resolve(path.substring(1)).normalize();
            if (file.startsWith(data) && Files.isRegularFile(file)) {
                send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The edition's archive: the issue folder's files under <id>/, edition.sqlite as <id>.sqlite. */
    private static byte[] zip(String id, Path issue) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> walk = Files.walk(issue)) {
            List<Path> files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            for (Path file : files) {
                String name = issue.relativize(file).toString().replace(File.separatorChar, '/');
                zip.putNextEntry(new ZipEntry(id + "/" + (name.equals("edition.sqlite") ? id + ".sqlite" : name)));
                zip.write(Files.readAllBytes(file));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
