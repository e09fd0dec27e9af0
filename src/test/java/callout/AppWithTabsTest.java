/*
 * Checks mail callout previews from AppWithTabs against a local search service, started in setUp
 * and stopped in tearDown. preview builds a mail request for a message id, account id 1001 and
 * account type "0". It stores whichever callback arrives, completed or error, in an
 * AtomicReference, and LocalSearchService.await returns that value. A known message id should
 * yield a MailCallout with the server's subject, content, service name and unread flag. An unknown
 * id should yield a CalloutError.
 */
package callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.MailCallout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;
import search.LocalSearchService;

@RunWith(RobolectricTestRunner.class)
public class AppWithTabsTest {

    @Before
    public void setUp() throws Exception {
        LocalSearchService.start();
    }

    @After
    public void tearDown() {
        searchserver.SearchServer.stop();
    }

    private Object preview(String msgId) throws Exception {
        SearchRequest request = new SearchRequest.MailsRequestBuilder().withMsgId(msgId).withAccId("1001").withAccType("0").build();
        AtomicReference<Object> answer = new AtomicReference<>();
        new AppWithTabs().fetchCalloutData(request, new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                answer.set(calloutResponse);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                answer.set(calloutError);
            }
        });
        // The returned value is either a CalloutResponse or a CalloutError, and the tests branch
        // on its type.
        return LocalSearchService.await(answer);
    }

    @Test
    public void previewOfAMailShowsItsContent() throws Exception {
        Object answer = preview("5001");
        if (answer instanceof CalloutError) {
            // An error is thrown as it is, so its details appear in the test failure instead of a
            // ClassCastException on the next line.
            throw (CalloutError) answer;
        }
        CalloutResponse response = (CalloutResponse) answer;
        MailCallout mail = (MailCallout) response.getResult();
        assertEquals("Quarterly budget review", mail.getSubject());
        assertEquals("Please review the budget sheet before Friday.", mail.getContent());
        assertEquals("mails", mail.getServiceName());
        assertTrue(mail.isMailUnread());
    }

    @Test
    public void previewOfAMissingItemIsAnError() throws Exception {
        // Message id 9999 does not exist on the server, so the error callback should fire.
        assertTrue(preview("9999") instanceof CalloutError);
    }
}
