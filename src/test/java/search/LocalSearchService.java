package search;

import android.content.Context;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.model.ApplicationInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test helper: starts the search service replacement on the port that the base URL setting
 * names, sets up the search client the way the host does, and waits for answers.
 */
public final class LocalSearchService {

    /** The host's side of sign-in as the client sees it: a token for every request. */
    public static class SignedInAdapter implements ZSClientAuthAdapter {
        @Override
        public void getTokenWithCallback(ZSClientTokenFetchCallback callback) {
            callback.onTokenFetched("test-token");
        }

        @Override
        public String getTransformedURL(String rawURL) {
            return rawURL;
        }

        @Override
        public Map getAdditionalRequestHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public void checkAndLogOut(Context context) {
        }
    }

    private LocalSearchService() {
    }

    public static void start() throws Exception {
        // Android sets the platform's user agent; the client builds its own from it.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        searchserver.SearchServer.start(8790);
        SearchClientSDK.initialize(RuntimeEnvironment.getApplication(),
                new ApplicationInfo("ZohoOne", "1.0", "com.zoho.zohoone"), SignedInAdapter.class.getName(), false);
    }

    /** Runs the main looper until the reference is set (Volley answers on the main thread). */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }
}
