/*
 * Drives the groups section of the admin panel under Robolectric, through the PanelJobs helpers.
 * openGroups opens the section and waits for the list to hold both of the org's groups. names
 * reads an adapter's group names into a sorted set, so the order of the rows does not matter. One
 * test recreates the panel activity while the filter sheet is open and checks that the sheet is
 * not left showing. The other test checks the listed names and one row's counts, then searches
 * from the separate search screen.
 */
package com.zoho.zohoone.v4.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.zoho.zohoone.R;
import com.zoho.zohoone.dashboard.GroupFilterBottomSheetFragment;
import com.zoho.zohoone.dashboard.GroupFilterFragment;
import com.zoho.zohoone.groupsearch.SearchGroupsActivity;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.PanelJobs;
import com.zoho.zohoone.v4.admin.AdminPanelFragment;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;
import java.util.TreeSet;

/** The groups jobs of the admin panel, from home, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends PanelJobs {

    /**
     * The poll waits until the fragment is shown and its adapter holds exactly two groups;
     * returning null keeps it polling.
     */
    private GroupFragment openGroups(AppsActivity panel) throws InterruptedException {
        openSection(panel, R.id.groups_layout);
        return await(() -> {
            GroupFragment g = shown(panel, GroupFragment.class);
            return g != null && g.getGroupAdapter() != null && g.getGroupAdapter().getItemCount() == 2 ? g : null;
        });
    }

    private Set<String> names(GroupListAdapter adapter) {
        // Set equality ignores order, so this set compares equal to Set.of whatever order the
        // adapter holds its groups in.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getGroup(i).getGroupName());
        return names;
    }

    @Test
    public void theGroupFilterSheetClosesWhenTurned() throws Exception {
        Intent home = admin.signIn();
        admin.home(home);
        admin.drainStarted();
        // The panel is built with a controller, because the recreate below needs one.
        ActivityController<AppsActivity> controller = Robolectric.buildActivity(AppsActivity.class, new Intent(admin.app, AppsActivity.class)).setup();
        openGroups(controller.get()).requireView().findViewById(R.id.user_filter_label).performClick();
        await(() -> shown(controller.get(), GroupFilterFragment.class));

        // The device is turned while the filter sheet is open: the sheet, whose listener was the
        // group list the turn replaced, is not left open with a second filter list over the first.
        controller.recreate();
        // Idling the main looper runs the fragment work that the recreate queued, before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, controller.get() returns the new activity.
        assertNull(shown(controller.get(), GroupFilterBottomSheetFragment.class));
    }

    @Test
    public void theGroupsListShowsTheOrgsGroupsAndSearchFindsOne() throws Exception {
        AppsActivity panel = openAdminPanel();
        GroupFragment groups = openGroups(panel);
        assertEquals(Set.of("Engineering", "Sales"), names(groups.getGroupAdapter()));
        // each row shows its group's counts: Engineering has Ada (moderator) and Bo
        int engineering = "Engineering".equals(groups.getGroupAdapter().getGroup(0).getGroupName()) ? 0 : 1;
        View row = AppsSideJobs.row(groups.requireView().findViewById(R.id.users), engineering);
        assertEquals("1 Moderators, 1 Members", ((TextView) row.findViewById(R.id.tv_memebersAndModerators)).getText().toString());

        shown(panel, AdminPanelFragment.class).binding.search.performClick();
        // The search button starts SearchGroupsActivity; the test takes that intent and starts the
        // screen itself.
        Intent search = admin.nextStarted(SearchGroupsActivity.class);
        SearchGroupsActivity screen = start(SearchGroupsActivity.class, search);
        GroupFragment found = await(() -> shown(screen, GroupFragment.class));
        ((SearchView) found.requireView().findViewById(R.id.search_view)).setQuery("sal", false);
        // The query "sal" leaves one group.
        await(() -> found.getGroupAdapter().getItemCount() == 1);
        assertEquals(Set.of("Sales"), names(found.getGroupAdapter()));
    }
}
