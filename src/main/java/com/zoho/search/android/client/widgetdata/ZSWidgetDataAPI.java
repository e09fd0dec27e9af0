/*
 * Sends a widget-data or service-data request through one shared network handler and delivers the
 * parsed JSON reply as a WidgetDataResponse through the caller's callback. fetchWidgetData builds
 * the URI from the params and hands an anonymous callback to the handler. On success, the callback
 * picks a parser by action: the service-data parser for any non-null action other than widgetdata,
 * and the widget parser otherwise. On failure, it maps the HTTP status to an API error code. A
 * short body, a JSON parse failure or a network failure is reported through
 * onWidgetDataRequestError; a parsed body goes to onWidgetDataRequestCompleted.
 */
package com.zoho.search.android.client.widgetdata;

import com.zoho.search.android.client.APIRequestErrorCode;
import com.zoho.search.android.client.model.widgetdata.ServiceInfo;
import com.zoho.search.android.client.model.widgetdata.books.BooksWidgetData;
import com.zoho.search.android.client.model.widgetdata.campaigns.CampaignWidgetData;
import com.zoho.search.android.client.model.widgetdata.connect.ConnectWidgetData;
import com.zoho.search.android.client.model.widgetdata.connector.ConnectorWidgetData;
import com.zoho.search.android.client.model.widgetdata.crm.CRMWidgetData;
import com.zoho.search.android.client.model.widgetdata.desk.DeskWidgetData;
import com.zoho.search.android.client.model.widgetdata.helppage.HelpPageWidgetData;
import com.zoho.search.android.client.model.widgetdata.mail.MailWidgetData;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWidgetData;
import com.zoho.search.android.client.model.widgetdata.wiki.WikiWidgetData;
import com.zoho.search.android.client.model.widgetdata.workdrive.WorkDriveWidgetData;
import com.zoho.search.android.client.networks.GZippedHttpRequestHandler;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestError;
import com.zoho.search.android.client.networks.NetworkRequestHandler;
import com.zoho.search.android.client.util.ZSClientLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZSWidgetDataAPI implements WidgetDataAPI {
    private static final String LOG_TAG = ZSWidgetDataAPI.class.getSimpleName();

    /**
     * Static, so every ZSWidgetDataAPI instance and every call sends through the same handler
     * object.
     */
    private static final NetworkRequestHandler NETWORK_REQUEST_HANDLER = new GZippedHttpRequestHandler();

    @Override
    public void fetchWidgetData(WidgetDataRequestParams widgetDataRequestParams, final WidgetDataRequestCallBack widgetDataRequestCallBack) {
        // Captured before sending, so the time taken recorded below covers the whole round trip,
        // not server processing alone.
        final long startTime = System.currentTimeMillis();

        NETWORK_REQUEST_HANDLER.sendHTTPRequest(widgetDataRequestParams.toRequestURI(), "widgetdatarequest", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String responseDataJSON) {
                long serverTime = System.currentTimeMillis() - startTime;
                // Bodies of 20 characters or fewer are rejected without parsing: "{}" (2
                // characters) goes to the error branch below, like a null body.
                if (responseDataJSON != null && responseDataJSON.length() > 20) {
                    WidgetDataResponse widgetDataResponse = new WidgetDataResponse();
                    widgetDataResponse.setTimeTaken(serverTime);
                    try {
                        long startParseTime = System.currentTimeMillis();
                        // The whole body is parsed here even on the service path, so malformed
                        // JSON raises JSONException before either parser runs and ends as
                        // INVALID_RESPONSE.
                        JSONObject widgetDataJSON = new JSONObject(responseDataJSON);
                        String action = widgetDataRequestParams.getAction();
                        // A null action takes the widget branch, the same as "widgetdata". Any
                        // other action reaches the service branch, and one outside the five
                        // listed, such as updateconfigdata, yields an empty ServiceDataResponse.
                        if (action != null && !action.equals("widgetdata")) {
                            // The service parser takes the raw string, not the JSONObject built
                            // above.
                            ServiceDataJSONParser serviceDataJSONParser = new ServiceDataJSONParser(responseDataJSON);
                            ServiceDataResponse serviceDataResponse = new ServiceDataResponse();
                            if (action.equals("fetchUserAvailability")) {
                                serviceDataResponse.setPeopleUserAvailable(serviceDataJSONParser.isUserAvailable());
                            } else if (action.equals("fetchMailFolderDetails")) {
                                serviceDataResponse.setMailFolders(serviceDataJSONParser.getMailFolders());
                            } else if (action.equals("fetchMailLabelDetails")) {
                                serviceDataResponse.setMailTags(serviceDataJSONParser.getMailTags());
                            } else if (action.equals("fetchDeskModuleDetails")) {
                                serviceDataResponse.setDeskModules(serviceDataJSONParser.getDeskModules());
                            } else if (action.equals("fetchPeopleDept")) {
                                serviceDataResponse.setPeopleDepartments(serviceDataJSONParser.getPeopleDept());
                            }
                            widgetDataResponse.setServiceDataResponse(serviceDataResponse);
                        } else {
                            // getJSONObject throws JSONException when the reply has no "widget"
                            // object, which the catch below reports as INVALID_RESPONSE.
                            WidgetDataJSONParser widgetDataJSONParser = new WidgetDataJSONParser(widgetDataJSON.getJSONObject("widget"));
                            List<String> accessibleServices = widgetDataJSONParser.getServiceList();
                            List<String> allServices = widgetDataJSONParser.getAllServiceList();
                            List<String> enabledServices = widgetDataJSONParser.getEnabledServiceList();
                            Map<String, ServiceInfo> serviceInfoMap = widgetDataJSONParser.getServiceInfoMap();
                            MailWidgetData mailWidgetData = widgetDataJSONParser.getMailWidgetData();
                            DeskWidgetData deskWidgetData = widgetDataJSONParser.getDeskWidgetData();
                            ConnectWidgetData connectWidgetData = widgetDataJSONParser.getConnectWidgetData();
                            CRMWidgetData crmWidgetData = widgetDataJSONParser.getCRMWidgetData();
                            WikiWidgetData wikiWidgetData = widgetDataJSONParser.getWikiWidgetData();
                            ReportsWidgetData reportsWidgetData = widgetDataJSONParser.getReportsWidgetData();
                            HelpPageWidgetData helpPageWidgetData = widgetDataJSONParser.getHelpPageWidgetData();
                            BooksWidgetData booksWidgetData = widgetDataJSONParser.getBookWidgetData();
                            BooksWidgetData invoiceWidgetData = widgetDataJSONParser.getInvoiceWidgetData();
                            ConnectorWidgetData connectorWidgetData = widgetDataJSONParser.getConnectorWidgetData();
                            CampaignWidgetData campaignWidgetData = widgetDataJSONParser.getCampaignsWidgetData();
                            WorkDriveWidgetData workDriveWidgetData = widgetDataJSONParser.getWorkDriveWidgetData();
                            widgetDataResponse.setAccessibleServices(accessibleServices);
                            widgetDataResponse.setEnabledServices(enabledServices);
                            widgetDataResponse.setMailWidgetData(mailWidgetData);
                            widgetDataResponse.setDeskWidgetData(deskWidgetData);
                            widgetDataResponse.setConnectWidgetData(connectWidgetData);
                            widgetDataResponse.setCrmWidgetData(crmWidgetData);
                            widgetDataResponse.setWikiWidgetData(wikiWidgetData);
                            widgetDataResponse.setReportsWidgetData(reportsWidgetData);
                            widgetDataResponse.setHelpPageWidgetData(helpPageWidgetData);
                            widgetDataResponse.setBooksWidgetData(booksWidgetData);
                            widgetDataResponse.setInvoiceWidgetData(invoiceWidgetData);
                            widgetDataResponse.setConnectorWidgetData(connectorWidgetData);
                            widgetDataResponse.setCampaignWidgetData(campaignWidgetData);
                            widgetDataResponse.setWorkDriveWidgetData(workDriveWidgetData);
                            widgetDataResponse.setServiceInfoMap(serviceInfoMap);
                            widgetDataResponse.setAllServices(allServices);
                        }
                        // Logs only the parsing time, measured from startParseTime; network time
                        // is in the response's time taken.
                        ZSClientLogger.t(LOG_TAG, "Widget data response parsing", (System.currentTimeMillis() - startParseTime));
                        // Called inside the try, after every field for the chosen branch has been
                        // set.
                        widgetDataRequestCallBack.onWidgetDataRequestCompleted(widgetDataResponse);
                    }catch(JSONException e){
                        ZSClientLogger.e(LOG_TAG, "Error while parsing Widget Data response", e);
                        // The JSONException itself is only logged; the callback receives a fixed
                        // message.
                        WidgetDataError widgetDataError = new WidgetDataError(APIRequestErrorCode.INVALID_RESPONSE, "Error parsing the widget data response JSON");
                        widgetDataRequestCallBack.onWidgetDataRequestError(widgetDataError);
                    }
                } else {
                    WidgetDataError widgetDataError = new WidgetDataError(APIRequestErrorCode.INVALID_RESPONSE, "Null response obtained from server");
                    widgetDataRequestCallBack.onWidgetDataRequestError(widgetDataError);
                }

            }

            @Override
            public void onFailure(NetworkRequestError networkRequestError) {
                // The checks run in order. For example, 503 becomes SERVER_ERROR and 401 becomes
                // UNAUTHORIZED_ACCESS, while 404 or any other status stays UNKNOWN_ERROR.
                APIRequestErrorCode apiRequestErrorCode = APIRequestErrorCode.UNKNOWN_ERROR;
                if (networkRequestError.getStatusCode() >= 500) {
                    apiRequestErrorCode = APIRequestErrorCode.SERVER_ERROR;
                }else if(networkRequestError.getStatusCode() == 401){
                    apiRequestErrorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
                }
                // The network layer's description is passed through unchanged as the error
                // message.
                WidgetDataError widgetDataError = new WidgetDataError(apiRequestErrorCode, networkRequestError.getErrorDescription());
                widgetDataRequestCallBack.onWidgetDataRequestError(widgetDataError);
            }


        });
    };
}
