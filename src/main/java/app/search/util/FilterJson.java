/*
 * Builds filter JSON objects for search requests and extracts fields from filter lists. Each
 * builder returns an object with a name, a value array, a numeric type and operator 0.
 */
package app.search.util;

import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FilterJson {
    /**
     * For example, longFilter("accId", 7) gives name "accId", value [7], type 5 and operator 0.
     * arrayFilter uses type 5 as well, stringFilter uses 2 and booleanFilter uses 7.
     */
    public static JSONObject longFilter(String name, long value) throws JSONException {
        return new JSONObject().put("name", name).put("value", new JSONArray().put(value)).put("type", 5).put("operator", 0);
    }

    public static JSONObject stringFilter(String name, String value) throws JSONException {
        return new JSONObject().put("name", name).put("value", new JSONArray().put(value)).put("type", 2).put("operator", 0);
    }

    public static JSONObject arrayFilter(String name, JSONArray values) throws JSONException {
        return new JSONObject().put("name", name).put("value", values).put("type", 5).put("operator", 0);
    }

    /**
     * The type is whatever code the caller passes; only the operator is fixed at 0.
     */
    public static JSONObject typedArrayFilter(String name, JSONArray values, int type) throws JSONException {
        return new JSONObject().put("name", name).put("value", values).put("type", type).put("operator", 0);
    }

    public static JSONObject booleanFilter(String name, boolean value) throws JSONException {
        return new JSONObject().put("name", name).put("value", new JSONArray().put(value)).put("type", 7).put("operator", 0);
    }

    /**
     * Null gives null. Parent and child filter objects are returned as their copy(), and anything
     * else is returned unchanged.
     */
    public static Object unwrapFilter(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof ParentFilterObject) {
            return ((ParentFilterObject) obj).copy();
        }
        if (obj instanceof ChildFilterObject) {
            return ((ChildFilterObject) obj).copy();
        }
        return obj;
    }

    /**
     * The list must hold only SimpleFilterObject, or the loop throws ClassCastException. The
     * output keeps list order, with one entry per element.
     */
    public static JSONArray collectKeys(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getName());
        }
        return array;
    }

    /**
     * Puts each element's getId() into the array, in list order.
     */
    public static JSONArray collectTitles(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getId());
        }
        return array;
    }

    /**
     * Also uses getId(), in list order.
     */
    public static JSONArray collectLabels(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getId());
        }
        return array;
    }

    /**
     * Puts each element's getName() into the array, in list order.
     */
    public static JSONArray collectCodes(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getName());
        }
        return array;
    }

    /**
     * Also uses getName(), in list order.
     */
    public static JSONArray collectIdentifiers(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getName());
        }
        return array;
    }

    /**
     * Puts each element's getTextID() into the array, in list order.
     */
    public static JSONArray collectDescriptions(List list) {
        JSONArray array = new JSONArray();
        for (SimpleFilterObject simpleFilterObject : (List<SimpleFilterObject>) list) {
            array.put(simpleFilterObject.getTextID());
        }
        return array;
    }
}
