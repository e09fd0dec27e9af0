/*
 * Sends a widget data or service data request over a shared OAuth request client and reports the
 * outcome to a WidgetDataRequestCallBack. fetchWidgetData builds the URL with
 * WidgetDataRequest.toRequestURI, and the network callback either parses the body or maps a
 * failure status to an APIRequestErrorCode. The request's action chooses the parser: a null action
 * or "widgetdata" goes through WidgetDataResponseParser, and any other action fills a SearchData
 * from SearchResponseParser and stores it as the response's service data. On both paths the
 * response's timeout holds the milliseconds from just before fetch to the arrival of the body.
 */
package app.widgetdata;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.analytics.NonFatalExceptionReporter;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.widgetdata.WidgetDataAPI;
import com.zoho.search.android.client.widgetdata.WidgetDataRequestCallBack;

import app.search.util.AppLog;
import network.ErrorDetails;
import network.OAuthRequestClient;
import network.RequestClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetDataClient implements WidgetDataAPI {
    private static final String tag = "i";
    /**
     * Static, so one request client is shared by every WidgetDataClient instance and every call.
     */
    private static final RequestClient apiClient = new OAuthRequestClient();

    static String getTag() {
        return tag;
    }

    @Override
    public void fetchWidgetData(WidgetDataRequest request, WidgetDataRequestCallBack widgetDataRequestCallBack) {
        // Read before fetch so that the success callback measures network time only, up to the
        // arrival of the body and before any parsing.
        long startTime = System.currentTimeMillis();
        String apiURL = request.toRequestURI();
        apiClient.fetch(apiURL, "widgetdatarequest", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String widgetDataString) {
                long timeout = System.currentTimeMillis() - startTime;
                // A null body is not parsed; it is reported as INVALID_RESPONSE.
                if (widgetDataString != null) {
                    WidgetDataResponse widgetDataResponse = new WidgetDataResponse();
                    widgetDataResponse.setTimeout(timeout);

                    try {
                        long startParse = System.currentTimeMillis();

                        // Built before the action check, so a body that is not valid JSON fails
                        // here for every action and goes to the JSONException handler; the object
                        // is read only on the widgetdata path.
                        JSONObject widgetData = new JSONObject(widgetDataString);

                        String action = request.getAction();

                        // Any other action, including one with no case below such as
                        // markAsReadUnread, produces a SearchData; an unmatched action leaves that
                        // SearchData with no fields set.
                        if (action != null && !action.equals("widgetdata")) {
                            SearchResponseParser searchRespParser = new SearchResponseParser(widgetDataString);
                            SearchData searchData = new SearchData();
                            switch (action) {
                                case "getprojectsmoduledata":
                                    searchData.setFilters(searchRespParser.parseProjectFilters());
                                    break;

                                case "getzendeskmoduledata":
                                    searchData.setStatusFilters(searchRespParser.parseZendeskFilters());
                                    break;

                                case "fetchPeopleDept":
                                    searchData.setDepartments(searchRespParser.parsePeopleDepartments());
                                    break;

                                case "fetchDeskModuleDetails":
                                    searchData.setModules(searchRespParser.parseDeskModules());
                                    break;

                                case "fetchMailLabelDetails":
                                    searchData.setMailLabels(searchRespParser.parseMailTags());
                                    break;

                                case "fetchMailFolderDetails":
                                    searchData.setMailFolders(searchRespParser.parseMailFolders());
                                    break;

                                case "fetchOutLookFolderDetails":
                                    searchData.setOutlookFolders(searchRespParser.parseOutLookFolders());
                                    break;

                                case "fetchUserAvailability":
                                    searchData.setSuccess(searchRespParser.isSuccess());
                                    searchData.setStatus(searchRespParser.getStatus());
                                    searchData.setStatusColor(searchRespParser.getStatusColor());
                                    break;

                                default:
                                    break;
                            }
                            widgetDataResponse.setServiceData(searchData);
                        } else {
                            // This replaces the response created above, so the timeout has to be
                            // set again on the new object. parse catches its own JSONException and
                            // returns a partly filled response, so its errors do not reach the
                            // catch below.
                            widgetDataResponse = WidgetDataResponseParser.parse(widgetData);
                            widgetDataResponse.setTimeout(timeout);
                        }

                        // Logs only the parse time, counted from startParse, separately from the
                        // network time held in timeout.
                        AppLog.logTimeTaken(getTag(), "Widget data response parsing", System.currentTimeMillis() - startParse);

                        widgetDataRequestCallBack.onWidgetDataRequestCompleted(widgetDataResponse);
                    } catch (JSONException parsingException) {
                        // A parse failure is reported as non-fatal and logged, then passed to the
                        // caller as INVALID_RESPONSE rather than thrown.
                        NonFatalExceptionReporter.reportInvalidResponse(parsingException);
                        AppLog.logWithThrowable(getTag(), "Error while parsing Widget Data response", parsingException);
                        SearchError searchError = new SearchError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the widget data response JSON");
                        widgetDataRequestCallBack.onWidgetDataRequestError(searchError);
                    }

                } else {
                    SearchError searchError = new SearchError(APIRequestErrorCode.INVALID_RESPONSE, "Null response obtained from server");
                    widgetDataRequestCallBack.onWidgetDataRequestError(searchError);
                }

            }

            @Override
            public void onFailure(ErrorDetails error) {
                // 500 and above map to SERVER_ERROR, exactly 401 maps to UNAUTHORIZED_ACCESS, and
                // anything else stays UNKNOWN_ERROR; for example 503 gives SERVER_ERROR and 404
                // gives UNKNOWN_ERROR.
                APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
                if (error.getStatusCode() >= 500) {
                    errorCode = APIRequestErrorCode.SERVER_ERROR;
                } else if (error.getStatusCode() == 401) {
                    errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
                }

                NonFatalExceptionReporter.reportNonFatalMessage(error.toString());
                // The caller gets only ErrorDetails' message, while the full ErrorDetails text
                // goes to the non-fatal report.
                SearchError searchError = new SearchError(errorCode, error.getMessage());
                widgetDataRequestCallBack.onWidgetDataRequestError(searchError);
            }
        });
    }
}
