/*
 * Stand-in for the search service's index (outside server, not served by any registry): the
 * items of one organisation (mails, files, contacts, help-desk tickets, notes) held in this
 * process, searched by their words and narrowed by the filters that the search module sends
 * (a person's address, "mentioned_email", narrows to the items from, to or about that address).
 */
package searchserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SearchIndex {

    /** Each service's items in the shape of the search answer, by their id. */
    private final Map<String, Map<String, JSONObject>> items = new LinkedHashMap<>();
    /** The fields of each service that a query's words are looked for in. */
    private final Map<String, String[]> textFields = new LinkedHashMap<>();
    /** The field that holds each item's id, its account and its time (milliseconds). */
    private final Map<String, String[]> keys = new LinkedHashMap<>();
    /** The fields of each service that hold the addresses of the people an item is from, to or about. */
    private final Map<String, String[]> people = new LinkedHashMap<>();

    public SearchIndex() {
        textFields.put("mails", new String[]{"subject", "mail_summary", "sender_name", "from_address", "content"});
        textFields.put("workdrive", new String[]{"documentName", "author", "fileType"});
        textFields.put("personalContacts", new String[]{"full_name", "email_address", "mobile_number"});
        textFields.put("support", new String[]{"CASESUBJECT", "CONTACTNAME", "actualContent", "EMAIL"});
        textFields.put("notebook", new String[]{"name", "nbN", "description"});
        people.put("mails", new String[]{"from_address", "to", "cc"});
        people.put("personalContacts", new String[]{"email_address"});
        people.put("support", new String[]{"EMAIL"});
        keys.put("mails", new String[]{"message_id", "account_id", "received_time"});
        keys.put("workdrive", new String[]{"documentId", "account_id", "time"});
        keys.put("personalContacts", new String[]{"contact_id", "account_id", "created_time"});
        keys.put("support", new String[]{"entity_id", "account_id", "CREATEDTIME"});
        keys.put("notebook", new String[]{"notecard_id", "account_id", "modified_time"});
        for (String service : keys.keySet()) {
            items.put(service, new LinkedHashMap<>());
        }
    }

    /** An index holding a small organisation's items. */
    public static SearchIndex withSampleItems() {
        SearchIndex index = new SearchIndex();
        try {
            index.add("mails", mail("5001", "Quarterly budget review", "Please review the budget sheet before Friday.", "Priya Raman", "priya@example.com", "Inbox", 1001, true, true, 1733900000000L));
            index.add("mails", mail("5002", "Team lunch on Thursday", "Lunch is booked for the whole team.", "Tom Becker", "tom@example.com", "Inbox", 1001, false, false, 1733990000000L));
            index.add("mails", mail("5003", "Budget approved", "The revised budget was approved by finance.", "Finance Desk", "finance@example.com", "Finance", 1002, false, false, 1734080000000L));
            index.add("workdrive", file("wd-101", "Budget 2025.xlsx", "spreadsheet", "xlsx", "Priya Raman", 1733800000000L));
            index.add("workdrive", file("wd-102", "Onboarding guide.docx", "writer", "docx", "Tom Becker", 1733700000000L));
            index.add("workdrive", file("wd-103", "Logo.png", "image", "png", "Ana Silva", 1733600000000L));
            index.add("workdrive", file("welcome", "Welcome deck", "presentation", "zshow", "Priya Raman", 1733550000000L));
            index.add("personalContacts", contact("c-1", "Priya Raman", "priya@example.com", "+1 555 0100"));
            index.add("personalContacts", contact("c-2", "Tom Becker", "tom@example.com", "+1 555 0101"));
            index.add("support", ticket("7001", "Cannot open the budget report", "Ana Silva", "ana@example.com", "Open", "The report page stays blank.", 1733500000000L));
            index.add("support", ticket("7002", "Password reset", "Tom Becker", "tom@example.com", "Closed", "Reset link expired.", 1733400000000L));
            index.add("notebook", note("n-1", "nb-1", "Budget ideas", "Work", "Cut travel, move tools to yearly plans.", 1733300000000L));
            index.add("notebook", note("n-2", "nb-1", "Meeting notes", "Work", "Lunch booked; budget review on Friday.", 1733200000000L));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return index;
    }

    public synchronized void add(String service, JSONObject item) throws JSONException {
        String[] k = keys.get(service);
        item.put("entity_id", item.getString(k[0]));
        items.get(service).put(item.getString(k[0]), item);
    }

    /** The services this index holds items of. */
    public synchronized List<String> services() {
        return new ArrayList<>(items.keySet());
    }

    /** The accounts that a service's items are in, in the order first met. */
    public synchronized List<String> accounts(String service) {
        List<String> accounts = new ArrayList<>();
        for (JSONObject item : items.get(service).values()) {
            if (!accounts.contains(item.optString("account_id"))) {
                accounts.add(item.optString("account_id"));
            }
        }
        return accounts;
    }

    /** The text an item is known by: its service's first text field (subject, name, ...). */
    public synchronized String title(String service, JSONObject item) {
        return item.optString(textFields.get(service)[0]);
    }

    public synchronized boolean hasService(String service) {
        return items.containsKey(service);
    }

    public synchronized JSONObject get(String service, String id) {
        Map<String, JSONObject> map = items.get(service);
        return map == null ? null : map.get(id);
    }

    /**
     * The items of a service that hold every word of the query (any case) and pass every filter
     * that this index knows, newest first. Filters it does not know narrow nothing.
     */
    public synchronized List<JSONObject> search(String service, JSONArray queryObject) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        Map<String, JSONObject> map = items.get(service);
        if (map == null) {
            return found;
        }
        String query = "";
        List<JSONObject> filters = new ArrayList<>();
        for (int i = 0; queryObject != null && i < queryObject.length(); i++) {
            JSONObject param = queryObject.getJSONObject(i);
            if ("zs_query".equals(param.optString("name"))) {
                query = param.getJSONArray("value").optString(0, "");
            } else {
                filters.add(param);
            }
        }
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JSONObject item : map.values()) {
            if (matches(service, item, words) && passes(service, item, filters)) {
                found.add(item);
            }
        }
        final String timeKey = keys.get(service)[2];
        found.sort((a, b) -> Long.compare(b.optLong(timeKey), a.optLong(timeKey)));
        return found;
    }

    private boolean matches(String service, JSONObject item, String[] words) {
        StringBuilder text = new StringBuilder();
        for (String field : textFields.get(service)) {
            text.append(item.optString(field)).append(' ');
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!word.isEmpty() && !haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private boolean passes(String service, JSONObject item, List<JSONObject> filters) throws JSONException {
        for (JSONObject filter : filters) {
            String name = filter.optString("name");
            JSONArray value = filter.optJSONArray("value");
            if (value == null || value.length() == 0) {
                continue;
            }
            switch (name) {
                case "accounts_list":
                    if (!contains(value, item.optString("account_id"))) return false;
                    break;
                case "folderId":
                    if (!contains(value, item.optString("folder_id"))) return false;
                    break;
                case "hasAtt":
                    if (value.optBoolean(0) && !item.optBoolean("has_attachment")) return false;
                    break;
                case "hasFlg":
                    if (value.optBoolean(0) && item.optInt("flag_info") == 0) return false;
                    break;
                case "mentioned_email":
                    if (!mentions(item, people.getOrDefault(service, new String[0]), value.optString(0))) return false;
                    break;
                case "searchin":
                    if (!value.optString(0).equalsIgnoreCase(item.optString("fileType"))) return false;
                    break;
                case "date":
                    if (filter.optInt("type") == 3 && !inRange(item.optLong(keys.get(service)[2]), value)) return false;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** Whether one of the fields (addresses, comma-separated) holds the address, in any case. */
    private static boolean mentions(JSONObject item, String[] fields, String address) {
        for (String field : fields) {
            for (String held : item.optString(field).split(",")) {
                if (!address.isEmpty() && held.trim().equalsIgnoreCase(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(JSONArray values, String wanted) {
        for (int i = 0; i < values.length(); i++) {
            if (values.optString(i).equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    /** A date range filter: [from, to] as "dd-MMM-yyyy HH:mm:ss" (or "yyyy-MM-dd HH:mm:ss"), both ends included. */
    private static boolean inRange(long time, JSONArray range) {
        for (String pattern : new String[]{"dd-MMM-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            try {
                long from = format.parse(range.optString(0)).getTime();
                long to = format.parse(range.optString(1)).getTime();
                return time >= from && time <= to;
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return true;
    }

    /**
     * Carries out a record action on one item; false when the item or the action is unknown.
     * Mails: addflag (flagID), markasread, markasunread, addlabel and removelabel (labelID).
     * Files: rename (name). Any service: changeOwner (ownerID).
     */
    public synchronized boolean act(String service, String action, String entityId, JSONObject actionObject) throws JSONException {
        JSONObject item = get(service, entityId);
        if (item == null || action == null) {
            return false;
        }
        switch (action) {
            case "addflag":
                item.put("flag_info", Integer.parseInt(actionObject.getString("flagID")));
                return true;
            case "markasread":
                item.put("is_mail_unread", false);
                return true;
            case "markasunread":
                item.put("is_mail_unread", true);
                return true;
            case "addlabel":
                labels(item).put(new JSONObject().put("ID", actionObject.getString("labelID")));
                return true;
            case "removelabel": {
                JSONArray kept = new JSONArray();
                JSONArray labels = labels(item);
                for (int i = 0; i < labels.length(); i++) {
                    if (!labels.getJSONObject(i).optString("ID").equals(actionObject.getString("labelID"))) {
                        kept.put(labels.getJSONObject(i));
                    }
                }
                item.put("labels_on_mail", kept);
                return true;
            }
            case "rename":
                item.put("documentName", actionObject.getString("name"));
                return true;
            case "changeOwner":
                item.put("owner_id", actionObject.getString("ownerID"));
                return true;
            default:
                return false;
        }
    }

    private static JSONArray labels(JSONObject item) throws JSONException {
        if (!item.has("labels_on_mail")) {
            item.put("labels_on_mail", new JSONArray());
        }
        return item.getJSONArray("labels_on_mail");
    }

    private static JSONObject mail(String id, String subject, String content, String sender, String from, String folder, long folderId, boolean unread, boolean attachment, long time) throws JSONException {
        return new JSONObject().put("message_id", id).put("account_id", "1001").put("accType", "0").put("account_type", "0")
                .put("account_name", "admin@example.com").put("subject", subject).put("mail_summary", content).put("content", content)
                .put("sender_name", sender).put("from_address", from).put("from", from).put("to", "admin@example.com").put("cc", "").put("bcc", "")
                .put("zuid", "").put("folder_name", folder).put("folder_id", String.valueOf(folderId)).put("flag_info", 0)
                .put("is_mail_unread", unread).put("has_attachment", attachment).put("received_time", time);
    }

    private static JSONObject file(String id, String name, String type, String extension, String author, long time) throws JSONException {
        return new JSONObject().put("documentId", id).put("account_id", "2001").put("documentName", name).put("fileType", type)
                .put("fileExtn", extension).put("author", author).put("time", time).put("icon", type).put("isFolder", false)
                .put("teamId", "team-1").put("fId", "folder-1").put("canShare", true).put("canRename", true).put("canDownload", true)
                .put("canLabel", true).put("status", 1).put("preview_web_url", "").put("preview_data_url", "");
    }

    private static JSONObject contact(String id, String name, String email, String mobile) throws JSONException {
        return new JSONObject().put("contact_id", id).put("account_id", "1001").put("full_name", name).put("email_address", email)
                .put("mobile_number", mobile).put("photo", "").put("created_time", 0);
    }

    private static JSONObject ticket(String id, String subject, String contact, String email, String status, String content, long time) throws JSONException {
        return new JSONObject().put("entity_id", id).put("account_id", "3001").put("module_id", "1").put("module", "1")
                .put("CASESUBJECT", subject).put("CONTACTNAME", contact).put("EMAIL", email).put("STATUS", status)
                .put("MODE", "Email").put("actualContent", content).put("ZSOID", 1).put("DEP_ID", "1")
                .put("CREATEDTIME", time).put("MODIFIEDTIME", String.valueOf(time));
    }

    private static JSONObject note(String id, String notebookId, String name, String notebook, String description, long time) throws JSONException {
        // A note card (module 2) in the shape the search client's parser reads: its own id as ld_id, its
        // notebook as PARENT_ID, the card's fields in the nb_data string.
        String data = new JSONObject().put("name", name).put("nbN", notebook).put("description", description)
                .put("color", "#FFF59D").put("type", "note/text").toString();
        return new JSONObject().put("notecard_id", id).put("ld_id", id).put("PARENT_ID", notebookId).put("module_id", "2")
                .put("account_id", "1001").put("name", name).put("NAME", name).put("nbN", notebook).put("description", description)
                .put("nb_data", data).put("modified_time", time).put("CREATED_TIME", String.valueOf(time))
                .put("LAST_MODIFIED_TIME", String.valueOf(time));
    }
}
