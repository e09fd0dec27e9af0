package com.zoho.desk.provider

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonObject
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDSdkInterface
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import deskconfig.DomainConfig
import deskserver.DeskServer
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Call
import org.robolectric.RobolectricTestRunner

/** The help-desk jobs through the module's API handlers, against the in-memory desk server. */
@RunWith(RobolectricTestRunner::class)
class DeskJobsTest {

    private lateinit var server: DeskServer
    private lateinit var ticketId: String
    private val orgId = "1"

    @Before
    fun setUp() {
        server = DeskServer().start(0)
        DomainConfig.getInstance().init(object : ZDAuthenticationInterface {
            override fun getAuthToken(): String = "test-token"
            override fun getAuthToken(callback: ZDSdkInterface) = callback.setOAuthToken("test-token")
            override fun getDeviceIDMDMHeader(): HashMap<*, *> = HashMap<String, String>()
        }, RuntimeEnvironment.getApplication())
        DomainConfig.getInstance().setBaseUrl(server.baseUrl())
        ticketId = server.addTicket("Printer is down", "<p>It stopped printing this morning.</p>").get("id").asString
    }

    @After
    fun tearDown() = server.stop()

    /** Runs one handler call and waits for its result or failure. */
    private fun call(block: (ZDCallback) -> Unit): Pair<Any?, ZDBaseException?> {
        val latch = CountDownLatch(1)
        var data: Any? = null
        var error: ZDBaseException? = null
        block(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                data = result.data; latch.countDown()
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                error = exception; latch.countDown()
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle() // replies come on the main thread
            Thread.sleep(20)
        }
        assertTrue("no answer from the desk server", latch.count == 0L)
        return data to error
    }

    @Test
    fun attachAFileToAReply() {
        val file = File.createTempFile("log", ".txt").apply { writeText("paper jam at tray 2") }
        val (uploaded, error) = call {
            ZDUploadsAPIHandler.uploadFile(it, orgId, file, object : ZDProgressRequestBody.UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {}
                override fun onError() {}
                override fun onFinish() {}
            })
        }
        assertEquals(null, error)
        val attachment = uploaded as ZDAttachment
        assertEquals(file.name, attachment.name)
        call {
            ZDThreadAPIHandler.sendEmailReply(it, orgId, ticketId, "support@example.com", "casey@example.com", "Log attached", hashMapOf("attachmentIds" to arrayListOf(attachment.id)))
        }
        val stored = server.attachmentsOf(ticketId)
        assertEquals(1, stored.size)
        val body = java.net.URL(stored[0].get("href").asString).openConnection().apply { setRequestProperty("Authorization", "Zoho-oauthtoken test-token") }.getInputStream().readBytes()
        assertEquals("paper jam at tray 2", String(body))
    }
}
