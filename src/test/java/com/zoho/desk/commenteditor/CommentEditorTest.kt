package com.zoho.desk.commenteditor

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zoho.desk.commenteditor.ZDCommentFragment.Companion.ZDCommentInterface
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.richtexteditor.ZDRichTextEditor
import comment.CommentResult
import deskconfig.DomainConfig
import deskserver.DeskServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Writing a comment in the comment editor, against the in-memory desk server. */
@RunWith(RobolectricTestRunner::class)
class CommentEditorTest {

    /** The host the ticket screen hands comments to: it lets every comment go and keeps what comes back. */
    class Host : AppCompatActivity(), ZDCommentInterface {
        val saved = ArrayList<ZDTicketConversationComment>()
        override fun canProceedComment(result: CommentResult, doProceed: () -> Unit) = doProceed()
        override fun onError(exception: ZDBaseException) {}
        override fun onDiscardChanges(result: CommentResult) {}
        override fun onDismissCommentEditor() {}
        override fun setResultBack(comment: ZDTicketConversationComment) {
            saved.add(comment)
        }
        override fun openAttachment(attachmentList: ArrayList<ZDAttachment>) {}
    }

    private lateinit var server: DeskServer

    @Before
    fun setUp() {
        server = DeskServer().start(0)
        DomainConfig.getInstance().init(object : ZDAuthenticationInterface {
            override fun getAuthToken(): String = "test-token"
            override fun getAuthToken(callback: ZDSdkInterface) = callback.setOAuthToken("test-token")
            override fun getDeviceIDMDMHeader(): HashMap<*, *> = HashMap<String, String>()
        }, RuntimeEnvironment.getApplication())
        DomainConfig.getInstance().setBaseUrl(server.baseUrl())
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun sendAComment() {
        val ticket = server.addTicket("Printer is down", "<p>It stopped printing.</p>")
        val ticketId = ticket.get("id").asString
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = ZDCommentFragment.newInstance("1", ticket.get("departmentId").asString, ticketId)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<TextView>(CommentEditorIds.send).performClick()
        // The editor page answers the send with its HTML through the page bridge.
        val editor = fragment.requireView().findViewById<ZDRichTextEditor>(CommentEditorIds.comment_editor)
        val bridge = shadowOf(editor).getJavascriptInterface("ZDMobileInteractForZDRichTextEditor")
        bridge.javaClass.getDeclaredMethod("onSubmit", String::class.java).apply { isAccessible = true }
            .invoke(bridge, "<div>Called the customer</div>")

        waitFor("the saved comment") { host.saved.isNotEmpty() }
        assertEquals("<div>Called the customer</div>", server.commentsOf(ticketId).single().get("content").asString)
        assertEquals("<div>Called the customer</div>", host.saved.single().content)
    }
}
