package com.zoho.work.drive.kit.share.addmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.zoho.contactchips.xml.ChipsAdapter;
import com.zoho.contactchips.xml.ChipsView;
import com.zoho.work.drive.kit.KitStart;
import com.zoho.work.drive.kit.share.R;
import com.zoho.work.drive.kit.share.ShareActivity;
import com.zoho.work.drive.kit.share.ShareModule;
import com.zoho.workdrive.webservice.constants.FileRoles;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import adminserver.AdminServer;
import driveserver.DriveServer;
import host.Servers;

/**
 * Sharing a file with a member, as a user does it on manage access (opened by the host through
 * ShareModule.openShare once the app has started the kit): Add members, the member's name typed in
 * the contact chips field and picked from its drop-down, then Share in the screen's toolbar (which names the file).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAddMemberTest {

    private final DriveServer server = new DriveServer();
    private AdminServer admin;

    @Before
    public void setUp() throws Exception {
        String serverUrl = server.start(0);
        server.addFolder("folder1", "Reports", "root");
        server.addFile("file1", "plan.docx", "folder1");
        server.addMember("ann@example.com", "Ann");
        Application application = RuntimeEnvironment.getApplication();
        // A device on a network with internet access.
        Servers.online(application);
        // The app starts the kit for the signed-in admin, whose data centre has the file server here.
        admin = KitStart.signIn(application, serverUrl);
    }

    @After
    public void tearDown() {
        server.stop();
        admin.stop();
    }

    @Test
    public void shareFileWithMemberPickedAsChip() throws Exception {
        KitStart.loadUser();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup().get();
        activity.findViewById(R.id.add_members_label).performClick();
        ChipsView chips = KitStart.await(() -> activity.findViewById(R.id.add_members_chip));
        Toolbar toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView()
                .findViewById(R.id.share_tab_toolbar);
        // The toolbar names the file.
        ArrayList<View> title = new ArrayList<>();
        toolbar.findViewsWithText(title, "plan.docx", View.FIND_VIEWS_WITH_TEXT);
        SignedInAdmin.shown(title.get(0));

        // The typed name brings the organization's member into the field's drop-down.
        chips.getAutoComplete().requestFocus();
        chips.getAutoComplete().setText("Ann");
        ChipsAdapter dropDown = chips.getAdapter();
        KitStart.await(() -> dropDown.getCount() > 0 ? true : null);
        dropDown.getView(0, null, chips).performClick();
        assertEquals(1, chips.getAllObjects().size());

        // Share, in the screen's toolbar, shares the file with the chip's member in the chosen role (View).
        assertNotNull(KitStart.await(() -> toolbar.getMenu().findItem(R.id.share_menu_add_member)));
        toolbar.getMenu().performIdentifierAction(R.id.share_menu_add_member, 0);
        JSONObject permission = KitStart.await(() -> server.permissions().values().stream().findFirst().orElse(null));
        assertEquals("ann@example.com", permission.getString("email_id"));
        assertEquals(FileRoles.VIEW.getRoleId(), permission.getInt("role_id"));
    }

    @Test
    public void backspaceOverSelectedTextKeepsTheChips() throws Exception {
        KitStart.loadUser();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(ShareActivity.class,
                ShareModule.INSTANCE.openShare("file1", null)).setup().get();
        activity.findViewById(R.id.add_members_label).performClick();
        ChipsView chips = KitStart.await(() -> activity.findViewById(R.id.add_members_chip));
        chips.getAutoComplete().requestFocus();
        chips.getAutoComplete().setText("Ann");
        ChipsAdapter dropDown = chips.getAdapter();
        KitStart.await(() -> dropDown.getCount() > 0 ? true : null);
        dropDown.getView(0, null, chips).performClick();
        assertEquals(1, chips.getAllObjects().size());

        // Typed text selected from the field's start and deleted: only the text goes.
        chips.getAutoComplete().setText("Bo");
        chips.getAutoComplete().selectAll();
        chips.getAutoComplete().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", chips.getAutoComplete().getText().toString());
        assertEquals(1, chips.getAllObjects().size());
        // Backspace in the empty field removes the last chip.
        chips.getAutoComplete().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(0, chips.getAllObjects().size());
    }

    @Test
    public void aChipsFieldCreatedInCodeHoldsItsTextField() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChipsView chips = new ChipsView(activity);
        assertEquals(chips, chips.getAutoComplete().getParent());
    }
}
