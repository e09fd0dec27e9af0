/*
 * Drives ManageActivity with two signed-in accounts. One test taps a row to switch accounts; the
 * other removes an account through the row's options popup. Switching finishes the activity with
 * RESULT_OK and a SWITCHED extra set to true. Removing leaves the screen open with one row, and
 * the account signed in last stays current. Rows are found through AccountsTestSupport.row, which
 * steps the main looper until the row is laid out and visible.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageActivityTest {

    /**
     * The Robolectric application context; JUnit builds a new test instance for each test method,
     * so each test reads it afresh.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pickingAnotherAccountSwitchesToIt() {
        AccountsTestSupport.signIn(context, "1", "Ann");
        AccountsTestSupport.signIn(context, "2", "Bob");
        ManageActivity activity = Robolectric.setupActivity(ManageActivity.class);

        AccountsTestSupport.row(activity.findViewById(R.id.rvAccountsList), "Ann").performClick();

        // Choosing an account closes the screen and reports the switch to its caller through the
        // result intent.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra("SWITCHED", false));
        assertEquals("1", IAMOAuth2SDK.h(context).g().getZuid());
    }

    @Test
    public void removingAnAccountSignsItOutAndListsTheRest() {
        AccountsTestSupport.signIn(context, "1", "Ann");
        AccountsTestSupport.signIn(context, "2", "Bob");
        ManageActivity activity = Robolectric.setupActivity(ManageActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvAccountsList);

        AccountsTestSupport.row(list, "Ann").findViewById(R.id.account_options).performClick();
        // The options button opens a PopupWindow, and Robolectric's application shadow hands back
        // the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView().findViewById(android.R.id.list);
        // The menu is looked up under android.R.id.list first; when the content view has no such
        // child, the content view itself is taken as the list.
        if (menu == null) {
            menu = (ListView) popup.getContentView();
        }
        // Position 0 is the first option in the popup, the one this test expects to remove the
        // account.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        // Ann, ZUID 1, is gone from DBHelper, while Bob, who was signed in last, remains the
        // current account.
        assertEquals(null, DBHelper.getInstance(context).getUser("1"));
        assertEquals("2", IAMOAuth2SDK.h(context).g().getZuid());
    }
}
