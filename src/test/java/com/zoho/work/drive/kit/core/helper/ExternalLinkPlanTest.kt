package com.zoho.work.drive.kit.core.helper

import com.zoho.teamdrive.sdk.exception.SDKException
import com.zoho.teamdrive.sdk.model.Link
import com.zoho.work.drive.kit.WorkDrive
import com.zoho.work.drive.kit.common.AuthCredentials
import com.zoho.work.drive.kit.common.OauthHelper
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

    @Before
    fun setUp() {
        val serverUrl = server.start(0)
        server.addFolder("folder1", "Reports", "root")
        server.addFile("file1", "plan.docx", "folder1")
        WorkDrive.init(RuntimeEnvironment.getApplication(), "WorkDrive", "com.zoho.zohoone", false)
        WorkDrive.configure(object : OauthHelper {
            override val zUid: String = "1"
            override fun transformUrl(baseUrl: String): String = serverUrl
            override suspend fun getOAuthToken(zUid: String, resourceId: String?) =
                AuthCredentials(zUid, "Zoho-oauthtoken test")
            override fun validateSession() {}
        })
        // The kit keeps one server connector per process: one of an earlier test's server goes.
        WorkDriveApiHelper.removeTeamDriveAPIConnector()
    }

    @After
    fun tearDown() = server.stop()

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
