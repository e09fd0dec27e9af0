// Local replacement of the presentation document service (stubs/): the real Show API is the vendor's
// service and cannot be had. It runs in-process on 127.0.0.1 (com.sun.net.httpserver) and keeps
// presentations in memory as DocumentData models, answering the three downloads the preview makes
// (graphikos NetworkRequestApi): GET /show/api/mobile/private/getmobiledocument?rid= (needs an
// Authorization header), GET /show/api/mobile/public/getpublicmobiledocument?rid= (published
// presentations only) and GET /showpreview/document?rid=&service= (as the private one). A document
// goes out as its serialized bytes; a refusal as {"response":{"error":{"code":"3401"|"3852"}}}
// (no permission / in the trash). Presentations come from put(); start() also loads the text-format
// presentations under src/main/resources/showserver/ (file name = resource id).
package showserver;

import com.google.protobuf.TextFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zoho.show.datahandler.DocumentDataProtos.DocumentData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShowServer {

    /** Seed presentations loaded by start(), from the class path. */
    private static final String[] SEED = {"welcome"};

    private final HttpServer server;
    private final Map<String, Presentation> presentations = new ConcurrentHashMap<>();

    private static final class Presentation {
        final DocumentData document;
        final boolean published;
        volatile boolean trashed;

        Presentation(DocumentData document, boolean published) {
            this.document = document;
            this.published = published;
        }
    }

    private ShowServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the seed presentations. */
    public static ShowServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ShowServer show = new ShowServer(http);
        for (String rid : SEED) {
            show.loadSeed(rid);
        }
        http.createContext("/", show::handle);
        http.start();
        return show;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces a presentation. */
    public void put(String rid, DocumentData document, boolean published) {
        presentations.put(rid, new Presentation(document, published));
    }

    /** Moves a presentation to the trash: downloads then answer 3852. */
    public void trash(String rid) {
        Presentation presentation = presentations.get(rid);
        if (presentation != null) {
            presentation.trashed = true;
        }
    }

    private void loadSeed(String rid) throws IOException {
        try (InputStream in = ShowServer.class.getResourceAsStream("/showserver/" + rid + ".txtpb")) {
            if (in == null) {
                return;
            }
            DocumentData.Builder builder = DocumentData.newBuilder();
            TextFormat.merge(new InputStreamReader(in, StandardCharsets.UTF_8), builder);
            put(rid, builder.build(), true);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            boolean signedIn = exchange.getRequestHeaders().getFirst("Authorization") != null;
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            switch (path) {
                case "/show/api/mobile/private/getmobiledocument":
                case "/showpreview/document":
                    download(exchange, query.get("rid"), signedIn, false);
                    break;
                case "/show/api/mobile/public/getpublicmobiledocument":
                    download(exchange, query.get("rid"), true, true);
                    break;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private void download(HttpExchange exchange, String rid, boolean allowed, boolean publishedOnly) throws IOException {
        Presentation presentation = rid == null ? null : presentations.get(rid);
        if (!allowed || presentation == null || (publishedOnly && !presentation.published)) {
            refuse(exchange, 403, "3401", "You do not have permission to view this presentation");
        } else if (presentation.trashed) {
            refuse(exchange, 404, "3852", "The presentation is in the trash");
        } else {
            send(exchange, 200, "application/octet-stream", presentation.document.toByteArray());
        }
    }

    private void refuse(HttpExchange exchange, int status, String code, String message) throws IOException {
        String body = "{\"response\":{\"error\":{\"code\":\"" + code + "\",\"message\":\"" + message + "\"},\"uri\":\""
                + exchange.getRequestURI().getPath() + "\"}}";
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
