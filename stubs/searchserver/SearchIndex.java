/*
 * Stand-in for the search service's index (outside server, not served by any registry): the
 * items of one organisation (mails, files, contacts, help-desk tickets, notes, CRM records) held in
 * this process, searched by their words and narrowed by the filters that the search module sends
 * (a person's address, "mentioned_email", narrows to the items from, to or about that address).
 * CRM records (leads, contacts, deals of one CRM organisation) carry their fields under their api
 * names; the CRM organisation's users may own them, each module's records by the users of the
 * profiles it allows.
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
        textFields.put("crm", new String[]{"Full_Name", "Deal_Name", "Company", "Account_Name", "Email"});
        people.put("mails", new String[]{"from_address", "to", "cc"});
        people.put("personalContacts", new String[]{"email_address"});
        people.put("support", new String[]{"EMAIL"});
        keys.put("mails", new String[]{"message_id", "account_id", "received_time"});
        keys.put("workdrive", new String[]{"documentId", "account_id", "time"});
        keys.put("personalContacts", new String[]{"contact_id", "account_id", "created_time"});
        keys.put("support", new String[]{"entity_id", "account_id", "CREATEDTIME"});
        keys.put("notebook", new String[]{"notecard_id", "account_id", "modified_time"});
        keys.put("crm", new String[]{"id", "account_id", "Modified_Time"});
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
            index.add("crm", crmRecord("Deals", "4301", "9001", 1734100000000L, "Deal_Name", "Northwind renewal", "Stage", "Negotiation/Review",
                    "Closing_Date", "2025-01-31", "Amount", "12000"));
            index.add("crm", crmRecord("Leads", "4101", "9003", 1734000000000L, "Full_Name", "Nora Quinn", "Company", "Northwind Traders",
                    "Email", "nora@northwind.example", "Lead_Status", "Contacted"));
            index.add("crm", crmRecord("Contacts", "4201", "9003", 1733950000000L, "Full_Name", "Omar Haddad", "Account_Name", "Northwind Traders",
                    "Email", "omar@northwind.example", "Phone", "+1 555 0142"));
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

    /** The text an item is known by: its service's first text field that it fills (subject, name, ...). */
    public synchronized String title(String service, JSONObject item) {
        for (String field : textFields.get(service)) {
            if (!item.optString(field).isEmpty()) {
                return item.optString(field);
            }
        }
        return "";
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
     * Files: rename (name). Any service: changeOwner (ownerID; a CRM record's owner is one of the
     * CRM organisation's users).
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
                if ("crm".equals(service)) {
                    JSONObject owner = crmOwner(actionObject.getString("ownerID"));
                    if (owner == null) {
                        return false;
                    }
                    item.put("Owner", owner.getString("name"));
                }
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

    /**
     * The CRM organisation's modules: name, the api name of the field a record is known by, the
     * profiles whose users may own its records, then its fields as "label:api name:data type".
     */
    private static final String[][] CRM_MODULES = {
            {"Leads", "Full_Name", "1,2", "Lead Name:Full_Name:text", "Company:Company:text", "Email:Email:email",
                    "Lead Status:Lead_Status:picklist", "Lead Owner:Owner:ownerlookup"},
            {"Contacts", "Full_Name", "1,2", "Contact Name:Full_Name:text", "Account Name:Account_Name:lookup", "Email:Email:email",
                    "Phone:Phone:phone", "Contact Owner:Owner:ownerlookup"},
            {"Deals", "Deal_Name", "1", "Deal Name:Deal_Name:text", "Stage:Stage:picklist", "Closing Date:Closing_Date:date",
                    "Amount:Amount:currency", "Deal Owner:Owner:ownerlookup"}};

    /** The CRM organisation's users: id, name, address, profile, zuid. */
    private static final String[][] CRM_OWNERS = {
            {"9001", "Admin User", "admin@example.com", "1", "1001"},
            {"9002", "Dana Reyes", "dana@example.com", "1", "1002"},
            {"9003", "Lee Chen", "lee@example.com", "2", "1003"}};

    /** The CRM organisation's users, as the owners list answers them. */
    public static JSONArray crmOwners() throws JSONException {
        JSONArray owners = new JSONArray();
        for (String[] owner : CRM_OWNERS) {
            owners.put(new JSONObject().put("id", owner[0]).put("name", owner[1]).put("email", owner[2]).put("profile", owner[3])
                    .put("zuid", Long.parseLong(owner[4])));
        }
        return owners;
    }

    private static JSONObject crmOwner(String id) throws JSONException {
        JSONArray owners = crmOwners();
        for (int i = 0; i < owners.length(); i++) {
            if (owners.getJSONObject(i).getString("id").equals(id)) {
                return owners.getJSONObject(i);
            }
        }
        return null;
    }

    private static String[] crmModule(String name) {
        for (String[] module : CRM_MODULES) {
            if (module[0].equals(name)) {
                return module;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The CRM modules of the widget data (moduleData): id, names and the profiles that may own records. */
    public static JSONArray crmModuleData() throws JSONException {
        JSONArray modules = new JSONArray();
        for (int i = 0; i < CRM_MODULES.length; i++) {
            String[] module = CRM_MODULES[i];
            modules.put(new JSONObject().put("id", 101 + i).put("modName", module[0]).put("modDispName", module[0])
                    .put("modQueryName", module[0]).put("profile", module[2]));
        }
        return modules;
    }

    /** The CRM modules of a search answer's meta data (modules_metadata): the title field and each field's data type. */
    public static JSONObject crmModulesMetaData() throws JSONException {
        JSONObject modules = new JSONObject();
        for (String[] module : CRM_MODULES) {
            JSONObject columns = new JSONObject();
            for (int i = 3; i < module.length; i++) {
                String[] field = module[i].split(":");
                columns.put(field[1], field[2]);
            }
            modules.put(module[0], new JSONObject().put("mand_col", module[1]).put("search_data_type_columns", columns));
        }
        return modules;
    }

    /**
     * A CRM record's preview: its fields by label (apiNames gives each label's api name; the title
     * field among the extra fields, the others among the important ones) and its owner.
     */
    public static JSONObject crmCallout(JSONObject record) throws JSONException {
        String[] module = crmModule(record.getString("mod"));
        JSONObject apiNames = new JSONObject();
        JSONObject important = new JSONObject();
        JSONObject extra = new JSONObject();
        for (int i = 3; i < module.length; i++) {
            String[] field = module[i].split(":");
            apiNames.put(field[0], field[1]);
            (field[1].equals(module[1]) ? extra : important).put(field[0], record.optString(field[1]));
        }
        return new JSONObject().put("entity_id", record.getString("id")).put("account_id", record.getString("account_id"))
                .put("mod", module[0]).put("mandatoryCol", module[1]).put("apiNames", apiNames).put("impFields", important)
                .put("extraFields", extra).put("Owner", crmOwner(record.getString("owner_id")));
    }

    /** A record of a CRM module in account 4001, owned by a user, with its fields (api name, value, ...). */
    private static JSONObject crmRecord(String module, String id, String ownerId, long time, String... fields) throws JSONException {
        JSONObject record = new JSONObject().put("id", id).put("mod", module).put("account_id", "4001").put("owner_id", ownerId)
                .put("Owner", crmOwner(ownerId).getString("name")).put("Modified_Time", time);
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        return record;
    }
}
