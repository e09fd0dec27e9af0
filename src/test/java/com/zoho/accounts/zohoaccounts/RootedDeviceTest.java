/*
 * Checks that u(), called from an activity, first shows an AlertDialog warning and answers its
 * callback nothing until the warning is answered. It also checks that the warning's negative
 * button ends the request with user_cancelled while r() stays false. Unlike the account tests, it
 * signs no account in first and passes the activity itself as the context.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RootedDeviceTest {

    @Test
    public void onARootedDeviceSignInWaitsForTheWarningAndCancellingRefusesIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        // Records every callback in call order; it stays empty while the warning is up.
        final List<Object> answers = new ArrayList<>();

        IAMOAuth2SDK.h(activity).u(activity, new HashMap<>(), new HashMap<>(), new y_2() {
            @Override
            protected void d(x_2 token) {
                answers.add(token);
            }

            @Override
            protected void e(IAMErrorCodes errorCode) {
                answers.add(errorCode);
            }

            @Override
            protected void f() {
                answers.add("initiated");
            }
        });
        // Idling runs the posted work that shows the warning; ShadowDialog then returns it, cast
        // to the framework AlertDialog so its buttons can be reached.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // No callback has fired yet, not even f()'s "initiated" marker, so the request is waiting
        // on the dialog.
        assertEquals(0, answers.size());

        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first answer is the cancel code delivered through e(), with nothing before it.
        assertEquals(IAMErrorCodes.user_cancelled, answers.get(0));
        assertFalse(IAMOAuth2SDK.h(activity).r());
    }
}
