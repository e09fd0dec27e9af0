package com.zoho.work.drive.kit.share.addmember

import android.content.ComponentName
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import com.zoho.work.drive.kit.WorkDrive
import com.zoho.work.drive.kit.common.AuthCredentials
import com.zoho.work.drive.kit.common.OauthHelper
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequestData
import driveserver.DriveServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sharing a file with a member picked on the add-members screen, through its view model and the
 * share repository, against the in-memory file server.
 */
@RunWith(RobolectricTestRunner::class)
class ShareAddMemberTest {

    private val server = DriveServer()

    @Before
    fun setUp() {
        val serverUrl = server.start(0)
        server.addFolder("folder1", "Reports", "root")
        server.addFile("file1", "plan.docx", "folder1")
        server.addMember("ann@example.com", "Ann")
        val application = RuntimeEnvironment.getApplication()
        // The kit's database asks for Room's invalidation service, which the host binds as any
        // service: it hands back a plain binder.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, "androidx.room.MultiInstanceInvalidationService"), Binder()
        )
        WorkDrive.init(application, "WorkDrive", "com.zoho.zohoone", false)
        WorkDrive.configure(object : OauthHelper {
            override val zUid: String = "1"
            override fun transformUrl(baseUrl: String): String = serverUrl
            override suspend fun getOAuthToken(zUid: String, resourceId: String?) =
                AuthCredentials(zUid, "Zoho-oauthtoken test")
            override fun validateSession() {}
        })
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun shareFileWithMember() {
        val viewModel = ShareAddMemberViewModel(Bundle().apply { putString("docs_file_id", "file1") }, SearchAddMemberRepository())
        var shared: Boolean? = null
        viewModel.addPermission(
            "file1",
            listOf(ShareMultipleRequestData("ann@example.com", FileRoles.EDIT, ShareType.Personal))
        ) { success, _ -> shared = success }
        val deadline = System.currentTimeMillis() + 10_000
        while (shared == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, shared)
        val permission = server.permissions().values.single()
        assertEquals("ann@example.com", permission.getString("email_id"))
        assertEquals(FileRoles.EDIT.roleId, permission.getInt("role_id"))
    }
}
