/*
 * Stand-in for the search service that the search module calls (outside server, not served by
 * any registry): a small HTTP server on 127.0.0.1, started in this process, that answers the
 * module's searches (/api/v4/getserviceresults), result previews (/api/v1/callout; an image file's bytes, /v1/workdrive/previewdata/<id>), record
 * actions (/api/v4/records/<service>; a CRM record's change of owner, and the CRM organisation's
 * users to choose from, entityToFetch=owners), the user's services and accounts (/api/v4/getmetadata,
 * action widgetdata, and their settings, /api/v1/gsUpdateSettings), the user's saved searches (/api/v1/gsupdatecards savecard and deletecard,
 * /api/v1/gscards getallcards), the user's dashboards (/api/v1/gsdashboards getdashboardmeta and
 * getdashboardinfo; /api/v1/gsupdatedashboards savedashboard), the default dashboards to generate from (/api/v4/dashboard/default; /api/v1/gsdashboards
 * defaultdashboard), a person's on-the-fly dashboard (/api/v1/dashboard/onthefly) and the
 * results of a saved or dashboard card (/api/v4/getsearchresultsforcard), contact suggestions (.../contactsSuggestions) and the
 * assistant's streamed replies (/askzia/v1/conversation) and query suggestions from a SearchIndex. A request without an OAuth header is
 * refused with 401, as the real service does.
 */
package searchserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchServer {

    private static SearchServer running;

    private final ServerSocket socket;
    private final SearchIndex index;
    /** The saved searches (cards of type 0), in the order saved. */
    private final List<JSONObject> savedCards = new java.util.ArrayList<>();
    private long nextCardId = 9001;
    /** The on-the-fly dashboards made, by their id. */
    private final Map<String, JSONObject> dashboards = new HashMap<>();

    /** The settings the user sent for each service (/api/v1/gsUpdateSettings appsdata: "e" enabled, "s" sort). */
    private final JSONObject serviceSettings = new JSONObject();

    /** The user's own dashboards, in the order made; each item is one of the saved searches. */
    private final List<JSONObject> userDashboards = new java.util.ArrayList<>();

    private SearchServer(ServerSocket socket, SearchIndex index) {
        this.socket = socket;
        this.index = index;
        // The user has two saved searches and a dashboard holding both.
        try {
            JSONObject lunch = savedCard("Lunch mails", "mails", "lunch");
            JSONObject tickets = savedCard("Budget tickets", "support", "budget");
            JSONArray items = new JSONArray();
            for (JSONObject card : List.of(lunch, tickets)) {
                items.put(dashboardItem(card));
            }
            userDashboards.add(new JSONObject().put("dashboardid", String.valueOf(nextCardId++)).put("name", "My work")
                    .put("modifiedtimeInMillis", "1734000000000").put("dashboarditems", items));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A saved search as a dashboard's item: its id, name and type, and the search it runs. */
    private static JSONObject dashboardItem(JSONObject card) throws JSONException {
        return new JSONObject().put("viewid", card.getString("cardid")).put("name", card.getString("cardname")).put("type", 0)
                .put("viewdetails", new JSONObject().put("service", card.getString("service")).put("cardconfig", card.getJSONArray("cardconfig")));
    }

    /** Saves a search of the words in one service as a card (type 0); returns it. */
    private JSONObject savedCard(String name, String service, String words) throws JSONException {
        long now = System.currentTimeMillis();
        JSONArray config = new JSONArray().put(new JSONObject().put("name", "zs_query").put("value", new JSONArray().put(words)));
        JSONObject card = new JSONObject().put("cardid", String.valueOf(nextCardId++)).put("cardname", name).put("carddescription", "")
                .put("service", service).put("cardtype", 0).put("cardconfig", config)
                .put("creationtimeInMillis", now).put("modifiedtimeInMillis", now);
        savedCards.add(card);
        return card;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) with the sample items; returns the port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, SearchIndex.withSampleItems());
    }

    public static synchronized int start(int port, SearchIndex index) throws IOException {
        stop();
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        running = new SearchServer(socket, index);
        Thread thread = new Thread(running::serve, "search-server");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.socket.close();
            } catch (IOException ignored) {
            }
            running = null;
        }
    }

    public static synchronized SearchIndex index() {
        return running == null ? null : running.index;
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    private void handle(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = in.readLine();
        if (requestLine == null) {
            return;
        }
        boolean authorized = false;
        int length = 0;
        String header;
        while ((header = in.readLine()) != null && !header.isEmpty()) {
            if (header.toLowerCase().startsWith("authorization:") && header.contains("Zoho-oauthtoken ")) {
                authorized = true;
            }
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        String target = requestLine.split(" ")[1];
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> params = parseQuery(q < 0 ? "" : target.substring(q + 1));
        // A form-encoded POST body (ASCII) adds its parameters to those of the URL.
        char[] form = new char[length];
        for (int read = 0, n; read < length && (n = in.read(form, read, length - read)) > 0; read += n) {
        }
        params.putAll(parseQuery(new String(form).trim()));
        int status = 200;
        String body;
        byte[] picture = null;
        try {
            if (!authorized) {
                status = 401;
                body = new JSONObject().put("status", "FAILURE").put("message", "Invalid OAuth token").toString();
            } else if (path.startsWith("/v1/workdrive/previewdata/") && (picture = previewData(path.substring("/v1/workdrive/previewdata/".length()))) != null) {
                body = "";
            } else {
                body = path.endsWith("/askzia/v1/settings") ? ziaSettings(params) : answer(path, params);
                if (body == null) {
                    status = 404;
                    body = new JSONObject().put("status", "FAILURE").toString();
                }
            }
        } catch (JSONException | RuntimeException e) {
            status = 400;
            body = "{\"status\":\"FAILURE\"}";
        }
        byte[] bytes = picture != null ? picture : body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\n"
                + "Content-Type: " + (picture != null ? "image/png" : path.endsWith("/askzia/v1/conversation") ? "text/event-stream" : "application/json; charset=utf-8") + "\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** The answer to one request, or null when nothing here serves its path. */
    String answer(String path, Map<String, String> params) throws JSONException {
        if (path.endsWith("/api/v4/getserviceresults")) {
            return search(params).toString();
        }
        if (path.endsWith("/api/v4/getmetadata") && "widgetdata".equals(params.get("action"))) {
            return widgetData(params).toString();
        }
        if (path.endsWith("/api/v1/gsUpdateSettings")) {
            JSONObject apps = new JSONObject(params.getOrDefault("appsdata", "{}"));
            for (java.util.Iterator<String> services = apps.keys(); services.hasNext(); ) {
                String service = services.next();
                serviceSettings.put(service, apps.getJSONObject(service));
            }
            return new JSONObject().put("status", 1006).toString();
        }
        if (path.endsWith("/api/v1/gsupdatecards")) {
            return updateCards(params).toString();
        }
        if (path.endsWith("/api/v1/gscards") && "getallcards".equals(params.get("action"))) {
            return allCards(params).toString();
        }
        if (path.endsWith("/api/v4/dashboard/default")) {
            return defaultDashboards(null).toString();
        }
        if (path.endsWith("/api/v1/gsdashboards") && "defaultdashboard".equals(params.get("action"))) {
            JSONArray found = defaultDashboards(params.get("type"));
            return found.length() == 0 ? null : new JSONObject().put("0", found.getJSONObject(0)).toString();
        }
        if (path.endsWith("/api/v1/gsdashboards")) {
            return userDashboards(params);
        }
        if (path.endsWith("/api/v1/gsupdatedashboards") && "savedashboard".equals(params.get("action"))) {
            return saveDashboard(params).toString();
        }
        if (path.endsWith("/api/v1/dashboard/onthefly")) {
            return onTheFly(params).toString();
        }
        if (path.endsWith("/api/v4/getsearchresultsforcard")) {
            JSONObject results = cardResults(params);
            return results == null ? null : results.toString();
        }
        if (path.endsWith("/api/v1/callout")) {
            return callout(params).toString();
        }
        if (path.endsWith("/contactsSuggestions")) {
            return contacts(params).toString();
        }
        if (path.endsWith("/askzia/v1/conversation")) {
            return conversation(params);
        }
        if (path.endsWith("/api/v1/nlpActions") && "getSugQueries".equals(params.get("action"))) {
            return suggestions().toString();
        }
        if (path.endsWith("/api/v4/records/mails") && "flags".equals(params.get("entityToFetch"))) {
            // The mail account's flags (the id an "addflag" action sends).
            JSONArray flags = new JSONArray();
            String[] names = {"Info", "Important", "Follow up"};
            for (int i = 0; i < names.length; i++) {
                flags.put(new JSONObject().put("id", String.valueOf(i + 1)).put("name", names[i]));
            }
            return new JSONObject().put("data", new JSONObject().put("details", new JSONObject().put("flags", flags))).toString();
        }
        if (path.endsWith("/api/v4/records/crm") && "owners".equals(params.get("entityToFetch"))) {
            return new JSONObject().put("data", new JSONObject().put("details", new JSONObject().put("owners", SearchIndex.crmOwners()))).toString();
        }
        if (path.contains("/api/v4/records/")) {
            String service = path.substring(path.lastIndexOf('/') + 1);
            String action = params.get("actionname");
            JSONObject actionObject = new JSONObject(params.getOrDefault("actionObject", "{}"));
            boolean done = index.act(service, action, params.get("entityId"), actionObject);
            JSONObject reply = new JSONObject().put("status", done ? "SUCCESS" : "FAILURE");
            // A file renamed is confirmed in words, which the module reads.
            return (done && "rename".equals(action) ? reply.put("message", "Name changes successfully") : reply).toString();
        }
        return null;
    }

    private JSONObject search(Map<String, String> params) throws JSONException {
        JSONArray queryObject = new JSONArray(params.getOrDefault("query_object", "[]"));
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int count = Integer.parseInt(params.getOrDefault("no_of_results", "25"));
        JSONArray results = new JSONArray();
        for (String service : params.getOrDefault("services_list", "").split(",")) {
            if (service.isEmpty()) {
                continue;
            }
            JSONObject serviceAnswer = new JSONObject().put("service", service);
            if (!index.hasService(service)) {
                // A service that this organisation does not use: no results and no accounts.
                results.put(serviceAnswer.put("response_code", -3));
                continue;
            }
            results.put(serviceAnswer.put("service_results", accountResults(service, index.search(service, queryObject), start, count)));
        }
        return new JSONObject().put("results", results);
    }

    /** One page (from start, count items) of a service's found items, grouped by the account they are in. */
    private static JSONArray accountResults(String service, List<JSONObject> found, int start, int count) throws JSONException {
        Map<String, JSONArray> byAccount = new HashMap<>();
        for (int i = start; i < Math.min(found.size(), start + count); i++) {
            JSONObject item = found.get(i);
            byAccount.computeIfAbsent(item.optString("account_id"), k -> new JSONArray()).put(item);
        }
        JSONArray accounts = new JSONArray();
        for (Map.Entry<String, JSONArray> account : byAccount.entrySet()) {
            JSONObject meta = new JSONObject().put("total_no_of_results", account.getValue().length())
                    .put("account_name", account.getKey());
            if ("support".equals(service)) {
                // Help-desk accounts are departments: the module reads the department's id.
                meta.put("department_id", account.getValue().getJSONObject(0).optString("DEP_ID", "0"));
            }
            if ("crm".equals(service)) {
                // CRM results are read with their module's title field and field types.
                meta.put("modules_metadata", SearchIndex.crmModulesMetaData());
            }
            accounts.put(new JSONObject().put("account_id", account.getKey()).put("response_code", 1)
                    .put("account_results", new JSONArray().put(new JSONObject()
                            .put("meta_data", meta).put("result_objects", account.getValue()))));
        }
        return accounts;
    }

    /**
     * The on-the-fly dashboard of a person (/api/v1/dashboard/onthefly?email=): one card per
     * service that holds items from, to or about the address, each card a search narrowed to it
     * (mentioned_email). The dashboard is kept under a new id, for its cards' results.
     */
    private synchronized JSONObject onTheFly(Map<String, String> params) throws JSONException {
        String email = params.getOrDefault("email", "");
        String id = String.valueOf(nextCardId++);
        JSONArray mention = new JSONArray().put(new JSONObject().put("name", "mentioned_email")
                .put("value", new JSONArray().put(email)).put("type", 8).put("operator", 0));
        JSONArray cards = new JSONArray();
        for (String service : index.services()) {
            if (!index.search(service, mention).isEmpty()) {
                cards.put(new JSONObject().put("viewid", String.valueOf(nextCardId++)).put("name", service).put("type", 0)
                        .put("dashboardCardType", 0).put("viewdetails", new JSONObject().put("service", service).put("cardconfig", mention)));
            }
        }
        JSONObject dashboard = new JSONObject().put("dashboardid", id).put("name", email).put("dashboarditems", cards);
        dashboards.put(id, dashboard);
        return new JSONObject().put("dashboardid", id).put(id, dashboard);
    }

    /**
     * The default dashboards: type, name, description, then each service it gathers with its card's name.
     * "personal" gathers the saved searches instead.
     */
    private static final String[][] DEFAULT_DASHBOARDS = {
            {"personal", "My dashboard", "Your saved searches, each with its latest results."},
            {"collaboration", "Collaboration", "The latest mails, files and notes.", "mails", "Latest mails", "workdrive", "Latest files", "notebook", "Latest notes"},
            {"support", "Support", "The latest help-desk tickets.", "support", "Latest tickets"},
            {"crm", "Sales", "The latest CRM records.", "crm", "Latest records"}};

    /**
     * The default dashboards of the type (null: of every type) that this user's data fills: a card per saved
     * search, or per gathered service that the index holds, each listing its newest items. One asked by
     * its type is kept under its new id, for its cards' results.
     */
    private synchronized JSONArray defaultDashboards(String type) throws JSONException {
        JSONArray found = new JSONArray();
        for (String[] kind : DEFAULT_DASHBOARDS) {
            if (type != null && !type.equals(kind[0])) {
                continue;
            }
            JSONArray cards = new JSONArray();
            JSONArray services = new JSONArray();
            for (JSONObject card : "personal".equals(kind[0]) ? savedCards : List.<JSONObject>of()) {
                cards.put(dashboardItem(card));
                services.put(card.getString("service"));
            }
            for (int i = 3; i < kind.length; i += 2) {
                if (index.hasService(kind[i])) {
                    JSONArray newest = new JSONArray().put(new JSONObject().put("name", "zs_query").put("value", new JSONArray().put("")));
                    cards.put(new JSONObject().put("viewid", String.valueOf(nextCardId++)).put("name", kind[i + 1]).put("type", 0)
                            .put("viewdetails", new JSONObject().put("service", kind[i]).put("cardconfig", newest)));
                    services.put(kind[i]);
                }
            }
            if (cards.length() > 0) {
                String id = String.valueOf(nextCardId++);
                JSONObject dashboard = new JSONObject().put("dashboardid", id).put("name", kind[1]).put("type", kind[0])
                        .put("description", kind[2]).put("services", services).put("dashboarditems", cards);
                if (type != null) {
                    dashboards.put(id, dashboard);
                }
                found.put(dashboard);
            }
        }
        return found;
    }

    /** The user's dashboards: getdashboardmeta lists them, getdashboardinfo answers one under its id; null for another action or an unknown id. */
    private synchronized String userDashboards(Map<String, String> params) throws JSONException {
        if ("getdashboardmeta".equals(params.get("action"))) {
            return new JSONObject().put("dashboards", new JSONArray(userDashboards)).toString();
        }
        for (JSONObject dashboard : userDashboards) {
            if ("getdashboardinfo".equals(params.get("action")) && dashboard.getString("dashboardid").equals(params.get("dashboardid"))) {
                return new JSONObject().put(dashboard.getString("dashboardid"), dashboard).toString();
            }
        }
        return null;
    }

    /**
     * Saves the dashboard sent (its name and its items, each a known card by its viewid, given back its search)
     * among the user's own: "1011" with its new id and the dashboard under that id.
     */
    private synchronized JSONObject saveDashboard(Map<String, String> params) throws JSONException {
        JSONArray items = new JSONArray(params.getOrDefault("dashboarditems", "[]"));
        JSONArray known = knownCards();
        for (int i = 0; i < items.length(); i++) {
            for (int k = 0; k < known.length(); k++) {
                if (known.getJSONObject(k).getString("viewid").equals(items.getJSONObject(i).optString("viewid"))) {
                    items.getJSONObject(i).put("viewdetails", known.getJSONObject(k).getJSONObject("viewdetails"));
                }
            }
        }
        String id = String.valueOf(nextCardId++);
        JSONObject dashboard = new JSONObject().put("dashboardid", id).put("name", params.getOrDefault("name", ""))
                .put("modifiedtimeInMillis", String.valueOf(System.currentTimeMillis())).put("dashboarditems", items);
        userDashboards.add(dashboard);
        return new JSONObject().put("status", "1011").put("dashboardid", id).put(id, dashboard);
    }

    /** The cards known here, as dashboard items: each saved search's, then each made dashboard's. */
    private JSONArray knownCards() throws JSONException {
        JSONArray cards = new JSONArray();
        for (JSONObject card : savedCards) {
            cards.put(dashboardItem(card));
        }
        for (JSONObject made : dashboards.values()) {
            for (int i = 0; i < made.getJSONArray("dashboarditems").length(); i++) {
                cards.put(made.getJSONArray("dashboarditems").get(i));
            }
        }
        return cards;
    }

    /**
     * A card's results (/api/v4/getsearchresultsforcard): the search of an on-the-fly dashboard's
     * card (dashboardid) or of a saved search or a default dashboard's card (asked without its dashboard's id),
     * run now, as one account's answer; null for an unknown card.
     */
    private synchronized JSONObject cardResults(Map<String, String> params) throws JSONException {
        JSONObject dashboard = dashboards.get(String.valueOf(params.get("dashboardid")));
        JSONArray cards = dashboard == null ? knownCards() : dashboard.getJSONArray("dashboarditems");
        for (int i = 0; i < cards.length(); i++) {
            if (cards.getJSONObject(i).getString("viewid").equals(params.get("cardId"))) {
                JSONObject details = cards.getJSONObject(i).getJSONObject("viewdetails");
                String service = details.getString("service");
                JSONArray accounts = accountResults(service, index.search(service, details.getJSONArray("cardconfig")), 0, 25);
                JSONObject answer = accounts.length() > 0 ? accounts.getJSONObject(0) : new JSONObject().put("response_code", 1)
                        .put("account_results", new JSONArray().put(new JSONObject().put("meta_data", new JSONObject().put("total_no_of_results", 0))
                                .put("result_objects", new JSONArray())));
                return new JSONObject().put("response", answer.put("service", service));
            }
        }
        return null;
    }

    /**
     * The asked services that this organisation uses, each with its accounts (the accounts its
     * items are in), enabled unless its settings turned it off; the file service answers as a team edition with one team.
     */
    private JSONObject widgetData(Map<String, String> params) throws JSONException {
        JSONArray all = new JSONArray();
        JSONObject servicesInfo = new JSONObject();
        for (String service : params.getOrDefault("services_list", "").split(",")) {
            if (!index.hasService(service)) {
                continue;
            }
            JSONArray accounts = new JSONArray();
            JSONObject details = new JSONObject();
            for (String account : index.accounts(service)) {
                accounts.put(account);
                JSONObject detail = new JSONObject().put("n", account).put("e", true).put("d", details.length() == 0);
                if ("support".equals(service)) {
                    detail.put("deptData", new JSONArray().put(new JSONObject().put("id", "1").put("name", "Support")))
                            .put("moduleData", new JSONObject().put("1", "Tickets"));
                }
                if ("crm".equals(service)) {
                    // A CRM organisation's modules, with the profiles whose users may own their records.
                    detail.put("moduleData", SearchIndex.crmModuleData());
                }
                details.put(account, detail);
            }
            JSONObject kept = serviceSettings.optJSONObject(service);
            JSONObject info = new JSONObject().put("all", accounts).put("eO", accounts).put("e", kept == null || kept.getBoolean("e")).put("aD", details);
            if (kept != null) {
                info.put("s", kept.getString("s"));
            }
            if ("workdrive".equals(service)) {
                info.put("other_info", new JSONObject().put("edition", "TEAM"));
            }
            all.put(service);
            servicesInfo.put(service, info);
        }
        // The organisation has on-the-fly dashboards (a person's items, from a mail's sender) turned on.
        return new JSONObject().put("widget", new JSONObject().put("allserviceslist", all).put("servicesinfo", servicesInfo)
                .put("isOFDEnabled", true));
    }

    /** Saves a search as a card ("1001" with its id), or deletes one by id. */
    private synchronized JSONObject updateCards(Map<String, String> params) throws JSONException {
        String action = String.valueOf(params.get("action"));
        if ("savecard".equals(action)) {
            long now = System.currentTimeMillis();
            JSONObject card = new JSONObject().put("cardid", String.valueOf(nextCardId++))
                    .put("cardname", params.getOrDefault("cardname", "")).put("carddescription", params.getOrDefault("carddescription", ""))
                    .put("service", params.getOrDefault("service", "")).put("cardtype", 0)
                    .put("cardconfig", new JSONArray(params.getOrDefault("cardconfig", "[]")))
                    .put("creationtimeInMillis", now).put("modifiedtimeInMillis", now);
            savedCards.add(card);
            return new JSONObject().put("status", "1001").put("cardid", card.getLong("cardid"));
        }
        if ("deletecard".equals(action)) {
            boolean removed = savedCards.removeIf(card -> card.optString("cardid").equals(params.get("cardid")));
            return new JSONObject().put("status", removed ? "1001" : "1002");
        }
        return new JSONObject().put("status", "1002");
    }

    /** The saved searches, when the card types asked for hold type 0 (saved cards). */
    private synchronized JSONObject allCards(Map<String, String> params) throws JSONException {
        JSONArray types = new JSONArray(params.getOrDefault("cardtype", "[0]"));
        JSONObject answer = new JSONObject();
        for (int i = 0; i < types.length(); i++) {
            if (types.optInt(i, -1) == 0) {
                answer.put("savedcards", new JSONObject().put("data", new JSONArray(savedCards)));
            }
        }
        return answer;
    }

    private JSONObject callout(Map<String, String> params) throws JSONException {
        String service = params.get("searchType");
        String id;
        switch (String.valueOf(service)) {
            case "mails":
                id = params.get("msgId");
                break;
            case "crm":
                id = params.get("entityId");
                break;
            default:
                id = params.get("id");
                break;
        }
        JSONObject item = service == null ? null : index.get(service, id);
        JSONObject answer = new JSONObject().put("service", service);
        if (item == null) {
            return answer.put("response_code", "1002");
        }
        JSONObject data = "crm".equals(service) ? SearchIndex.crmCallout(item) : new JSONObject(item.toString());
        if ("workdrive".equals(service)) {
            // A file's preview carries its details (name, author, times, favourite).
            String time = String.valueOf(item.optLong("time"));
            data.put("fileInfo", new JSONObject().put("name", item.optString("documentName")).put("createdBy", item.optString("author"))
                    .put("modifiedBy", item.optString("author")).put("createdTimeMS", time).put("modifiedTimeMS", time)
                    .put("isFav", item.optBoolean("isFav")).put("description", ""));
            // Its preview's bytes are served here, as the download server serves them (/v1/workdrive/previewdata/<id>).
            data.put("preview_data_url", "http://127.0.0.1:" + socket.getLocalPort() + "/v1/workdrive/previewdata/" + id);
        }
        return answer.put("response_code", "1004").put("data", data);
    }

    /** The preview of a file that is an image: a PNG drawn here (a square of one colour); null for any other file. */
    private byte[] previewData(String id) throws IOException {
        JSONObject file = index.get("workdrive", id);
        if (file == null || !"image".equals(file.optString("fileType"))) {
            return null;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D pen = image.createGraphics();
        pen.setColor(new java.awt.Color(0x1E88E5));
        pen.fillRect(0, 0, 160, 160);
        pen.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * Contact suggestions: the organisation's contacts whose name or address holds the query
     * (all of them for an empty query), one page at a time.
     */
    private JSONObject contacts(Map<String, String> params) throws JSONException {
        String query = params.getOrDefault("query", "");
        JSONArray queryObject = new JSONArray();
        if (!query.isEmpty()) {
            queryObject.put(new JSONObject().put("name", "zs_query").put("value", new JSONArray().put(query)));
        }
        List<JSONObject> found = index.search("personalContacts", queryObject);
        int start = Integer.parseInt(params.getOrDefault("start", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "50"));
        JSONArray contacts = new JSONArray();
        for (int i = start; i < Math.min(found.size(), start + limit); i++) {
            JSONObject contact = found.get(i);
            contacts.put(new JSONObject().put("cId", contact.getString("contact_id")).put("fN", contact.optString("full_name"))
                    .put("em", contact.optString("email_address")).put("cz", "personal"));
        }
        return new JSONObject().put("contacts", contacts).put("has_more", found.size() > start + limit)
                .put("contacts_photo_url", "").put("cuz", "1001").put("cuo", "1001");
    }

    /**
     * The assistant's reply to one query, as a stream of server-sent events: a status line, the
     * answering service when the query is scoped to one, the results of the services in scope (as
     * a search answers them), then a summary in chunks, one line per service with matching items.
     */
    private String conversation(Map<String, String> params) throws JSONException {
        JSONArray userQuery = new JSONArray(params.getOrDefault("userQuery", "[]"));
        String scope = new JSONObject(params.getOrDefault("scoped_search", "{}")).optString("service", "all");
        String query = "";
        for (int i = 0; i < userQuery.length(); i++) {
            JSONObject param = userQuery.getJSONObject(i);
            if ("zs_query".equals(param.optString("name"))) {
                query = param.getJSONArray("value").optString(0, "");
            }
        }
        StringBuilder stream = new StringBuilder();
        event(stream, "status", new JSONObject().put("text", "Searching your apps"));
        StringBuilder servicesList = new StringBuilder();
        List<String> lines = new java.util.ArrayList<>();
        int total = 0;
        for (String service : index.services()) {
            if (!"all".equals(scope) && !service.equals(scope)) {
                continue;
            }
            List<JSONObject> found = index.search(service, userQuery);
            if (found.isEmpty()) {
                continue;
            }
            total += found.size();
            servicesList.append(servicesList.length() == 0 ? "" : ",").append(service);
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < Math.min(3, found.size()); i++) {
                titles.append(i == 0 ? "" : ", ").append(index.title(service, found.get(i)));
            }
            lines.add("\n- **" + service + "** (" + found.size() + "): " + titles);
        }
        if (total == 0) {
            event(stream, "summary", new JSONObject().put("text", "I found nothing for \"" + query + "\"."));
            return stream.toString();
        }
        Map<String, String> searchParams = new HashMap<>();
        searchParams.put("query_object", userQuery.toString());
        searchParams.put("services_list", servicesList.toString());
        if (!"all".equals(scope)) {
            // A query scoped to one service names that service as the answer's source.
            event(stream, "meta", new JSONObject().put("service", scope));
        }
        event(stream, "results", search(searchParams));
        event(stream, "summary", new JSONObject().put("text", "I found " + total + (total == 1 ? " item" : " items") + " for \"" + query + "\":"));
        for (String line : lines) {
            event(stream, "summary", new JSONObject().put("text", line));
        }
        return stream.toString();
    }

    private static void event(StringBuilder stream, String name, JSONObject data) {
        stream.append("event: ").append(name).append("\n").append("data: ").append(data).append("\n\n");
    }

    /** Query suggestions of the assistant's empty screen, per service: two of its items' titles. */
    private JSONObject suggestions() throws JSONException {
        JSONObject suggestions = new JSONObject();
        for (String service : index.services()) {
            List<JSONObject> items = index.search(service, new JSONArray());
            JSONObject ideas = new JSONObject();
            for (int i = 0; i < Math.min(2, items.size()); i++) {
                ideas.put(String.valueOf(i + 1), index.title(service, items.get(i)));
            }
            if (ideas.length() > 0) {
                suggestions.put(service, ideas);
            }
        }
        return suggestions;
    }

    /** The assistant's settings of the signed-in user: what they chose, and the org's apps (one per service of the index). */
    private final JSONObject ziaPreferences = new JSONObject();
    private final JSONObject ziaApps = new JSONObject();

    /** /askzia/v1/settings: getAllConfig answers the settings; updateSettings stores a group's changed keys. */
    private synchronized String ziaSettings(Map<String, String> params) throws JSONException {
        for (String service : index.services()) {
            if (!ziaApps.has(service)) {
                ziaApps.put(service, new JSONObject().put("isEnabled", true));
            }
        }
        if ("updateSettings".equals(params.get("action"))) {
            JSONObject settings;
            try {
                // The client encodes the settings once more than the form does.
                settings = new JSONObject(URLDecoder.decode(params.getOrDefault("settings", "{}"), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new JSONException(e.getMessage());
            }
            if ("apps".equals(params.get("group"))) {
                // An app turned on or off (an account's change names its id; accounts are not kept here).
                if (!settings.has("id")) {
                    ziaApps.put(settings.getString("service"), new JSONObject().put("isEnabled", settings.getBoolean("status")));
                }
            } else {
                for (java.util.Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    ziaPreferences.put(key, settings.get(key));
                }
            }
            return new JSONObject().put("status", "SUCCESS").toString();
        }
        if ("getAllConfig".equals(params.get("action"))) {
            return new JSONObject().put("userPreferences", ziaPreferences).put("serviceDetails", ziaApps).toString();
        }
        return null;
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                params.put(key, value);
            }
        }
        return params;
    }
}
