/*
 * Feeds the sign-in redirect URI to the redirect screen as a view intent, and checks that the
 * screen is finishing once its lifecycle has run through resume.
 */
package com.zoho.zohoone;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {

    @Test
    public void theSignInRedirectIsHandedToTheSdkWhichClosesTheScreen() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("oneadmin://signin?code=1000.abc&state=x"));

        RedirectActivity activity = Robolectric.buildActivity(RedirectActivity.class, redirect).setup().get();

        assertTrue(activity.isFinishing());
    }
}
