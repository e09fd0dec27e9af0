/*
 * Builds the request URI for saving or deleting a search card: toRequestURI starts from the base
 * URI supplied by SearchRequestBase and appends a query chosen by the action string.
 */
package app.widgetdata;

import com.zoho.search.android.client.SearchRequestBase;
import com.zoho.search.android.client.model.SavedSearch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SaveCardRequest extends SearchRequestBase {
    SavedSearch savedSearch;
    String action;

    public SaveCardRequest(String baseUrl, SavedSearch savedSearch, String action) {
        super(baseUrl);
        this.savedSearch = savedSearch;
        this.action = action;
    }

    public String toRequestURI() {
        StringBuilder req = super.getRequestURI();
        // A null or unrecognized action leaves the base URI without a query.
        if (action != null) {
            if (action.equals("savecard")) {
                try {
                    // Name, description and card config are URL-encoded as UTF-8, while the
                    // service and the fixed values cardtype 0, categoryid 1 and favoritetype 0 are
                    // appended as they are.
                    req.append("?action=").append("savecard").append("&service=").append(savedSearch.getService()).append("&cardname=").append(URLEncoder.encode(savedSearch.getName(), "UTF-8")).append("&carddescription=").append(URLEncoder.encode(savedSearch.getDescription(), "UTF-8")).append("&cardtype=").append(0).append("&categoryid=").append(1).append("&favoritetype=").append(0).append("&cardconfig=").append(URLEncoder.encode(savedSearch.getJsonArray(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                }
            } else if (action.equals("deletecard")) {
                // For example, a card id of 42 appends ?action=deletecard&cardid=42.
                req.append("?action=").append("deletecard").append("&cardid=").append(savedSearch.getId());
            }
        }
        return req.toString();
    }
}
