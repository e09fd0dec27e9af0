/*
 * Builds request and deep-link URL strings for the search backend and related services, plus one
 * JSON payload describing a calendar event. Hosts come from three places: string resources read
 * through the shared Resources and passed through ZohoOneSearchSDK.getTransformedURl,
 * ServerUrls.getSearchServerUrl(), or fixed literals. Each builder then appends an API path and
 * query parameters in a fixed order. Builders such as getContactsFetchURL and getCalloutApiUrl
 * reuse the resource-based getters, so changing one getter changes every URL built on it. Encoding
 * and JSON errors are logged as non-fatal and the partly built result is returned, except in
 * getConnectorPDFCalloutURL, which throws.
 */
package com.zoho.searchsdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.zoho.search.android.client.model.callout.CalendarCallout;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.viewmodel.callout.CalendarCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.BooksResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.search.util.ServerUrls;

public class URLGenerators {
    /**
     * Both fields are set once when the class is initialised, so
     * ZohoOneSearchSDK.getApplicationContext() must already return a usable context before any
     * member here is first used; resources is shared by every resource-based getter.
     */
    private static Context context = ZohoOneSearchSDK.getApplicationContext();
    private static Resources resources = context.getResources();

    public static String getNoteBookServerURL() {
        String noteBookServerURL = resources.getString(R.string.searchsdk_notebook_server_url);
        return ZohoOneSearchSDK.getTransformedURl(noteBookServerURL);
    }

    public static String getSearchServerURL() {
        String searchServerURL = resources.getString(R.string.searchsdk_search_server_url);
        return ZohoOneSearchSDK.getTransformedURl(searchServerURL);
    }

    public static String getShowServerURL() {
        String showServerURL = resources.getString(R.string.searchsdk_show_server_url);
        return ZohoOneSearchSDK.getTransformedURl(showServerURL);
    }

    public static String getContactsServerURL() {
        String contactsServerURL = resources.getString(R.string.searchsdk_contacts_server_url);
        return ZohoOneSearchSDK.getTransformedURl(contactsServerURL);
    }

    public static String getContactsPhotoAPIPath() {
        return "/file/download";
    }

    /**
     * id is appended without encoding, so for example id 42 gives the contacts server followed by
     * /file/download?fs=thumb&t=user&API=true&ID=42.
     */
    public static String getContactsImageURL(String id) {
        return getContactsServerURL() + getContactsPhotoAPIPath() + "?fs=thumb&t=user&API=true&ID=" + id;
    }

    public static String getDocsServerURL() {
        String docsIntentURL = resources.getString(R.string.searchsdk_docs_intent_url);
        return ZohoOneSearchSDK.getTransformedURl(docsIntentURL);
    }

    /**
     * Parameters follow a fixed order: action, start, limit, then query only when searchQuery is
     * non-null. For example, offset 20, limit 10, query "a b" and isPersonal true give the search
     * server followed by
     * /api/v1/widgetdata/servicedata?action=fetchPersonalContacts&start=20&limit=10&query=a+b,
     * because URLEncoder turns a space into +.
     */
    public static String getContactsFetchURL(int offset,int limit,String searchQuery,boolean isPersonal) {
        StringBuilder stringBuilder = new StringBuilder();

        String baseURL = getSearchServerURL();
        stringBuilder.append(baseURL);

        String apiPath = "/api/v1/widgetdata/servicedata";
        stringBuilder.append(apiPath);

        String action = "?action=";
        stringBuilder.append(action);
        String paramValue;
        if (isPersonal) {
            paramValue = "fetchPersonalContacts";
        } else {
            paramValue = "fetchOrgContacts";
        }
        stringBuilder.append(paramValue);

        String offsetStart = "&start=";
        stringBuilder.append(offsetStart);
        stringBuilder.append(String.valueOf(offset));

        String offsetLimit = "&limit=";
        stringBuilder.append(offsetLimit);
        stringBuilder.append(String.valueOf(limit));

        if (searchQuery != null) {

            String query = "&query=";
            stringBuilder.append(query);
            // Every Java platform must support UTF-8, so the catch is not expected to run; if it
            // did, the URL would end with an empty query value.
            try {
                stringBuilder.append(URLEncoder.encode(searchQuery, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.logNonFatalException(e);
            }
        }
        return stringBuilder.toString();
    }

    public static String getCliqServerURL() {
        String cliqServerURL = resources.getString(R.string.searchsdk_cliq_server_url);
        return ZohoOneSearchSDK.getTransformedURl(cliqServerURL);
    }

    public static String getConnectServerURL() {
        String connectServerURL = resources.getString(R.string.searchsdk_connect_server_url);
        return ZohoOneSearchSDK.getTransformedURl(connectServerURL);
    }

    /**
     * Uses ServerUrls.getSearchServerUrl(), a different source from getSearchServerURL() above,
     * and appends serviceName without encoding.
     */
    public static String getAccountsInfoUrlForExternalApps(String serviceName) {
        return ServerUrls.getSearchServerUrl() + "/api/v1/exconnector/connections?service_name=" + serviceName;
    }

    /**
     * Any serviceName other than books or invoice selects the third host, and a null serviceName
     * throws NullPointerException from equals. For example, module estimates, entity ID 9 and
     * orgId 7 end as the transformed host followed by
     * /switch?organization_id=7&redirect_url=/app#/quotes/9.
     */
    public static String getBooksCallOutURL(String serviceName, FinanceCalloutViewModel model, String orgId) {
        String moduleName = getBooksModule(model.getModule());
        StringBuilder mUrl = new StringBuilder();
        if (serviceName.equals("books")) {
            mUrl = mUrl.append("https://books.vendor.example");
        } else if (serviceName.equals("invoice")) {
            mUrl = mUrl.append("https://invoice.vendor.example");
        } else {
            mUrl = mUrl.append("https://inventory.vendor.example");
        }
        // Only the bare host goes through getTransformedURl; the path and query are added
        // afterwards.
        String url = ZohoOneSearchSDK.getTransformedURl(mUrl.toString());
        url = url + "/switch?organization_id=" + orgId + "&redirect_url=/app#/" + moduleName + "/" + model.getEntityID();
        return url;
    }

    /**
     * Renames the three listed module names to their app route names and returns every other name
     * unchanged; a null name throws NullPointerException, as any switch on a null String does.
     */
    private static String getBooksModule(String moduleName) {

        switch (moduleName) {
            case "recurring_invoices":
                moduleName = "recurringinvoices";
                break;
            case "estimates":
                moduleName = "quotes";
                break;
            case "customerpayments":
                moduleName = "paymentsreceived";
                break;

        }
        return moduleName;
    }

    /**
     * Uses the same host choice, module mapping and URL layout as getBooksCallOutURL, but takes
     * the module and entity ID from a BooksResultViewModel.
     */
    public static String getBookCallOutURL(String serviceName, BooksResultViewModel model, String orgId) {
        String moduleName = getBooksModule(model.getModule());
        StringBuilder mUrl = new StringBuilder();
        if (serviceName.equals("books")) {
            mUrl = mUrl.append("https://books.vendor.example");
        } else if (serviceName.equals("invoice")) {
            mUrl = mUrl.append("https://invoice.vendor.example");
        } else {
            mUrl = mUrl.append("https://inventory.vendor.example");
        }
        String url = ZohoOneSearchSDK.getTransformedURl(mUrl.toString());
        url = url + "/switch?organization_id=" + orgId + "&redirect_url=/app#/" + moduleName + "/" + model.getEntityID();
        return url;
    }

    /**
     * Only fileId is URL-encoded; appId and dataSource are appended as given. For example, fileId
     * "a/b", appId 5 and dataSource x give the server followed by
     * /esearch/preview?action=getFile&app_id=5&object_id=a%2Fb&field_name=pdfsource&data_source=x.
     * An encoding error reaches the caller rather than being logged.
     */
    public static String getConnectorPDFCalloutURL(String fileId, String dataSource, String appId) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        String baseURL = ServerUrls.getSearchServerUrl();
        stringBuilder.append(baseURL);

        String apiPath = "/esearch/preview?action=getFile";
        stringBuilder.append(apiPath);

        String appId1 = "&app_id=";
        stringBuilder.append(appId1);
        stringBuilder.append(appId);
        String parent = "&object_id=";
        stringBuilder.append(parent);
        String encodedParent = URLEncoder.encode(fileId, "UTF-8");
        stringBuilder.append(encodedParent);
        String fieldName = "&field_name=";
        stringBuilder.append(fieldName);
        String value = "pdfsource";
        stringBuilder.append(value);

        String type = "&data_source=";
        stringBuilder.append(type);
        stringBuilder.append(dataSource);

        return stringBuilder.toString();
    }

    /**
     * Built on the resource-based getSearchServerURL(), unlike the builders here that use
     * ServerUrls.
     */
    public static String getCalloutApiUrl() {
        String calloutApiUrl = getSearchServerURL() + "/api/v1/callout";
        return calloutApiUrl;
    }

    /**
     * statusData carries a JSON object holding the signed-in user's email, userMail as hostMail,
     * and status; it is URL-encoded with the one-argument URLEncoder.encode, which uses the
     * platform default charset.
     */
    public static String getEventStatusUpdateRequestURL(CalendarCalloutViewModel model, String userMail, String status) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getSearchServerUrl()).append("/api/v1/gsserviceaction");
        stringBuilder.append("?action=").append("updateAttendeeStatus");
        stringBuilder.append("&eventId=").append(model.getEventId());
        stringBuilder.append("&calendarId=").append(model.getCalendarId());
        try {
            // The parameter name is appended before the JSON is built, so if building fails the
            // URL ends with an empty statusData value.
            stringBuilder.append("&statusData=");
            JSONObject object = new JSONObject();
            object.put("email",ZohoOneSearchSDK.getCurrentUser().getEmail()).put("hostMail",userMail).put("status",status);
            stringBuilder.append(URLEncoder.encode(String.valueOf(object)));
        } catch (JSONException e) {
            ExceptionLogger.logNonFatalException(e);
        }

        return stringBuilder.toString();
    }


    /**
     * Returns null rather than an empty array when attendees is null or empty, which getEventData
     * treats as having no attendees. An attendee whose put throws is logged and skipped, so the
     * array can be shorter than the list.
     */
    private static JSONArray getAttendeesEmail(List<EventAttendeeData> attendees) {
        JSONArray array = null;
        if (attendees != null) {
            if (!attendees.isEmpty()) {
                array = new JSONArray();
                for (EventAttendeeData data : attendees) {
                    try {
                        array.put(new JSONObject().put("email", data.getEmail()));
                    } catch (JSONException e) {
                        ExceptionLogger.logNonFatalException(e);
                    }
                }
            }
        }
        return array;
    }

    /**
     * Values are added with org.json put, which leaves the key out when the value is null; if a
     * put throws, the keys added before it stay and the partly filled object is returned.
     */
    public static JSONObject getEventData(CalendarCallout callout) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", callout.getTitle())
                    .put("etag", callout.getETag())
                    .put("start", callout.getStartDateTime())
                    .put("end", callout.getEndDateTime())
                    .put("timezone", callout.getTimeZone());
            // The attendees key is added only when getAttendeesEmail returns an array, which
            // happens only for a non-null, non-empty list.
            if (getAttendeesEmail(callout.getEventAttendeesList()) != null) {
                jsonObject.put("attendees", getAttendeesEmail(callout.getEventAttendeesList()));
            }
        } catch (JSONException e) {
            ExceptionLogger.logNonFatalException(e);
        }
        return jsonObject;
    }

    /**
     * event-id is search_download_ followed by the current time in milliseconds, so calls made at
     * different moments differ. downloadUri is encoded with the platform default charset and sent
     * as x-cli-msg, followed by the fixed x-service=search parameter.
     */
    public static String getExternalConnectorFilesCalloutURL(String downloadUri) {
        StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = "https://download.vendor.example/";
        stringBuilder.append(baseUrl).append("download");
        String eventId = "?event-id=search_download_" + System.currentTimeMillis();
        stringBuilder.append(eventId);

        String message = "&x-cli-msg=";
        stringBuilder.append(message);
        String encodedLink = URLEncoder.encode(downloadUri);
        stringBuilder.append(encodedLink);

        String service = "&x-service=search";
        stringBuilder.append(service);

        return stringBuilder.toString();
    }

    public static String getWorkDrivePDFCalloutURL(WorkDriveResultViewModel model,String previewURL) {
        // previewURL is appended without encoding to the fixed preview base.
        StringBuilder stringBuilder = new StringBuilder("https://workdrive.vendor.example/preview/");
        stringBuilder.append(previewURL);
        return stringBuilder.toString();
    }

    public static Uri getFeedBackURLForConnectorNoResults(){
        // Parses the fixed feedback form address into a new Uri on each call.
        return Uri.parse("https://forms.vendor.example/FEEDBACK_FORM_ID");
    }
}
