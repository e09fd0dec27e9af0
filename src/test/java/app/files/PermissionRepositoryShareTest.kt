/*
 * Runs the share flow against a DriveServer that setUp fills with one folder, one file and one
 * member. The WorkDrive SDK is initialised on the Robolectric application and configured to reach
 * the server's base URL. Its auth helper returns fixed values: no certificate pins, user id "1", a
 * session check that does nothing, and a fixed OAuth token. The test shares file1 with Ann as a
 * viewer and checks that the server stored that role. It then changes the role to edit, deletes
 * the permission, and checks that the server holds none. runBlocking lets the suspend repository
 * calls run inside a JUnit test.
 */
package app.files

import org.robolectric.RuntimeEnvironment
import app.network.AuthCredentials2
import com.zoho.workdrive.webservice.WorkDriveAuthHelper
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.api.WDWebServiceURLProvider
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.security.CryptoHandler
import driveserver.DriveServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sharing a file with a member, changing the share's role and removing it, through the
 * permissions repository the share screen uses, against the in-memory file server.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRepositoryShareTest {

    private val server = DriveServer()

    @Before
    fun setUp() {
        // Port 0 is passed to start, and the returned base URL is captured so the URL provider
        // below can return it.
        val baseUrl = server.start(0)
        server.addFolder("folder1", "Reports", "root")
        server.addFile("file1", "plan.docx", "folder1")
        server.addMember("ann@example.com", "Ann")
        WorkDriveSdk.init("WorkDrive", { RuntimeEnvironment.getApplication() }, false)
        WorkDriveSdk.configure(object : WorkDriveAuthHelper {
            override fun getCertificatePinnerPins(): Map<String, String> = emptyMap()
            override fun getZUid(): String = "1"
            override fun validateSession() {}
            override suspend fun getOAuthToken(zUid: String, resourceId: String?) =
                AuthCredentials2(zUid, "Zoho-oauthtoken test", hashMapOf())
        }, object : WDWebServiceURLProvider {
            override val baseUrl: String = baseUrl
        }, CryptoHandler.getDefaultHandler(), false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun shareChangeAndRemove() = runBlocking {
        val shared = PermissionRepository.sharePersonally("file1", "ann@example.com", FileRoles.VIEW)!!
        assertEquals("file1", shared.resourceID)
        // The role is checked in the server's own permission record, keyed by the returned share
        // id, not only in the returned object.
        assertEquals(FileRoles.VIEW.roleId, server.permissions()[shared.id]!!.getInt("role_id"))

        // The share id from the first call identifies the permission to change. The third argument
        // is null.
        val changed = PermissionRepository.updateShare(shared.id, FileRoles.EDIT, null)!!
        assertEquals(FileRoles.EDIT.roleId, changed.roleID)

        assertTrue(PermissionRepository.deletePermission(shared.id)!!.isSuccessful)
        // After the delete succeeds, the server must hold no permissions at all.
        assertTrue(server.permissions().isEmpty())
    }
}
