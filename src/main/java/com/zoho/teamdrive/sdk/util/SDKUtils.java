/*
 * Static helpers turn OkHttp headers into HeaderParam lists, read key=value text into a map, check
 * that a string parses as both a URL and a URI, and flatten a QueryCriteria into a map of
 * URL-encoded query keys to values. Two instance methods read a failed Retrofit response's error
 * body as JSON and return the id or message of the first entry in its errors array.
 */
package com.zoho.teamdrive.sdk.util;

import com.zoho.teamdrive.sdk.queryparams.QueryCriteria;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class SDKUtils {
    /**
     * Hold the last values returned by getId and getMessage on this instance; each stays null
     * until its method succeeds.
     */
    String id, message;

    /**
     * To convert OkHeaders to a list of headers.
     *
     * @param headers is the OkHeaders object.
     * @return The list of {@link HeaderParam} objects
     */

    public static List<HeaderParam> convert(Headers headers) {
        List<HeaderParam> headerList = new ArrayList<>();
        // Headers are read by index, so order is kept and a repeated name gives one entry per
        // value.
        for (int index = 0; index < headers.size(); index++) {
            headerList.add(new HeaderParam(headers.name(index), headers.value(index)));
        }
        return headerList;
    }

    /**
     * Each line is split on every '='. The first piece is the key, and the value is set only when
     * there are exactly two pieces: 'a=b' maps a to b, while 'a' or 'a=b=c' maps a to null. Keys
     * starting with '#' are skipped, and a later duplicate key overwrites an earlier one. On a
     * read error the error is printed and the entries read so far are returned; the stream is
     * closed in the finally block.
     */
    public static HashMap<String, String> getFileAsMap(InputStream inputStream) throws IOException {
        HashMap<String, String> prop = new HashMap<>();
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = r.readLine()) != null) {
                String[] array = line.split("=");
                if (array.length > 0 && !array[0].startsWith("#")) {
                    String value = null;
                    if (array.length == 2) {
                        value = array[1];
                    }
                    prop.put(array[0], value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            inputStream.close();
        }
        return prop;
    }


    /**
     * Returns true only when both the URL constructor and toURI succeed; any exception gives
     * false.
     */
    public static boolean isValidURI(String str) {
        try {
            URL url = new URL(str);
            url.toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Map<String, String> value(QueryCriteria queryCriteria) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (queryCriteria.getSortType() != null && queryCriteria.getSortOrder() != null) {
            // Both sort fields must be set. Only the exact order "desc" adds a minus, so type
            // "name" gives sort=-name.
            if (queryCriteria.getSortOrder().equals("desc")) {
                params.put("sort", "-" + queryCriteria.getSortType());

            } else {
                params.put("sort", queryCriteria.getSortType());

            }
        }
        if (queryCriteria.getSearchType() != null) {

            if (queryCriteria.getSearchKey() != null) {
                // Keys are URL-encoded, so search[name] is stored as search%5Bname%5D. Without a
                // key, the search uses search[all].
                params.put(URLEncoder.encode("search[" + queryCriteria.getSearchKey() + "]", "UTF-8"), queryCriteria.getSearchType());
            } else
                params.put(URLEncoder.encode("search[all]", "UTF-8"), queryCriteria.getSearchType());
        }
        List<String> filterType = queryCriteria.filterType;
        if (filterType != null) {
            List<String> value = queryCriteria.getFilterValue();
            // Filter pairs are added only when the key and value lists have equal sizes; otherwise
            // no filter is added.
            if (filterType.size() == value.size()) {
                for (int filter = 0; filter < filterType.size(); filter++) {
                    params.put(URLEncoder.encode("filter[" + filterType.get(filter) + "]", "UTF-8"), value.get(filter));
                }
            }
        }
        List<String> includeKey = queryCriteria.includeType;

        if (includeKey != null) {
            List<String> includeValue = queryCriteria.getIncludeValue();
            if (includeKey.size() == includeValue.size()) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < includeKey.size(); i++) {
                    if (i != 0) {
                        stringBuffer.append(",");
                    }
                    // Only the values are joined, so ["a","b"] becomes "a,b". The include keys
                    // serve only as a count to match.
                    stringBuffer.append(includeValue.get(i));
                }
                params.put(URLEncoder.encode("include", "UTF-8"), stringBuffer.toString());
            }
        }
        // A limit of 0 leaves out both paging keys, even when the offset is nonzero.
        if (queryCriteria.getLimit() != 0) {

            params.put(URLEncoder.encode("page[offset]", "UTF-8"), String.valueOf(queryCriteria.getOffset()));
            params.put(URLEncoder.encode("page[limit]", "UTF-8"), String.valueOf(queryCriteria.getLimit()));
        }
        return params;
    }

    public String getId(Response<ResponseBody> response) throws Exception {
        // Takes errors[0].id from the parsed error body. JSONObject throws if the errors array is
        // missing or empty.
        JSONObject error = new JSONObject(response.errorBody().string());
        return id = error.getJSONArray("errors").getJSONObject(0).getString("id");
    }

    public String getMessage(Response<ResponseBody> response) throws Exception {
        JSONObject error = new JSONObject(response.errorBody().string());
        return message = error.getJSONArray("errors").getJSONObject(0).getString("message");
    }

}
