/*
 * Checks that the add-account button on ManageActivity signs a second account in and switches to
 * it. With Ann signed in, the next local user is set to Bob with ZUID 2 before the tap. The screen
 * must then finish with RESULT_OK and SWITCHED true, with Bob current and two users stored.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageAddAccountTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void addingAnAccountSignsItInAndSwitchesToIt() {
        AccountsTestSupport.signIn(context, "1", "Ann");
        ManageActivity activity = Robolectric.setupActivity(ManageActivity.class);
        // The next one to sign in on the sign-in page.
        IAMOAuth2SDK.setLocalUser(context, "2", "bob@localhost", "Bob");

        activity.findViewById(R.id.fabAddAccount).performClick();

        // Adding finishes the screen the same way a switch does, reporting through the result
        // intent.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("SWITCHED", false));
        assertEquals("2", IAMOAuth2SDK.h(context).g().getZuid());
        // Two stored users: Ann from before the tap and Bob from the tap.
        assertEquals(2, DBHelper.getInstance(context).getAllUsers().size());
    }
}
