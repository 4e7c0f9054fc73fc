/*
 * Serves HTTP on the loopback address through one handler: fixed .php paths give a JSON list of
 * the pictures in images/ or change a kept count, /data.json is read anew on each request with
 * {base} swapped for the request's Host, and any other path is sent as a file under the data
 * folder, from a byte offset when a Range header asks. Picture ids follow sorted name order when
 * first seen and then stay fixed while the server runs, so a picture added later gets the next
 * number wherever its name sorts. The list is sorted by id descending, then, for the top list, by
 * download count, with the stable sort keeping higher ids first among equal counts. Listing and
 * counting are synchronized because they share the id and count maps.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for the app's web server (PHP, not to be had), on the JDK's HTTP server. Its answers
 * come from its data folder (pictures in images/, other apps in data.json) and from the download
 * and like counts it keeps while it runs.
 *
 * Run alone: java -cp target/classes server.WallpaperServer PORT stubs/server/data
 */
public class WallpaperServer implements HttpHandler {
    private final HttpServer http;
    private final File dataFolder;
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();
    private final Map<Integer, Integer> likes = new HashMap<>();

    private WallpaperServer(int port, File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static WallpaperServer start(int port, File dataFolder) throws IOException {
        return new WallpaperServer(port, dataFolder);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Serving " + args[1] + " on port " + args[0]);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = queryOf(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/laurragirllist.php")) {
                answer(exchange, 200, posts(false), "application/json");
            } else if (path.equals("/topdwlaurra.php")) {
                answer(exchange, 200, posts(true), "application/json");
            } else if (path.equals("/laurradwupdate.php")) {
                answer(exchange, 200, count(downloads, query.get("laurraid"), 1), "text/plain");
            } else if (path.equals("/laurralikesupdate.php")) {
                String status = query.get("likestatus");
                int change = "dislike".equals(status) ? 1 : "like".equals(status) ? -1 : 0;
                answer(exchange, 200, change == 0 ? "0" : count(likes, query.get("laurraid"), change), "text/plain");
            } else if (path.equals("/data.json")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                String apps = new String(Files.readAllBytes(new File(dataFolder, "data.json").toPath()),
                        StandardCharsets.UTF_8);
                answer(exchange, 200, apps.replace("{base}", base), "application/json");
            } else {
                sendFile(exchange, new File(dataFolder, path));
            }
        } finally {
            exchange.close();
        }
    }

    /** The picture files with their ids; a file gets the next id when it is first seen. */
    private List<Map.Entry<String, Integer>> pictures() {
        String[] names = new File(dataFolder, "images").list();
        names = names == null ? new String[0] : names;
        Arrays.sort(names);
        List<Map.Entry<String, Integer>> pictures = new ArrayList<>();
        for (String name : names) {
            Integer id = ids.get(name);
            if (id == null) {
                id = ids.size() + 1;
                ids.put(name, id);
            }
            pictures.add(Map.entry(name, id));
        }
        return pictures;
    }

    /** The pictures as the app's list asks for them: newest first, or most downloaded first. */
    private synchronized String posts(boolean mostDownloaded) {
        List<Map.Entry<String, Integer>> pictures = pictures();
        pictures.sort((first, second) -> second.getValue() - first.getValue());
        if (mostDownloaded) {
            pictures.sort((first, second) -> downloads.getOrDefault(second.getValue(), 0)
                    - downloads.getOrDefault(first.getValue(), 0));
        }
        StringJoiner json = new StringJoiner(",", "{\"posts\":[", "]}");
        for (Map.Entry<String, Integer> picture : pictures) {
            int id = picture.getValue();
            json.add(new StringBuilder("{\"laurraid\":\"").append(id)
                    .append("\",\"laurraname\":\"").append(picture.getKey().replace("\\", "\\\\").replace("\"", "\\\""))
                    .append("\",\"laurradownloads\":\"").append(downloads.getOrDefault(id, 0))
                    .append("\",\"laurralikes\":\"").append(likes.getOrDefault(id, 0)).append("\"}"));
        }
        return json.toString();
    }

    /** Changes the count of a listed picture; "1" when done, "0" for an unknown id. */
    private synchronized String count(Map<Integer, Integer> counts, String id, int change) {
        try {
            int pictureId = Integer.parseInt(id);
            pictures();
            if (!ids.containsValue(pictureId)) {
                return "0";
            }
            counts.put(pictureId, counts.getOrDefault(pictureId, 0) + change);
            return "1";
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** Sends the file, from the offset of a "Range: bytes=N-" header when there is one. */
    private void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            answer(exchange, 404, "Not found", "text/plain");
            return;
        }
        long length = file.length();
        long offset = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            offset = Long.parseLong(range.substring(6, range.length() - 1));
            if (offset >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + offset + "-" + (length - 1) + "/" + length);
        }
        byte[] body = new byte[(int) (length - offset)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(offset);
            in.readFully(body);
        }
        exchange.sendResponseHeaders(offset > 0 ? 206 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void answer(HttpExchange exchange, int status, String text, String type) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> queryOf(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return query;
    }
}
