/*
 * Fetches a page of contacts from the server and parses the JSON body into Contact objects, either
 * blocking with an explicit token or through a gzip HTTP handler with a callback. Both paths build
 * a ContactAPIResponse that echoes the request's action, start, limit and query. Each reads
 * has_more and fills contacts only when the body has a contacts key. Both write their result into
 * the single response field of the instance before returning it or passing it on.
 */
package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.networks.GZippedHttpRequestHandler;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestCallBack;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestError;
import com.zoho.zia.search.autosuggest.networks.SynchronousHTTPRequestHandler;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZSContactFetchAPI implements ContactFetchAPI {
	private ContactAPIResponse response;

    private static final String TAG = ZSContactFetchAPI.class.getSimpleName();
    @Override
    public ContactAPIResponse fetchContacts(ContactsRequestParams params, String token,String zuid) {
        // Paging values come from the request, not the server, so the response echoes what was
        // asked for.
        response = new ContactAPIResponse(params.getAction());
        response.setLimit(params.getLimit());
        response.setStart(params.getStart());
        response.setQuery(params.getQuery());
        try {
            String responseBody = SynchronousHTTPRequestHandler.requestSync(params.buildRequestUrl(), token, "contact_api_call");
            // A null body gives null rather than an empty response, and malformed JSON also
            // returns null, so callers must check for null.
            if (responseBody == null) {
                return null;
            }
            JSONObject responseJSON = new JSONObject(responseBody);
            // optBoolean gives false when has_more is absent, so a missing flag reads as no
            // further pages.
            response.setHasMore(responseJSON.optBoolean("has_more"));
            if (responseJSON.has("contacts")) {
                response.setContacts(this.parseContacts(responseJSON,zuid));
            }
            return response;
        } catch (JSONException e) {
            ZSClientLogger.logMessage(ZSContactFetchAPI.TAG, e.toString());
            ZSClientLogger.logNonFatalException(e);
            return null;
        }
    }

    @Override
    public void fetchContactsAsync(final ContactsRequestParams params, final RequestCallBack callBack,final String zuid) {

        new GZippedHttpRequestHandler().fetch(params.buildRequestUrl(), "contact_api_call", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String responseBody) {
                response = new ContactAPIResponse(params.getAction());
                response.setLimit(params.getLimit());
                response.setStart(params.getStart());
                response.setQuery(params.getQuery());
                // A parse failure is logged, but the callback still receives the response, holding
                // only the request echo and whatever was set before the failure.
                try {
                    JSONObject responseJSON = new JSONObject(responseBody);
                    response.setHasMore(responseJSON.optBoolean("has_more"));
                    if (responseJSON.has("contacts")) {
                        response.setContacts(parseContacts(responseJSON, zuid));
                    }
                } catch (JSONException e) {
                    ZSClientLogger.logMessage(ZSContactFetchAPI.TAG, e.toString());
                    ZSClientLogger.logNonFatalException(e);
                }
                callBack.onResponse(response);
            }

            @Override
            public void onError(NetworkRequestError error) {
                // Status mapping: 500 and above give SERVER_ERROR, exactly 401 gives
                // UNAUTHORIZED_ACCESS, and anything else, such as 403 or 404, falls back to
                // UNKNOWN_ERROR.
                APIRequestErrorCode errorCode = APIRequestErrorCode.UNKNOWN_ERROR;
                if (error.getStatusCode() >= 500) {
                    errorCode = APIRequestErrorCode.SERVER_ERROR;
                } else if (error.getStatusCode() == 401) {
                    errorCode = APIRequestErrorCode.UNAUTHORIZED_ACCESS;
                }
                callBack.onError(new APIRequestException(errorCode, error.getMessage()));
            }
        });
    }

    /**
     * Reads the photo base URLs and the cuz and cuo segments once, then builds one Contact per
     * array element. Any JSONException, such as a non-object element, discards the whole list and
     * returns an empty one.
     */
    private List parseContacts(JSONObject response,String zuid) {
        try {
            JSONArray contactsArray = response.getJSONArray("contacts");
            String zzPhotoURL = response.optString("people_photo_url");
            String cPhotoUrl = response.optString("contacts_photo_url");
            String cuz = response.optString("cuz");
            String cuo = response.optString("cuo");
            List contacts = new ArrayList();
            for (int i = 0; i < contactsArray.length(); i++) {
                JSONObject contact = contactsArray.getJSONObject(i);
                Contact contacts2 = new Contact();
                // The nN value wins over fN when present; optString gives an empty string if fN is
                // missing too.
                if (contact.has("nN")) {
                    contacts2.setName(contact.optString("nN"));
                } else {
                    contacts2.setName( contact.optString("fN"));
                }

                // The type is chosen by the first key present, in the order erec, cId, ocId. An
                // entry with none of these keys gets no type, id or photo URL but is still added.
                // With zuid 7 and erec 42, the id becomes PEOPLE_7_42 and the photo URL is the
                // people photo base followed by 42.
                if (contact.has("erec")) {
                    contacts2.setPhotoUrl(zzPhotoURL + contact.getString("erec"));
                    contacts2.setType("PEOPLE");
                    contacts2.setId("PEOPLE" + "_" + zuid + "_" + contact.getString("erec"));
                } else if (contact.has("cId")) {
                    // A contacts photo URL joins the contacts base, cuz, /contacts/, the id and
                    // the photo suffix; org contacts use cuo in place of cuz.
                    contacts2.setPhotoUrl(cPhotoUrl + cuz + "/contacts/" + contact.getString("cId") + "/photo?include=default_photo");
                    contacts2.setType("CONTACTS");
                    contacts2.setId("CONTACTS" + "_" + zuid + "_" + contact.getString("cId"));
                } else if (contact.has("ocId")) {
                    contacts2.setPhotoUrl( cPhotoUrl + cuo + "/contacts/" + contact.getString("ocId") + "/photo?include=default_photo");
                    contacts2.setType("ORG_CONTACTS");
                    contacts2.setOrg(true);
                    contacts2.setId("ORG_CONTACTS" + "_" + zuid + "_" + contact.getString("ocId"));
                }
                contacts2.setCz(contact.optString("cz"));
                contacts2.setEmail(contact.optString("em"));
                contacts2.setZuid(zuid);
                contacts.add(contacts2);
            }
            return contacts;
        } catch (JSONException e) {
            ZSClientLogger.logMessage(ZSContactFetchAPI.TAG, e.toString());
            ZSClientLogger.logNonFatalException(e);
            return Collections.emptyList();
        }
    }
}
