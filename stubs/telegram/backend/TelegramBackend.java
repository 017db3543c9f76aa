// Stand-in for the Telegram backend the app asks for a channel (TelegramApi.getChannel) and whose
// channel photos it downloads (DownloadApi), this project's own code. A small HTTP server on this
// machine: GET /getChannel?domain=<name> answers the channel of that username from a JSON file (an
// array of flat channel objects: followers, title, description, id, username, telegramImagePath),
// or 404; GET /<telegramImagePath of a channel> serves that photo, a file relative to the JSON
// file's folder.
package telegram.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TelegramBackend {

    private final HttpServer server;
    private final File channelsJson;

    private TelegramBackend(HttpServer server, File channelsJson) {
        this.server = server;
        this.channelsJson = channelsJson;
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. The file is read on each request. */
    public static TelegramBackend start(int port, File channelsJson) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TelegramBackend backend = new TelegramBackend(server, channelsJson.getAbsoluteFile());
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            JsonArray channels = readChannels();
            if (path.equals("getChannel")) {
                String domain = queryParam(exchange.getRequestURI().getRawQuery(), "domain");
                for (JsonElement channel : channels) {
                    JsonElement username = channel.getAsJsonObject().get("username");
                    if (domain != null && username != null && domain.equalsIgnoreCase(username.getAsString())) {
                        send(exchange, 200, "application/json; charset=utf-8",
                                channel.toString().getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            } else {
                for (JsonElement channel : channels) {
                    JsonElement photo = channel.getAsJsonObject().get("telegramImagePath");
                    if (photo != null && path.equals(photo.getAsString())) {
                        File file = new File(channelsJson.getParentFile(), path);
                        if (file.isFile()) {
                            send(exchange, 200, URLConnection.guessContentTypeFromName(file.getName()),
                                    Files.readAllBytes(file.toPath()));
                            return;
                        }
                    }
                }
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonArray readChannels() throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(channelsJson), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    private static String queryParam(String rawQuery, String name) throws IOException {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name))
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
