/*
 * Tests the reply editor opened in DeskReplyActivity against an in-memory DeskServer. The tests
 * cover refused empty replies, snippet search emptying its list, templates reaching the rich text
 * editor with placeholders filled, a template set before page load, a declined selection menu and
 * the fragment's style across recreation. setUp starts the server and points DomainConfig at it
 * with a fixed token, and tearDown stops it. openReply, submit, open and pick drive the screen as
 * a user would. waitFor polls the main looper until each asynchronous step shows.
 */
package com.zoho.desk.replyeditor

import android.content.Intent
import android.os.Looper
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import com.zoho.desksdkui.StringResources
import com.zoho.zohoone.settings.SignedInAdmin
import com.zoho.searchsdk.activities.callout.DeskReplyActivity
import deskconfig.DomainConfig
import deskserver.DeskServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Replying to a ticket from the editor that the ticket's reply action opens, against the in-memory desk server. */
@RunWith(RobolectricTestRunner::class)
class ReplyEditorTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: DeskServer
    /**
     * Set by openReply, so the recreation test can recreate the same activity.
     */
    private lateinit var controller: ActivityController<DeskReplyActivity>

    @Before
    fun setUp() {
        // start is given 0 and baseUrl() then supplies the address, so the tests never name a
        // port.
        server = DeskServer().start(0)
        // Both getAuthToken forms give the same fixed token, one as a return value and one through
        // setOAuthToken, and the MDM header map is empty.
        DomainConfig.getInstance().init(object : ZDAuthenticationInterface {
            override fun getAuthToken(): String = "test-token"
            override fun getAuthToken(callback: ZDSdkInterface) = callback.setOAuthToken("test-token")
            override fun getDeviceIDMDMHeader(): HashMap<*, *> = HashMap<String, String>()
        }, RuntimeEnvironment.getApplication())
        // From here on, desk requests go to the in-memory server's address.
        DomainConfig.getInstance().setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 60 seconds. Each pass runs the main looper's queued work, checks the
     * condition, then sleeps 20 ms so background threads can move on. On timeout it throws an
     * AssertionError naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Opens the reply editor as the ticket's reply action does and waits until it has loaded. */
    private fun openReply(): Pair<DeskReplyActivity, ZDReplyFragment> {
        // addTicket returns the ticket as JSON; its id and departmentId feed the intent, and the
        // whole ticket is passed as text.
        val ticket = server.addTicket("Printer is down", "<p>It stopped printing.</p>")
        val intent = Intent(RuntimeEnvironment.getApplication(), DeskReplyActivity::class.java)
            .putExtra("orgId", "1")
            .putExtra("departmentId", ticket.get("departmentId").asString)
            .putExtra("ticketId", ticket.get("id").asString)
            .putExtra("ticket", ticket.toString())
            .putExtra("actionType", "TICKET_REPLY")
            .putExtra("currentAgentName", "")
        controller = Robolectric.buildActivity(DeskReplyActivity::class.java, intent).setup()
        val activity = controller.get()
        // single() fails the test unless the activity holds exactly one fragment, and the cast
        // requires it to be the ZDReplyFragment.
        val fragment = activity.supportFragmentManager.fragments.single() as ZDReplyFragment
        // isReady's value is null or false until loading ends; comparing with true covers both
        // cases.
        waitFor("the loaded editor") { fragment.viewModel.isReady.value == true }
        return activity to fragment
    }

    /** The editor page answers Send with its HTML through the page bridge. */
    private fun submit(fragment: ZDReplyFragment, html: String) {
        // After Send is tapped, the page's answer is played by calling the bridge's onSubmit with
        // the given HTML.
        fragment.requireView().findViewById<View>(ReplyIds.zdReplySubmit).performClick()
        val editor = fragment.requireView().findViewById<ZDRichTextEditor>(ReplyIds.zdReplyRichTextEditor)
        // The bridge is fetched from the WebView shadow under the name it was registered with.
        val bridge = shadowOf(editor).getJavascriptInterface("ZDMobileInteractForZDRichTextEditor")
        // The bridge comes back untyped, so onSubmit is reached reflectively and made accessible
        // before being invoked.
        bridge.javaClass.getDeclaredMethod("onSubmit", String::class.java).apply { isAccessible = true }
            .invoke(bridge, html)
    }

    @Test
    fun anEmptyReplyIsRefused() {
        val (activity, fragment) = openReply()
        // The thread count is taken before submitting, so a refused reply shows as no change.
        val before = server.threadsOf(fragment.viewModel.ticketId).size

        // The HTML holds only a non-breaking space and no visible text, so it counts as an empty
        // reply.
        submit(fragment, "&nbsp;")
        shadowOf(Looper.getMainLooper()).idle()

        // The refusal is a toast with the zd_content_not_empty string; the thread count stays put
        // and the screen stays open.
        assertEquals(activity.getString(StringResources.zd_content_not_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.threadsOf(fragment.viewModel.ticketId).size)
        assertTrue(!activity.isFinishing)
    }

    /** Opens the picker of the quick action; returns its view once its list holds the row at position. */
    private fun open(fragment: ZDReplyFragment, action: String, list: Int, position: Int): View {
        // The quick action is found by its title text among the wrapper's children, and single
        // fails if none or several match.
        val wrapper = fragment.requireView().findViewById<android.view.ViewGroup>(ReplyIds.zdReplyQuickActionWrapper)
        (0 until wrapper.childCount).map { wrapper.getChildAt(it) }
            .single { it.findViewById<TextView>(ReplyIds.title)?.text == action }.performClick()
        // The picker is a child fragment; it counts as ready once its list has a view holder bound
        // at the wanted position.
        waitFor("the $action list") {
            fragment.childFragmentManager.fragments.singleOrNull()?.view?.findViewById<RecyclerView>(list)
                ?.findViewHolderForAdapterPosition(position) != null
        }
        // The picker's root view is returned, so callers can reach its list and other views.
        return fragment.childFragmentManager.fragments.single().requireView()
    }

    /** Picks a row of the picker that the quick action opened, once its list has loaded. */
    private fun pick(fragment: ZDReplyFragment, action: String, list: Int, row: Int, position: Int) {
        // The click goes to the given child view when the row has one, and to the whole item view
        // otherwise.
        open(fragment, action, list, position).findViewById<RecyclerView>(list)
            .findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(row) ?: it }.performClick()
    }

    @Test
    fun searchingTheSnippetsForAWordNoneHoldsSaysSo() {
        // One snippet exists, so the list has a row at position 0 before the search narrows it.
        server.addSnippet("Report fix", "<p>Clear the cache and reload the report.</p>")
        val (_, fragment) = openReply()
        val picker = open(fragment, "Snippets", ReplyIds.rvSnippet, 0)

        // The search field says what it searches; a word that no snippet holds empties the list, and the picker says so.
        val field = picker.findViewById<EditText>(ReplyIds.et_snippet_search)
        assertEquals("Search snippets", field.hint?.toString())
        // invoice appears in neither the title nor the body of the only snippet.
        field.setText("invoice")
        // The empty-state view must be showing and read No snippets.
        assertEquals("No snippets", SignedInAdmin.shown(picker.findViewById<TextView>(ReplyIds.noSnippet)).text.toString())
    }

    @Test
    fun applyATemplate() {
        // The ${'$'} escape puts a literal dollar sign into the Kotlin strings, so the server
        // stores the placeholder ${Cases.Subject} in both subject and body.
        server.addTemplate("Closing", "Re: ${'$'}{Cases.Subject}", "<p>Closing ${'$'}{Cases.Subject} now.</p>")
        val (_, fragment) = openReply()
        val editor = fragment.requireView().findViewById<ZDRichTextEditor>(ReplyIds.zdReplyRichTextEditor)
        // The page-finished callback is fired by hand, because Robolectric's WebView loads no page
        // and would never send it.
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/zd_rich_text_editor.html")

        // The template list opens with its folder's heading row.
        pick(fragment, "Templates", ReplyIds.rvTemplate, ReplyIds.title, 1)
        // Cases.Subject is filled with the ticket subject, Printer is down, before the template's
        // HTML reaches the editor's script.
        waitFor("the template in the editor") { shadowOf(editor).lastEvaluatedJavascript.orEmpty().contains("Closing Printer is down now.") }
    }

    @Test
    fun aTemplateSetBeforeThePageHasLoadedIsAppliedOnceItHas() {
        val (_, fragment) = openReply()
        val editor = fragment.requireView().findViewById<ZDRichTextEditor>(ReplyIds.zdReplyRichTextEditor)
        // The template is set before onPageFinished fires, so it has to be held until the page
        // reports loaded.
        editor.setSnippetOrTemplate2("<p>Closing now.</p>")
        shadowOf(editor).webViewClient.onPageFinished(editor, "file:///android_asset/zd_rich_text_editor.html")
        val script = shadowOf(editor).lastEvaluatedJavascript.orEmpty()
        // The script is given as the assertion message, so a failure shows what was evaluated.
        assertTrue(script, script.contains("setSnippetOrTemplate") && script.contains("Closing now."))
    }

    @Test
    fun aSelectionMenuThatTheCallbackDeclinesIsNone() {
        val (_, fragment) = openReply()
        val editor = fragment.requireView().findViewById<ZDRichTextEditor>(ReplyIds.zdReplyRichTextEditor)
        // onCreateActionMode returns false, which declines the menu.
        val declines = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        // A declined menu yields null from startActionMode rather than an empty mode.
        assertNull(editor.startActionMode(declines, ActionMode.TYPE_FLOATING))
    }

    @Test
    fun theEditorKeepsItsStyleWhenTheScreenIsRecreated() {
        val (_, fragment) = openReply()
        // A style is set so that recreation has a value to carry over.
        fragment.style = com.zoho.searchsdk.R.style.searchsdk_desk_ticket
        // recreate destroys and rebuilds the activity, so the fragment read below is a new
        // instance restored from saved state.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.single() as ZDReplyFragment
        assertEquals(com.zoho.searchsdk.R.style.searchsdk_desk_ticket, restored.style)
    }
}
