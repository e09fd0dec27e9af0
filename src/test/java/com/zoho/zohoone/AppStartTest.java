/*
 * Checks that Robolectric builds the application from the manifest and that its app name string
 * resolves to the expected value.
 */
package com.zoho.zohoone;

import static org.junit.Assert.assertEquals;

import android.app.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Zoho One", app.getString(R.string.app_name));
    }
}
