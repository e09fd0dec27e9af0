package com.zoho.desk.ticket.ticketdetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import com.google.gson.JsonObject
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.ZDTicketCommentsAPIHandler
import com.zoho.desk.provider.ZDUploadsAPIHandler
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.ticket.attachments.ZDAttachmentsView
import deskconfig.DomainConfig
import deskserver.DeskServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import java.io.File
import java.util.concurrent.CountDownLatch

/** The ticket screen as the search callout opens it, against the in-memory desk server. */
@RunWith(RobolectricTestRunner::class)
class TicketDetailScreenTest {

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

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Runs one API handler call and returns what the server answered. */
    private fun call(block: (ZDCallback) -> Unit): Any? {
        val latch = CountDownLatch(1)
        var data: Any? = null
        block(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                data = result.data; latch.countDown()
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) = latch.countDown()
        })
        waitFor("an answer from the desk server") { latch.count == 0L } // replies come on the main thread
        return data
    }

    private fun openTicket(ticket: JsonObject): ZDTicketDetailFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ZDTicketDetailFragment.newInstance("1", ticket.get("departmentId").asString, ticket.get("id").asString)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun commentAttachmentsAreListed() {
        val ticket = server.addTicket("Printer is down", "<p>It stopped printing.</p>")
        val ticketId = ticket.get("id").asString
        val file = File.createTempFile("log", ".txt").apply { writeText("paper jam at tray 2") }
        val uploaded = call {
            ZDUploadsAPIHandler.uploadFile(it, "1", file, object : ZDProgressRequestBody.UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {}
                override fun onError() {}
                override fun onFinish() {}
            })
        } as ZDAttachment
        call {
            ZDTicketCommentsAPIHandler.createTicketComment(it, "1", ticketId, "Log attached", arrayListOf(uploaded.id),
                hashMapOf("content" to "Log attached", "isPublic" to false, "contentType" to "html"))
        }
        val fragment = openTicket(ticket)

        val attachmentLists = { fragment.view?.let { views(it) }.orEmpty().filterIsInstance<ZDAttachmentsView>().filter { (it.adapter?.itemCount ?: 0) > 0 } }
        waitFor("the comment's attachment list") { attachmentLists().isNotEmpty() }
        val list = attachmentLists().single()
        waitFor("the attachment row") { list.childCount == 1 }
        assertEquals(file.name, list.getChildAt(0).findViewById<TextView>(ViewIds.attachment_name).text.toString())
        // The row downloads the file into the app's attachment folder.
        val saved = { fragment.requireContext().filesDir.walk().firstOrNull { it.isFile && it.name.endsWith(file.name) } }
        waitFor("the downloaded attachment") { saved() != null }
        assertEquals("paper jam at tray 2", saved()!!.readText())
    }
}
