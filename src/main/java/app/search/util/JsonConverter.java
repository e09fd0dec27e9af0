/*
 * Turns JSON text into plain Java collections, with objects becoming Hashtables and arrays
 * becoming ArrayLists, converted recursively at every depth.
 */
package app.search.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonConverter {
    public static Object parseJson(String json) {
        try {
            // Only the first character is checked: text with leading whitespace, or any scalar, is
            // returned as the same string. Any failure, including null input, yields null.
            if (json.startsWith("{")) {
                return toMap(new JSONObject(json));
            }
            if (json.startsWith("[")) {
                return toList(new JSONArray(json));
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    private static ArrayList toList(JSONArray jsonArray) throws JSONException {
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof JSONObject) {
                arrayList.add(toMap((JSONObject) obj));
            } else if (obj instanceof JSONArray) {
                arrayList.add(toList((JSONArray) obj));
            } else {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    private static Hashtable toMap(JSONObject jsonObject) throws JSONException {
        Hashtable hashtable = new Hashtable();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object obj = jsonObject.get(key);
            if (obj instanceof JSONObject) {
                hashtable.put(key, toMap((JSONObject) obj));
            } else if (obj instanceof JSONArray) {
                hashtable.put(key, toList((JSONArray) obj));
            } else {
                // Scalars are stored as org.json returns them, so a JSON null becomes
                // JSONObject.NULL. Hashtable would reject a real null.
                hashtable.put(key, obj);
            }
        }
        return hashtable;
    }
}
