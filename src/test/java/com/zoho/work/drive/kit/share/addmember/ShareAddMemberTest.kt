package com.zoho.work.drive.kit.share.addmember

import android.os.Bundle
import android.os.Looper
import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.ShareType
import com.zoho.workdrive.webservice.data.request.ShareMultipleRequestData
import adminserver.AdminServer
import com.zoho.work.drive.kit.KitStart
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
    private lateinit var admin: AdminServer

    @Before
    fun setUp() {
        val serverUrl = server.start(0)
        server.addFolder("folder1", "Reports", "root")
        server.addFile("file1", "plan.docx", "folder1")
        server.addMember("ann@example.com", "Ann")
        val application = RuntimeEnvironment.getApplication()
        // The app starts the kit for the signed-in admin, whose data centre has the file server here.
        admin = KitStart.signIn(application, serverUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        admin.stop()
    }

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
