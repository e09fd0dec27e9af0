/*
 * Search API error that passes its error code and message straight to APIRequestException2.
 */
package app.widgetdata;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException2;

public class SearchError extends APIRequestException2 {

    public SearchError(APIRequestErrorCode code, String message) {
        super(code, message);
    }
}
