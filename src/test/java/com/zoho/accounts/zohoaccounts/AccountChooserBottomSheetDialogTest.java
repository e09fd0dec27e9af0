/*
 * Checks that the account chooser bottom sheet lists every signed-in account and that tapping a
 * row switches to that account. Two accounts are signed in through AccountsTestSupport before a
 * themed AppCompatActivity is built. The sheet is created with an AuthCallback that puts any
 * error, failure or cancel into one list, and it is shown through the activity's fragment manager.
 * The main looper is idled after showing and again after the tap, so posted work runs before the
 * checks.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthCallback;

@RunWith(RobolectricTestRunner.class)
public class AccountChooserBottomSheetDialogTest {

    @Test
    public void choosingAnAccountInTheSheetSwitchesToIt() {
        Context context = RuntimeEnvironment.getApplication();
        AccountsTestSupport.signIn(context, "1", "Ann");
        AccountsTestSupport.signIn(context, "2", "Bob");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The Material Components theme is set on the activity before setup() inflates its views,
        // because Material widgets refuse to inflate under a theme that isn't a Material one.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        // Any entry here means the sheet reported something other than a plain switch; the test
        // ends by requiring it empty.
        final List<Object> errors = new ArrayList<>();
        AccountChooserBottomSheetDialog sheet = AccountChooserBottomSheetDialog.Companion.newInstance(activity, new AuthCallback() {
            @Override
            public void onError(IAMErrorCodes errorCode) {
                errors.add(errorCode);
            }

            @Override
            public void onFailure(IAMErrorCodes errorCode) {
                errors.add(errorCode);
            }

            @Override
            public void onCancel() {
                errors.add("cancel");
            }
        });

        sheet.show(activity.getSupportFragmentManager(), "chooser");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.rvAccountsList);
        // There is one row for each account signed in above: Ann with ZUID 1 and Bob with ZUID 2.
        assertEquals(2, list.getAdapter().getItemCount());
        AccountsTestSupport.row(list, "Ann").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Bob signed in last, so g() on the instance reporting Ann's ZUID 1 shows that the tap
        // switched accounts.
        assertEquals("1", IAMOAuth2SDK.h(context).g().getZuid());
        assertTrue(errors.isEmpty());
        // The sheet dismisses itself after the choice, so no fragment is left under the tag it was
        // shown with.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("chooser") == null);
    }
}
