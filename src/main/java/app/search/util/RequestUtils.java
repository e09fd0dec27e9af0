package app.search.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.zoho.search.android.client.SearchClientSDK;

import org.json.JSONArray;

/**
 * Request helpers: comma-joining sets, building authorization headers with the user agent and the
 * SDK's extra headers, and converting between id strings and lists.
 */
public abstract class RequestUtils {
    public static String joinSet(Set set) {
        return joinSetLimited(set, set.size());
    }

    /**
     * Joins up to limit values in iteration order: {a,b,c} with limit 2 gives "a,b". An empty set
     * gives "". Any limit below 1 still yields the first value, and non-String elements throw
     * ClassCastException.
     */
    public static String joinSetLimited(Set set, int limit) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            String value = (String) it.next();
            if (count != 0) {
                sb.append(',');
            }
            sb.append(value);
            int next = count + 1;
            if (next >= limit) {
                break;
            }
            count = next;
        }
        return sb.toString();
    }

    public static Map oauthHeaders(String token) {
        return buildHeaders(token, true);
    }

    public static Map buildHeaders(String token, boolean acceptGzip) {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Zoho-oauthtoken " + token);
        hashMap.put("User-Agent", UserAgents.getUserAgent());
        if (acceptGzip) {
            hashMap.put("Accept-Encoding", "gzip");
        }
        // Extra headers are added last, so they override the same-named headers set above.
        Map additionalRequestHeaders = SearchClientSDK.getAdditionalRequestHeaders();
        if (!(additionalRequestHeaders == null || additionalRequestHeaders.isEmpty())) {
            hashMap.putAll(additionalRequestHeaders);
        }
        return hashMap;
    }

    public static JSONArray toJsonArray(String[] values) {
        JSONArray jsonArray = new JSONArray();
        for (String value : values) {
            jsonArray.put(value);
        }
        return jsonArray;
    }

    /**
     * "1,2" gives [1, 2]. Trailing empty pieces are dropped by split, but an empty string or a
     * space around an id throws NumberFormatException.
     */
    public static List parseIds(String ids) {
        ArrayList arrayList = new ArrayList();
        for (String id : ids.split(",")) {
            arrayList.add(Long.valueOf(Long.parseLong(id)));
        }
        return arrayList;
    }
}
