/*
 * Checks the contacts auto-suggest path end to end against a local search service. setUp starts
 * the service, then initializes the SDK with an adapter that hands over a token at once. The test
 * asks for contacts matching a query and blocks until the listener answers. Each test starts the
 * service before initializing the SDK and stops a search server afterwards.
 */
package com.zoho.zia.search.autosuggest.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.auth.ZiaAutoSuggestAuthAdapter;
import com.zoho.zia.search.autosuggest.model.ApplicationInfo;
import com.zoho.zia.search.autosuggest.model.Contact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import search.LocalSearchService;

@RunWith(RobolectricTestRunner.class)
public class ContactsAPITest {

    /** The host's side of sign-in as the contacts SDK sees it. */
    public static class SignedInAdapter implements ZiaAutoSuggestAuthAdapter {
        @Override
        public void getTokenWithCallback(ZSClientTokenFetchCallback callBack) {
            // The token is handed back synchronously on the caller's thread, so no request waits
            // on a real sign-in.
            callBack.onTokenFetched("test-token");
        }

        @Override
        public String getTransformedURL(String url) {
            // URLs pass through unchanged.
            return url;
        }

        @Override
        public void checkAndLogOut(Context context) {
        }

        @Override
        public Map<String, String> getAdditionalRequestHeaders() {
            return Collections.emptyMap();
        }
    }

    @Before
    public void setUp() throws Exception {
        LocalSearchService.start();
        // The adapter is given by class name rather than as an instance, and the SDK is
        // initialized only after the service is up.
        ZiaContactAutoSuggestSDK.initialize(RuntimeEnvironment.getApplication(),
                new ApplicationInfo("ZohoOne", "1.0", "com.zoho.zohoone"), SignedInAdapter.class.getName(), false, false);
    }

    @After
    public void tearDown() {
        searchserver.SearchServer.stop();
    }

    @Test
    public void suggestionsForAQueryNameTheMatchingContacts() throws Exception {
        // Holds whichever callback fires: the contact list on success or the error code on
        // failure.
        AtomicReference<Object> answer = new AtomicReference<>();
        ContactsAPI.requestContacts(0, 10, "tom", null, null, new ContactAPIListener() {
            @Override
            public void onSuccess(List list) {
                answer.set(list);
            }

            @Override
            public void onFailure(APIRequestErrorCode errorCode) {
                answer.set(errorCode);
            }
        }, "1001");
        // If the failure callback fired, this cast throws a ClassCastException instead of failing
        // an assertion with a message.
        List<?> contacts = (List<?>) LocalSearchService.await(answer);
        assertEquals(1, contacts.size());
        assertEquals("Tom Becker", ((Contact) contacts.get(0)).getName());
        assertEquals("tom@example.com", ((Contact) contacts.get(0)).getEmailId());
    }
}
