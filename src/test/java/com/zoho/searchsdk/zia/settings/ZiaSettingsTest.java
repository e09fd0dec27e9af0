/*
 * Drives the assistant settings screen against the local servers. The shared starter boots the
 * servers before each test and stops them after it. The test signs in, opens the screen through
 * the SDK and polls its view model until the first load ends. A tone change is then checked in the
 * view model's state and by reading the stored value back from the search server over HTTP.
 */
package com.zoho.searchsdk.zia.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.zia.ZiaStart;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The assistant's settings screen: it loads the user's settings, and a tone chosen there is stored by the service. */
@RunWith(RobolectricTestRunner.class)
public class ZiaSettingsTest {

    /**
     * Each test instance gets its own starter, whose servers live from setUp to tearDown.
     */
    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** The tone that the service holds for the user. */
    private static String storedTone() {
        try {
            // This reads straight from the search server on the port the starter binds, without
            // going through the app, so the assertion sees what the service stored rather than
            // what the screen shows.
            HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8790/askzia/v1/settings?action=getAllConfig").openConnection();
            get.setRequestProperty("Authorization", "Zoho-oauthtoken reader");
            try (InputStream in = get.getInputStream()) {
                // The null fallback of optString makes this return null while no tone is stored,
                // and await keeps polling on null.
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("userPreferences").optString("response_tone", null);
            }
        } catch (Exception e) {
            // A network or JSON failure becomes an assertion failure, because the Supplier given
            // to await cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aToneChosenInTheSettingsIsStoredByTheService() throws Exception {
        // signInToHome waits for the sign-in syncs to end, so the settings request does not race
        // them.
        start.signInToHome();
        // This call only starts the activity; nextStarted picks up the recorded intent so that the
        // test can build the screen itself.
        ZohoOneSearchSDK.openZiaSettingsActivity();
        Intent open = start.nextStarted();
        assertEquals(ZiaSettingsActivity.class.getName(), open.getComponent().getClassName());
        ZiaSettingsActivity screen = Robolectric.buildActivity(ZiaSettingsActivity.class, open).setup().get();
        ZiaSettingsViewModel model = new ViewModelProvider(screen).get(ZiaSettingsViewModel.class);

        // await returns the state once initial loading has ended, whether the load succeeded or
        // failed, which is why loadFailed is asserted next.
        ZiaSettingsUiState loaded = start.await(() -> model.getUiState().getValue().isInitialLoading() ? null : model.getUiState().getValue());
        assertFalse(loaded.getLoadFailed());
        assertEquals("neutral", loaded.getSettings().getPersonalization().getTone());

        model.setTone("friendly");
        // The tone is saved asynchronously, so the server's copy is polled until a tone comes
        // back.
        assertEquals("friendly", start.await(ZiaSettingsTest::storedTone));
        assertEquals("friendly", model.getUiState().getValue().getSettings().getPersonalization().getTone());
        // No transient error means the save was not reported as failing.
        assertFalse(model.getUiState().getValue().getTransientErrorVisible());
    }
}
