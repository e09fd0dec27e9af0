package com.zoho.desk.ticket.ticketdetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import com.zoho.desk.core.ZDAuthenticationInterface
import com.zoho.desk.core.ZDSdkInterface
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

    @Test
    fun openTicketShowsSubjectAndThreads() {
        val ticket = server.addTicket("Printer is down", "<p>It stopped printing this morning.</p>")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ZDTicketDetailFragment.newInstance("1", ticket.get("departmentId").asString, ticket.get("id").asString)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        waitFor("the subject") { fragment.view?.findViewById<TextView>(ViewIds.subject)?.text?.toString() == "Printer is down" }
        val list = { fragment.view?.findViewById<RecyclerView>(com.zoho.desk.ticket.R.id.conversation_list) }
        // The conversation list holds the incoming thread, then the loader row.
        waitFor("the conversation") { (list()?.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list()!!.adapter!!.itemCount)
    }
}
