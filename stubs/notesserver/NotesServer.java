// Local replacement of the notes server (stubs/): the real one is the vendor's service and cannot be
// had. It runs in-process on 127.0.0.1 (com.sun.net.httpserver) and keeps note cards, reminders and
// resources in memory, answering the calls of the notes API kit (app/network3) under api/v1/:
// note cards are saved by PUT notebooks/{nb}/notecards/{nc} (multipart "attachment" = the note's
// ZNML text, "JSONString" = the card's fields) and read back by GET of the same path (the text) or
// in lists (notebooks/allnotecards, notebooks/{nb}/notecards, share/notebooks/{nb}); reminders by
// GET reminders and GET notebooks/{nb}/notecards/{nc}/reminders; resource thumbnails by GET
// notebooks/{nb}/notecards/{nc}/resources/{id}/thumbnail. Every call needs an Authorization header.
// The kit has no call that creates reminders or resources: addReminder/putResource hold them.
package notesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class NotesServer {

    private static final Gson GSON = new Gson();
    private static final String PREFIX = "/api/v1/";

    private final HttpServer server;
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final Map<String, String> contents = new HashMap<>();
    private final List<JsonObject> reminders = new ArrayList<>();
    private final Map<String, byte[]> resources = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private NotesServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static NotesServer start(int port) throws IOException {
        // It binds only to the loopback address and answers plain HTTP, whereas the real notes
        // service is reached over HTTPS.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        NotesServer notes = new NotesServer(http);
        http.createContext("/", notes::handle);
        http.start();
        return notes;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the kit's base URL setting (ZNApiConfig.baseUrl). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Holds a reminder on a note card; returns its id. */
    public synchronized String addReminder(String notebookId, String noteCardId, String nextReminderTime) {
        JsonObject reminder = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        reminder.addProperty("reminder_id", id);
        reminder.addProperty("notebook_id", notebookId);
        reminder.addProperty("notecard_id", noteCardId);
        reminder.addProperty("next_reminder_time", nextReminderTime);
        reminder.addProperty("created_time", now());
        reminder.addProperty("modified_time", now());
        reminder.addProperty("is_reminder_completed", false);
        reminders.add(reminder);
        return id;
    }

    /** Holds a note card's text (ZNML), as a save from another device would. */
    public synchronized void putNoteCard(String notebookId, String noteCardId, String znml) {
        JsonObject card = new JsonObject();
        card.addProperty("notecard_id", noteCardId);
        card.addProperty("notebook_id", notebookId);
        card.addProperty("created_time", now());
        card.addProperty("modified_time", now());
        card.addProperty("size", znml.length());
        cards.put(notebookId + "/" + noteCardId, card);
        contents.put(notebookId + "/" + noteCardId, znml);
    }

    /** The note card's text as last saved, or null. */
    public synchronized String noteCardText(String notebookId, String noteCardId) {
        return contents.get(notebookId + "/" + noteCardId);
    }

    /** Holds a resource's thumbnail bytes. */
    public synchronized void putResource(String notebookId, String noteCardId, String resourceId, byte[] bytes) {
        resources.put(notebookId + "/" + noteCardId + "/" + resourceId, bytes);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Any non-empty Authorization value is accepted, whereas the real service checks the
            // OAuth token and refuses one it does not know.
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || auth.isEmpty()) {
                error(ex, 401, "Authorization missing");
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                error(ex, 404, "Not found");
                return;
            }
            String[] seg = path.substring(PREFIX.length()).split("/");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            synchronized (this) {
                route(ex, method, seg, query);
            }
        } catch (RuntimeException e) {
            error(ex, 500, String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String[] seg, Map<String, String> query) throws IOException {
        if (seg.length == 1 && seg[0].equals("reminders") && method.equals("GET")) {
            sendReminders(ex, null, null, query);
        } else if (seg.length == 2 && seg[0].equals("notebooks") && seg[1].equals("allnotecards") && method.equals("GET")) {
            sendCards(ex, null, query);
        } else if (seg.length == 3 && seg[0].equals("share") && seg[1].equals("notebooks") && method.equals("GET")) {
            sendCards(ex, seg[2], query);
        } else if (seg.length == 3 && seg[0].equals("notebooks") && seg[2].equals("notecards") && method.equals("GET")) {
            sendCards(ex, seg[1], query);
        } else if (seg.length == 4 && seg[0].equals("notebooks") && seg[2].equals("notecards")) {
            String key = seg[1] + "/" + seg[3];
            if (method.equals("PUT") || method.equals("POST")) {
                saveCard(ex, seg[1], seg[3]);
            } else if (method.equals("GET")) {
                String content = contents.get(key);
                if (content == null) {
                    error(ex, 404, "Note card not found");
                } else {
                    send(ex, 200, "text/plain; charset=utf-8", content.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                error(ex, 405, "Method not allowed");
            }
        } else if (seg.length == 5 && seg[0].equals("notebooks") && seg[4].equals("reminders") && method.equals("GET")) {
            sendReminders(ex, seg[1], seg[3], query);
        } else if (seg.length == 7 && seg[0].equals("notebooks") && seg[4].equals("resources")
                && seg[6].equals("thumbnail") && method.equals("GET")) {
            byte[] bytes = resources.get(seg[1] + "/" + seg[3] + "/" + seg[5]);
            if (bytes == null) {
                error(ex, 404, "Resource not found");
            } else {
                send(ex, 200, "application/octet-stream", bytes);
            }
        } else {
            error(ex, 404, "Not found");
        }
    }

    private void saveCard(HttpExchange ex, String notebookId, String noteCardId) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> parts = multipart(readAll(ex.getRequestBody()), contentType);
        String xml = parts.get("attachment");
        if (xml == null) {
            error(ex, 400, "attachment missing");
            return;
        }
        String key = notebookId + "/" + noteCardId;
        JsonObject card = cards.get(key);
        if (card == null) {
            card = new JsonObject();
            card.addProperty("notecard_id", noteCardId);
            card.addProperty("created_time", now());
            cards.put(key, card);
        }
        String json = parts.get("JSONString");
        if (json != null && !json.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) card.add(e.getKey(), e.getValue());
            }
        }
        card.addProperty("notebook_id", notebookId);
        if (!card.has("modified_time")) card.addProperty("modified_time", now());
        card.addProperty("size", xml.length());
        contents.put(key, xml);
        sendJson(ex, 200, card);
    }

    private void sendCards(HttpExchange ex, String notebookId, Map<String, String> query) throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : cards.values()) {
            if (notebookId == null || notebookId.equals(card.get("notebook_id").getAsString())) list.add(card);
        }
        if ("true".equals(query.get("favorite"))) {
            list.removeIf(c -> !c.has("favorite") || !c.get("favorite").getAsBoolean());
        }
        String column = query.getOrDefault("sort_column", "modified_time");
        list.sort(Comparator.comparing((JsonObject c) -> c.has(column) ? c.get(column).getAsString() : "").reversed());
        JsonObject out = new JsonObject();
        out.add("notecards", page(list, query));
        out.addProperty("total_notecards", list.size());
        if (notebookId != null) out.addProperty("notebook_id", notebookId);
        sendJson(ex, 200, out);
    }

    private void sendReminders(HttpExchange ex, String notebookId, String noteCardId, Map<String, String> query)
            throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reminders) {
            if (noteCardId == null || (notebookId.equals(r.get("notebook_id").getAsString())
                    && noteCardId.equals(r.get("notecard_id").getAsString()))) list.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("reminders", page(list, query));
        if (noteCardId != null) {
            out.addProperty("resource_id", noteCardId);
            out.addProperty("resource_type", "notecard");
        }
        sendJson(ex, 200, out);
    }

    private static JsonArray page(List<JsonObject> list, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        JsonArray arr = new JsonArray();
        for (int i = Math.max(0, offset); i < list.size() && arr.size() < limit; i++) arr.add(list.get(i));
        return arr;
    }

    /** The text parts of a multipart/form-data body, by part name. */
    private static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String chunk : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = chunk.substring(0, headerEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"?([^\";\r\n]+)").matcher(headers);
            if (!m.find()) continue;
            String name = m.group(1);
            String value = chunk.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(name, value);
        }
        return parts;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String now() {
        return java.time.Instant.now().toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        body.addProperty("status", "failure");
        sendJson(ex, status, body);
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
