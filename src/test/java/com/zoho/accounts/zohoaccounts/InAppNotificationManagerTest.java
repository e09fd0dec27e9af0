/*
 * Checks that a popup promotion saved for the signed-in user is reported as pending, then shown by
 * displayPromotion in a MicsDialogFragments whose WebView loads the promotion's HTML. It also
 * checks that the stored payload is used up by being shown. The payload is built as JSON holding
 * ZUID, PromotionId and NotificationDetails, and is saved through CacheStore with an expiry one
 * minute ahead.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zoho.accounts.zohoaccounts.mics.MicsDialogFragments;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InAppNotificationManagerTest {

    @Test
    public void aPendingPopupPromotionIsShownInTheDialogWithItsPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountsTestSupport.signIn(context, "1", "Ann");
        UserData ann = IAMOAuth2SDK.h(context).g();
        // The details ask for a centred popup, with height 40 and width 80 given as strings,
        // around a single paragraph of HTML.
        JSONObject details = new JSONObject().put("bannertype", "Popup").put("position", "Center")
                .put("htmlcontent", "<p>New: approvals</p>").put("height", "40").put("width", "80");
        // NotificationDetails goes in as the text of the details object rather than as a nested
        // JSON object.
        String payload = new JSONObject().put("ZUID", "1").put("PromotionId", "p1")
                .put("NotificationDetails", details.toString()).toString();
        // The expiry is the current time plus 60_000 ms, one minute, so the promotion is still
        // live when it is checked and displayed below.
        CacheStore.getInstance(context).saveNotification(payload, System.currentTimeMillis() + 60_000, ann);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        InAppNotificationManager manager = InAppNotificationManager.Companion.getInstance(context);
        assertTrue(manager.checkPendingNotification(ann));

        // The payload passed in is read from the manager itself, so this path reads and displays
        // exactly what was saved.
        manager.displayPromotion(activity, ann, manager.getPayload(ann), null, null, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The first fragment is taken as the dialog, since the bare test activity adds no
        // fragments of its own.
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof MicsDialogFragments);
        WebView page = dialog.requireView().findViewById(R.id.mics_webview);
        assertEquals("<p>New: approvals</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // Displaying uses up the payload: the manager hands back nothing for the same user
        // afterwards.
        assertEquals("", manager.getPayload(ann));
    }
}
