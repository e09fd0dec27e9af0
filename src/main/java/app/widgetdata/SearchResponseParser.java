/*
 * Parses one JSON response string, kept from the constructor, into widget data: CRM owners, desk
 * modules, mail folders and tags, Outlook folders, people departments, project and Zendesk
 * filters, and status fields. Each method parses the string again from scratch and keeps no parsed
 * state, so the methods can be called in any order, and each expects its own response shape. Most
 * declare JSONException; parseCrmOwners and isSuccess instead rethrow any failure through
 * sneakyThrow without declaring it.
 */
package app.widgetdata;

import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner;
import com.zoho.search.android.client.model.widgetdata.desk.DeskModule;
import com.zoho.search.android.client.model.widgetdata.people.PeopleDepartment;
import com.zoho.search.android.client.model.widgetdata.project.ProjectFilterClass;
import com.zoho.search.android.client.model.widgetdata.zendesk.ZendeskFilterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResponseParser {

    private String json;

    public SearchResponseParser(String json) {
        this.json = json;
    }


    /**
     * Walks data, then details, then owners; a missing level at any point yields an empty list
     * rather than an error. Example: {"data":{"details":{"owners":[{"id":"7","name":"A"}]}}} gives
     * one CRMOwner with id 7 and zuid 0.
     */
    public List parseCrmOwners() {
        List crmOwnerList = new ArrayList();

        try {
            JSONObject jsonObj = new JSONObject(json);

            if (jsonObj.has("data")) {
                JSONObject dataNode = jsonObj.getJSONObject("data");
                if (dataNode.has("details")) {
                    JSONObject detailsNode = dataNode.getJSONObject("details");

                    if (detailsNode.has("owners")) {
                        JSONArray ownersArray = detailsNode.getJSONArray("owners");

                        for (int i = 0; i < ownersArray.length(); i++) {
                            JSONObject jsonObject = ownersArray.getJSONObject(i);
                            // id and name are required; getString also accepts a numeric id, and a
                            // value that is not a whole number makes Long.parseLong throw
                            // NumberFormatException, which the catch below rethrows.
                            long id = Long.parseLong(jsonObject.getString("id"));
                            String name = jsonObject.getString("name");
                            CRMOwner crmOwner = new CRMOwner(id, name);
                            // These optional keys fall back to org.json defaults instead of
                            // throwing, so a missing zuid becomes 0.
                            crmOwner.setEmail(jsonObject.optString("email"));
                            crmOwner.setProfile(jsonObject.optString("profile"));
                            crmOwner.setZuid(jsonObject.optLong("zuid"));

                            crmOwnerList.add(crmOwner);
                        }
                    }
                }
            }
        }


        catch (Throwable x) {
            // Invalid JSON or one bad owner entry aborts the whole parse, so no partial list is
            // returned.
            throw sneakyThrow(x);
        }
        return crmOwnerList;
    }

    /**
     * Keeps only the top-level keys 1 through 4, in the order keys() yields them; the key becomes
     * the module id and its value the name. Example: {"1":"A","9":"B"} yields one module with id 1
     * and name A.
     */
    public List parseDeskModules() throws JSONException {

        JSONObject jsonObj = new JSONObject(json);

        Iterator<?> keys = jsonObj.keys();

        List deskModules = new ArrayList();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (key.equals("1") || key.equals("2") || key.equals("3") || key.equals("4")) {
                DeskModule deskModule = new DeskModule();
                deskModule.setId(Integer.parseInt(key));
                deskModule.setName(jsonObj.getString(key));
                deskModules.add(deskModule);
            }
        }

        return deskModules;
    }

    /**
     * Expects the whole response to be a JSON array; an object at the top level throws
     * JSONException.
     */
    public List parseMailFolders() throws JSONException {
        JSONArray jsonArray = new JSONArray(json);

        // The empty object only satisfies the ServiceInfoParser constructor; the array itself goes
        // to the build call, as in the two methods below.
        ServiceInfoParser parser = new ServiceInfoParser(new JSONObject("{}"));
        return parser.buildMailFolders(jsonArray);

    }


    public List parseMailTags() throws JSONException {
        JSONArray jsonArray = new JSONArray(json);

        ServiceInfoParser parser = new ServiceInfoParser(new JSONObject("{}"));
        return parser.buildMailTags(jsonArray);

    }

    public List parseOutLookFolders() throws JSONException {
        JSONArray jsonArray = new JSONArray(json);

        ServiceInfoParser parser = new ServiceInfoParser(new JSONObject("{}"));
        return parser.buildOutLookFolders(jsonArray);

    }

    /**
     * Every top-level key becomes one department, constructed from the key with the key's value as
     * its name; an empty object gives an empty list.
     */
    public List parsePeopleDepartments() throws JSONException {
        JSONObject jsonObj = new JSONObject(json);

        Iterator<?> keys = jsonObj.keys();

        List departments = new ArrayList();

        while (keys.hasNext()) {
            String key = (String) keys.next();

            PeopleDepartment department = new PeopleDepartment(key);
            department.setName(jsonObj.getString(key));
            departments.add(department);
        }

        return departments;
    }

    /**
     * Returns the status value when the key exists and an empty string otherwise; unlike
     * isSuccess, it does not compare the value against SUCCESS.
     */
    public String getStatus() throws JSONException {
        JSONObject jsonObj = new JSONObject(json);

        String string = "";


        if (jsonObj.has("status")) {
            string = jsonObj.optString("status");
        }

        return string;
    }

    /**
     * Same rule as getStatus, reading the status_clr key.
     */
    public String getStatusColor() throws JSONException {
        JSONObject jsonObj = new JSONObject(json);

        String string = "";

        if (jsonObj.has("status_clr")) {
            string = jsonObj.optString("status_clr");
        }

        return string;
    }

    /**
     * Each entry of filters must have key and display_name; when filter_key_order is present, data
     * is required too and every listed name must be a key in data. Example: filter_key_order
     * ["a","b"] with data {"a":"X","b":"Y"} yields values a/X then b/Y, in the order of
     * filter_key_order.
     */
    public List parseProjectFilters() throws JSONException {

        List projectFilterClassList = new ArrayList();

        JSONObject jsonObj = new JSONObject(json);

        if (jsonObj.has("filters")) {

            JSONArray jsonArray = jsonObj.getJSONArray("filters");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject filterObject = jsonArray.getJSONObject(i);

                ProjectFilterClass projectFilter = new ProjectFilterClass();

                String key = filterObject.getString("key");
                projectFilter.setKey(key);

                String display_name = filterObject.getString("display_name");
                projectFilter.setDisplayName(display_name);

                // Without filter_key_order the filter's value list is never set.
                if (filterObject.has("filter_key_order")) {
                    JSONArray filter_key_order = filterObject.getJSONArray("filter_key_order");

                    JSONObject dataObject = filterObject.getJSONObject("data");
                    List valueList = new ArrayList();

                    for (int j = 0; j < filter_key_order.length(); j++) {
                        SimpleFilterObject simpleFilterObject = new SimpleFilterObject();

                        String name = filter_key_order.optString(j);
                        simpleFilterObject.setName(name);

                        simpleFilterObject.setDisplayName(dataObject.getString(name));

                        valueList.add(simpleFilterObject);

                    }

                    projectFilter.setValueList(valueList);
                }

                projectFilterClassList.add(projectFilter);
            }
        } else {

            // Collections.EMPTY_LIST is immutable, so a caller that adds to the result gets
            // UnsupportedOperationException when filters is absent.
            projectFilterClassList = Collections.EMPTY_LIST;
        }


        return projectFilterClassList;
    }

    /**
     * Every filter entry gets the fixed key and display name statusType, whatever the entry holds;
     * its data object is required, and each data key becomes one value in the order keys() yields
     * them.
     */
    public List parseZendeskFilters() throws JSONException {

        // Assigned on both branches before the return, so null is never returned.
        List zendeskFilterList = null;


        JSONObject jsonObj = new JSONObject(json);

        if (jsonObj.has("filters")) {

            JSONArray jsonArray = jsonObj.getJSONArray("filters");
            zendeskFilterList = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject filterObject = jsonArray.getJSONObject(i);

                ZendeskFilterClass zendeskFilterClass = new ZendeskFilterClass();

                zendeskFilterClass.setKey("statusType");

                zendeskFilterClass.setDisplayName("statusType");
                JSONObject dataObject = filterObject.getJSONObject("data");
                List valueList = new ArrayList();

                for (Iterator<?> keys = dataObject.keys(); keys.hasNext(); ) {
                    Object keyItr = keys.next();
                    String key = keyItr.toString();
                    SimpleFilterObject simpleFilterObject = new SimpleFilterObject();
                    simpleFilterObject.setName(key);
                    simpleFilterObject.setDisplayName(dataObject.getString(key));
                    valueList.add(simpleFilterObject);

                }

                zendeskFilterClass.setValueList(valueList);

                zendeskFilterList.add(zendeskFilterClass);
            }
        } else {

            zendeskFilterList = Collections.EMPTY_LIST;
        }


        return zendeskFilterList;
    }

    /**
     * True only when status is present and exactly SUCCESS, case included; a missing key or a
     * value such as lowercase success gives false.
     */
    public boolean isSuccess() {
        try {
            JSONObject jsonObj = new JSONObject(json);

            if (jsonObj.has("status")) {
                String status = jsonObj.getString("status");
                if (status.equals("SUCCESS")) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        } catch (Throwable x) {
            // A parse failure such as invalid JSON escapes as the original JSONException even
            // though the method declares none.
            throw sneakyThrow(x);
        }
    }

    /**
     * A missing key means false; getBoolean also accepts the strings true and false and throws
     * JSONException for any other value.
     */
    public boolean isUserAvailable() throws JSONException {
        JSONObject jsonObj = new JSONObject(json);

        boolean isAvailable = false;

        if (jsonObj.has("isUserAvailable")) {
            isAvailable = jsonObj.getBoolean("isUserAvailable");

        }

        return isAvailable;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown,
        // while the compiler infers an unchecked T at call sites. The RuntimeException return type
        // lets callers write throw sneakyThrow(x) so flow analysis sees that branch end, though no
        // value is ever returned.
        throw (T) thrown;
    }
}
