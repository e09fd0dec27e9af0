/*
 * Checks that presentAccountChooser shows a dialog listing both signed-in accounts, and that
 * tapping one makes it current, hands a token to the IAMTokenCallback and closes the dialog. Every
 * callback goes into one list in the order it arrives. The assertions can therefore check both
 * what was heard and when: the initiated marker first, then the token. The dialog is found through
 * Robolectric's ShadowDialog once the main looper has run the posted show.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsChooserDialogTest {

    @Test
    public void choosingAnAccountMakesItCurrentAndHandsOutItsToken() {
        Context context = RuntimeEnvironment.getApplication();
        AccountsTestSupport.signIn(context, "1", "Ann");
        AccountsTestSupport.signIn(context, "2", "Bob");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        // Holds tokens, error codes and the "initiated" marker in the order the callbacks fire.
        final List<Object> answers = new ArrayList<>();

        IAMOAuth2SDK.h(context).presentAccountChooser(activity, new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken token) {
                answers.add(token);
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes errorCode) {
                answers.add(errorCode);
            }

            @Override
            public void onTokenFetchInitiated() {
                answers.add("initiated");
            }
        });
        // Idling lets the dialog actually show before ShadowDialog is asked for the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvAccountsList);
        assertEquals(2, list.getAdapter().getItemCount());

        AccountsTestSupport.row(list, "Ann").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("initiated", answers.get(0));
        // The second answer is cast to IAMToken, so an error code arriving in its place fails the
        // test with a ClassCastException.
        assertEquals(IAMErrorCodes.OK, ((IAMToken) answers.get(1)).getStatus());
        // Any third callback, such as a repeated token or a late failure, would break this count.
        assertEquals(2, answers.size());
        assertEquals("1", IAMOAuth2SDK.h(context).g().getZuid());
        // The dialog closes itself once an account is chosen.
        assertTrue(!dialog.isShowing());
    }
}
