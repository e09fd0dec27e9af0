package com.zoho.work.drive.kit.core.helper

import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Link
import adminserver.AdminServer
import com.zoho.work.drive.kit.KitStart
import driveserver.DriveServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Creating an external link for a file through the kit's WorkDrive connector, as the external-link
 * screen does: the file server answers the unpaid plan, which refuses the link.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkPlanTest {

    private val server = DriveServer()
    private lateinit var admin: AdminServer

    @Before
    fun setUp() {
        val serverUrl = server.start(0)
        server.addFolder("folder1", "Reports", "root")
        server.addFile("file1", "plan.docx", "folder1")
        // The app starts the kit for the signed-in admin, whose data centre has the file server here.
        admin = KitStart.signIn(RuntimeEnvironment.getApplication(), serverUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        admin.stop()
    }

    @Test
    fun externalLinkRefusedOnUnpaidPlan() {
        val connector = WorkDriveApiHelper.getWorkDriveConnector(runBlocking { ApiSdkHelper.getOAuthToken(resourceId = "file1") })
        val link = Link().apply {
            resourceId = "file1"
            linkName = "Public"
        }
        val refusal = assertThrows(SDKException::class.java) { connector.linksStore.create(link) }
        assertEquals(403, refusal.code)
        assertEquals("F9001", refusal.id)
    }
}
