package notebook.config

import android.app.Application
import com.zoho.notebook_api_kit.AndroidPlatform
import com.zoho.notebook_api_kit.ClientFactory
import com.zoho.notebook_api_kit.UrlConstructionModel
import com.zoho.notebook_api_kit.ZNApiConfig
import kotlinx.coroutines.runBlocking
import notesserver.NotesServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Saves an edited note card through the notes API kit, as the note editor does, and reads its text
 * back from the notes server.
 */
@RunWith(RobolectricTestRunner::class)
// The notes kit configured by this test alone, not by the app's start (which sets it up for search).
@Config(application = Application::class)
class NoteSaveJobTest {

    @Test
    fun saveNoteCardAndReadItBack() {
        val server = NotesServer.start(0)
        try {
            // The notes kit's Koin keeps the first set-up, and tests share one sandbox: drop what an
            // earlier test's app start (search's set-up) left there.
            org.koin.core.context.stopKoin()
            com.zoho.notebook_api_kit.RepositoryProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            NotebookApiConfig.setConfig(object : ZNApiConfig() {
                override suspend fun getOauthToken(): String = "local-token"
                override fun urlConstruction() = UrlConstructionModel("localhost", false, "", "", "")
                override val baseUrl: String get() = server.baseUrl
            })
            val znml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ZNote znmlVersion=\"1\"><ZMeta><ZTitle>Groceries</ZTitle></ZMeta>" +
                "<ZContent><content><div>milk and <b>bread</b></div></content></ZContent></ZNote>"
            var saved = false
            var text: String? = null
            runBlocking {
                NotebookApiConfig.ApiRequests.requestWithPayload("nb1", "nc1", znml, { saved = true }, { error -> throw AssertionError("save failed: $error") })
                NotebookApiConfig.ApiRequests.requestText("nb1", "nc1", { text = it }, { throw AssertionError("read failed") })
            }
            assertTrue(saved)
            // The server's text comes back pretty-printed: line breaks and indents between tags.
            assertEquals("<content><div>milk and <b>bread</b></div></content>", text?.replace(Regex("\\s*\n\\s*"), ""))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anEncryptingConfigGetsItsHelperOnceTheAppHasSetTheContext() {
        // As createEdcHelper's log tells the app to.
        AndroidPlatform.context = RuntimeEnvironment.getApplication()
        try {
            assertNotNull(ClientFactory.createEdcHelper(object : ZNApiConfig() {
                override suspend fun getOauthToken(): String = "local-token"
                override fun urlConstruction() = UrlConstructionModel("localhost", false, "", "", "")
                override val isEDC: Boolean get() = true
            }))
        } finally {
            AndroidPlatform.context = null
        }
    }
}
