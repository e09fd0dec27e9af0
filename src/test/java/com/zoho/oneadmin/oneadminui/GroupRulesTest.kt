/*
 * Drives the admin app from sign-in through the admin panel's groups list and a smart group's
 * detail to its rules screen. It checks the group id that the rules screen receives and the texts
 * its Compose screen shows. A second test points the rules view model at a local admin server. It
 * checks the state for a group with no conditions and for an unknown group. await polls the main
 * looper, shown searches nested fragments, and texts reads Compose semantics; the UI test relies
 * on all three.
 */
package com.zoho.oneadmin.oneadminui

import adminserver.AdminServer
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.PelnoLorData
import app.ui.PelnoLorStore
import com.zoho.zohoone.R
import com.zoho.zohoone.settings.SignedInAdmin
import com.zoho.zohoone.v4.admin.AdminPanelListFragment
import com.zoho.zohoone.v4.admin.AppsActivity
import com.zoho.zohoone.v4.groups.GroupFragment
import com.zoho.zohoone.v4.groups.detail.GroupDetailFragment
import com.zoho.zohoone.v4.groups.detail.GroupMoreBottomSheetFragment
import com.zoho.zohoone.v4.groups.detail.GroupRulesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The smart-group rules: from a smart group's detail, the rules screen shows the group's conditions with their labels. */
@RunWith(RobolectricTestRunner::class)
class GroupRulesTest {

    /** Runs the main looper and its frames until the value is there (replies arrive on their own threads). */
    private fun <T> await(found: () -> T?): T {
        // The deadline is 60 seconds of wall-clock time, after which the AssertionError fails the
        // test.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // idleFor advances Robolectric's clock by 50 ms, which runs the tasks and frames that
            // are due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A false result counts as not found, so a Boolean lambda can be awaited as well. For
            // example, the wait on the rules action returns either a view or true.
            found()?.takeIf { it != false }?.let { return it }
            // The real sleep gives background threads time to deliver their replies.
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    /**
     * This is a depth-first search. A fragment of the class is returned only once it has a view.
     * Otherwise, if the fragment is added, its child manager is searched.
     */
    private fun <T : Fragment> shown(fm: FragmentManager, cls: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { f ->
            if (cls.isInstance(f) && f.view != null) cls.cast(f) else if (f.isAdded) shown(f.childFragmentManager, cls) else null
        }

    /** The texts of the Compose screen under root, as an accessibility service reads them. */
    private fun texts(root: View): List<String> = when {
        // With merging on, each semantics node contributes its Text values and then its content
        // descriptions.
        root is ViewRootForTest -> root.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())
        }
        // Views that are neither Compose roots nor groups contribute no text.
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aSmartGroupsDetailOpensItsRulesWithTheirLabels() {
        val admin = SignedInAdmin()
        try {
            admin.home(admin.signIn())
            // Draining these activities means nextStarted at the end sees the rules screen rather
            // than one of them.
            while (shadowOf(admin.app).nextStartedActivity != null) SignedInAdmin.idle() // what home started on its own
            val panel = Robolectric.buildActivity(AppsActivity::class.java, Intent(admin.app, AppsActivity::class.java)).setup().get()
            SignedInAdmin.idle()
            (panel.supportFragmentManager.findFragmentById(R.id.container) as AdminPanelListFragment)
                .requireView().findViewById<View>(R.id.groups_layout).performClick()
            // The wait lasts until the adapter holds exactly 2 groups. The search below checks
            // only indexes 0 and 1, and first throws if neither is named Sales.
            val groups = await { shown(panel.supportFragmentManager, GroupFragment::class.java)?.takeIf { it.groupAdapter?.itemCount == 2 } }
            val list = groups.requireView().findViewById<RecyclerView>(R.id.users)
            val sales = (0 until 2).first { groups.groupAdapter!!.getGroup(it).groupName == "Sales" }
            SignedInAdmin.row(list) { sales }.performClick()
            val detail = await { shown(panel.supportFragmentManager, GroupDetailFragment::class.java) }
            // the smart group's action: on the action row, or in the more sheet when the row has no room for it
            await { detail.requireView().findViewById<View>(R.id.layout_smart_group_rules) ?: detail.customButtonView.remainingViews.isNotEmpty() }
            // performClick returns a non-null Boolean, so run executes only when the action view
            // is absent from the detail.
            detail.requireView().findViewById<View>(R.id.layout_smart_group_rules)?.performClick() ?: run {
                detail.customButtonView.moreButton.performClick()
                await { shown(panel.supportFragmentManager, GroupMoreBottomSheetFragment::class.java) }
                    .requireView().findViewById<View>(R.id.layout_smart_group_rules).performClick()
            }
            val opened = admin.nextStarted(GroupRulesActivity::class.java)
            // The started intent must carry the group id 80002 as its group_id extra.
            assertEquals("80002", opened.getStringExtra("group_id"))

            // The rules activity is built from the intent that was started, so it receives the
            // same extras.
            val rules = Robolectric.buildActivity(GroupRulesActivity::class.java, opened).setup().get()
            // The Chennai line appears only once the rules have loaded. After that, the fixed
            // labels and the other condition are checked.
            val shownTexts = await { texts(rules.window.decorView).takeIf { "User.Location Is Chennai" in it } }
            assertTrue(shownTexts.containsAll(listOf("Group rules", "Close", "Member", "Moderator", "User.Department Contains Sales And")))
        } finally {
            admin.close()
        }
    }

    @Test
    @Config(application = Application::class)
    fun aGroupWithoutConditionsIsEmptyAndAnUnknownGroupFails() {
        // Port 0 lets the server pick a free port. baseUrl carries that port to the store.
        val server = AdminServer.start(0)
        // Each load sets the store's data before a new view model is made and loaded.
        fun load(groupId: String): UiState {
            PelnoLorStore.setPelnoLorData(
                PelnoLorData(server.baseUrl, "70001", groupId, mapOf("Authorization" to "Zoho-oauthtoken local"))
            )
            val viewModel = UIViewModel()
            viewModel.loadAndProcessRules()
            // The wait returns the first state that is not Idle, whether it is Empty, Failure or
            // any other state.
            return await { viewModel.uiState.value.takeIf { it !is UiState.Idle } }
        }
        try {
            // The cast fails the test if the group with no conditions yields any state other than
            // Empty.
            assertEquals(CommonStrings.groupsPelnoLorRulesNoFound, (load("80001") as UiState.Empty).message)
            // the server refuses an unknown group in its envelope, which is no conditions response
            assertTrue(load("89999") is UiState.Failure)
        } finally {
            // The server is stopped in finally, so it also stops when an assertion fails.
            server.stop()
        }
    }
}
