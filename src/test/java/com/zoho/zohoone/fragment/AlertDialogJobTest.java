/*
 * Adds a user through the admin server's REST endpoint, with an e-mail domain unlike the org's,
 * then walks the admin panel from the users list to that user's detail and taps reset password.
 * The dialog that follows must show the domain-verification title and a message naming the user's
 * domain. Its title, message and Done must not overlap, and Done must close it. server, ORG, app,
 * openSection, shown, await and row are inherited from AppsSideJobs.
 */
package com.zoho.zohoone.fragment;

import static com.zoho.zohoone.settings.SignedInAdmin.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;
import com.zoho.zohoone.v4.user.UserAdapter;
import com.zoho.zohoone.v4.user.UserFragment;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The message dialog (AlertDialog) as the admin panel shows it, from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogJobTest extends AppsSideJobs {

    @Test
    public void resetPasswordOfAUserOnAnUnverifiedDomainSaysWhyAndDoneClosesIt() throws Exception {
        // A user whose e-mail domain the org has not verified (the seed's domain is example.org).
        HttpURLConnection add = (HttpURLConnection) new URL(server.getBaseUrl() + "api/v1/orgs/" + ORG + "/users").openConnection();
        add.setRequestMethod("POST");
        add.setDoOutput(true);
        add.setRequestProperty("Content-Type", "application/json");
        // Another admin's token is used, as SignedInAdmin.serverGet does, so the user exists on
        // the server before the panel loads its list.
        add.setRequestProperty("Authorization", "Zoho-oauthtoken other-admin");
        try (OutputStream out = add.getOutputStream()) {
            out.write(("{\"users\":{\"first_name\":\"Dee\",\"last_name\":\"Diaz\",\"display_name\":\"Dee Diaz\","
                    + "\"email_id\":\"dee@other.net\",\"emails\":[{\"email_id\":\"dee@other.net\",\"primary\":true,\"is_verified\":true}],"
                    + "\"user_type\":\"confirmed\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes the request complete. The reply must echo the new address;
        // otherwise the later search for the row would only run out of time.
        try (java.io.InputStream in = add.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("dee@other.net"));
        }

        AppsActivity panel = openSection(R.id.user_layout);
        // The fragment and its view appear asynchronously, so the lookup returns null until both
        // exist, and await polls again.
        RecyclerView users = await(() -> {
            UserFragment list = shown(panel, UserFragment.class);
            return list == null ? null : list.requireView().<RecyclerView>findViewById(R.id.users);
        });
        // The adapter fills from a server reply. Until a row with the added user's full name is
        // present the lambda returns null; the boxed index then becomes the row position that is
        // clicked.
        int dee = await(() -> {
            UserAdapter adapter = (UserAdapter) users.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                if ("Dee Diaz".equals(adapter.getUser(i).getFullName())) return i;
            }
            return null;
        });
        row(users, dee).performClick();
        UserDetailFragment detail = await(() -> shown(panel, UserDetailFragment.class));
        tap(await(() -> detail.requireView().<View>findViewById(R.id.reset_password)));

        AlertDialog dialog = await(() -> shown(panel, AlertDialog.class));
        // SignedInAdmin.shown waits until each view is laid out with a non-zero size, visible on
        // screen and showing non-empty text, so the rectangles read below are real screen
        // positions.
        TextView title = SignedInAdmin.shown(dialog.requireView().<TextView>findViewById(R.id.tv_title));
        TextView message = SignedInAdmin.shown(dialog.requireView().<TextView>findViewById(R.id.tv_message_domain));
        TextView done = SignedInAdmin.shown(dialog.requireView().<TextView>findViewById(R.id.bt_done));
        assertEquals(app.getString(R.string.common_zo_reset_password_verify_your_domain), title.getText().toString());
        // The format argument is the domain from the added address, wrapped in single quotes.
        assertEquals(app.getString(R.string.android_zo_reset_password_domain, "'other.net'"), message.getText().toString());
        // Each in its own place: the title, the message and Done do not lie over one another.
        Rect titleAt = new Rect(), messageAt = new Rect(), doneAt = new Rect();
        title.getGlobalVisibleRect(titleAt);
        message.getGlobalVisibleRect(messageAt);
        done.getGlobalVisibleRect(doneAt);
        // Only neighbouring pairs are compared, title with message and message with Done; title
        // against Done is not checked.
        assertFalse(Rect.intersects(titleAt, messageAt));
        assertFalse(Rect.intersects(messageAt, doneAt));

        done.performClick();
        // The wait ends once the panel no longer shows an AlertDialog. The lambda maps that to
        // true because await treats null as not there yet.
        await(() -> shown(panel, AlertDialog.class) == null ? true : null);
    }
}
