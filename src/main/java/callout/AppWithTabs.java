/*
 * Fetches a result's preview over OAuthRequestClient and reports to the CalloutRequestCallback:
 * onCallOutRequestReady first, then onCalloutRequestCompleted or onCalloutRequestError from the
 * network callback. fetchCalloutData checks and parses the answer through parse, while
 * fetchCliqCalloutData hands the raw answer to CalloutParser.parseCliqMessages without checking
 * its code. Network failures of both become CalloutErrors through toCalloutError.
 */
package callout;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.callout.CalloutAPI;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.parse.CalloutError;
import app.search.parse.CalloutParser;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;
import network.ErrorDetails;
import network.OAuthRequestClient;

/**
 * The search client's default CalloutAPI: it asks the search server for a result's preview
 * (the request's callout URL) and hands on the callout that CalloutParser builds from the
 * answer's "data" object. The answer is {"service", "response_code": "1004", "data"}; any other
 * code, or no data, is an error.
 */
public class AppWithTabs implements CalloutAPI {

    /**
     * optString turns a numeric response_code into its text as well, so both 1004 and "1004" pass.
     */
    static final String SUCCESS_CODE = "1004";

    @Override
    public void fetchCalloutData(final SearchRequest searchRequest, final CalloutRequestCallback callback) {
        // Called before the request is issued, so it comes ahead of the completion or error call.
        callback.onCallOutRequestReady();
        new OAuthRequestClient().fetch(searchRequest.toRequestURI(), "callout", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    callback.onCalloutRequestCompleted(parse(response, searchRequest.getSearchType()));
                } catch (JSONException | CalloutError e) {
                    // A CalloutError raised by parse passes on with its own code; malformed JSON
                    // is wrapped as INVALID_RESPONSE carrying the parser's message.
                    callback.onCalloutRequestError(e instanceof CalloutError ? (CalloutError) e
                            : new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, e.getMessage()));
                }
            }

            @Override
            public void onFailure(ErrorDetails error) {
                callback.onCalloutRequestError(toCalloutError(error));
            }
        });
    }

    @Override
    public void fetchCliqCalloutData(SearchRequest searchRequest, final CalloutRequestCallback callback) {
        callback.onCallOutRequestReady();
        new OAuthRequestClient().fetch(searchRequest.toRequestURI(), "callout", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // No response_code check happens on this path; only a JSON parse failure
                    // becomes an error.
                    callback.onCalloutRequestCompleted(new CalloutResponse(CalloutParser.parseCliqMessages(response)));
                } catch (JSONException e) {
                    callback.onCalloutRequestError(new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, e.getMessage()));
                }
            }

            @Override
            public void onFailure(ErrorDetails error) {
                callback.onCalloutRequestError(toCalloutError(error));
            }
        });
    }

    /**
     * The service named in the answer wins over the one asked for.
     */
    static CalloutResponse parse(String response, String requestedService) throws JSONException {
        JSONObject json = new JSONObject(response);
        // Example: asked for "mail" but answered with "service": "crm", the data is parsed as a
        // crm callout and named crm.
        String service = json.optString("service", requestedService);
        // A "data" value that is missing or not an object, such as an array or a string, gives
        // null here and counts as no callout.
        if (!SUCCESS_CODE.equals(json.optString("response_code")) || json.optJSONObject("data") == null) {
            throw new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, "No callout for " + service);
        }
        AbstractCalloutResult result = new CalloutParser(json.optJSONObject("data")).parseCallout(service);
        // Null means CalloutParser has no parser for that service.
        if (result == null) {
            throw new CalloutError(APIRequestErrorCode.INVALID_RESPONSE, "Unknown callout " + service);
        }
        result.setServiceName(service);
        return new CalloutResponse(result);
    }

    private static CalloutError toCalloutError(ErrorDetails error) {
        APIRequestErrorCode code = APIRequestErrorCode.UNKNOWN_ERROR;
        // Status 500 and above maps to SERVER_ERROR, 401 to UNAUTHORIZED_ACCESS, and any other
        // status, 403 or 404 included, to UNKNOWN_ERROR.
        if (error.getStatusCode() >= 500) {
            code = APIRequestErrorCode.SERVER_ERROR;
        } else if (error.getStatusCode() == 401) {
            code = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
        }
        return new CalloutError(code, error.getMessage());
    }
}
