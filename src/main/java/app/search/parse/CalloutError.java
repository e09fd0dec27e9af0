package app.search.parse;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.APIRequestException2;

/**
 * Why a callout (result preview) request failed: an error code and a message.
 */
public class CalloutError extends APIRequestException2 {

    public CalloutError(APIRequestErrorCode code, String message) {
        super(code, message);
    }
}
