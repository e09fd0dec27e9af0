package com.zoho.sheet.android.offline

import android.content.Intent
import android.os.Looper
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.sheet.android.offline.data.ZSheetOfflineContainer
import com.zoho.searchsdk.activities.search.PreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/** An ods file opened from search loads in the offline reader through the engine's ODS parser. */
@RunWith(RobolectricTestRunner::class)
class OdsReaderTest {

    private fun await(condition: () -> Boolean) {
        var i = 0
        while (i++ < 1000 && !condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun odsFileOpensWithItsValuesAndFormulaResults() {
        val app = RuntimeEnvironment.getApplication()
        val context = ZohoOneSearchSDK::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }
        if (context.get(null) !== app) {
            context.set(null, app)
            ZohoOneSearchSDK.initialiseSheetSDK()
        }
        File(app.cacheDir, "Budget.ods").writeBytes(ods())
        ShadowChoreographer.setPaused(true)
        val preview = Intent(app, PreviewActivity::class.java).putExtra("name", "Budget.ods")
            .putExtra("extension", "ods").putExtra("previewurl", "http://127.0.0.1:9/none")
        val opened = shadowOf(Robolectric.buildActivity(PreviewActivity::class.java, preview).setup().get()).nextStartedActivityForResult.intent
        val reader = Robolectric.buildActivity(OfflineReaderActivity::class.java, opened).setup().get()
        val title = reader.docLoadViewModel.zsToolbarViewModel.spreadsheetTitleLiveData
        await { title.value?.text?.isNotEmpty() == true && reader.workbook.getActiveSheet()?.getCellContent(0, 0) != null }

        assertEquals("Budget", title.value!!.text)
        val sheet = reader.workbook.getActiveSheet()!!
        assertEquals("4", sheet.getCellContent(0, 0)!!.getDisplayValue())
        assertEquals("total", sheet.getCellContent(0, 1)!!.getDisplayValue())
        assertNotNull("the second sheet", reader.workbook.getSheetByPosition(1))
        // The engine's workbook behind the reader evaluates the formula the file stored with a stale result.
        val engine = ZSheetOfflineContainer.getOfflineWorkbookContainer(reader.resourceId.toString())!!.workbookOrNull
        val a3 = engine.getSheet("Data").getCellInfo(2, 0).cell
        assertEquals("=SUM(A1:A2)*2", a3.formula)
        a3.evaluate()
        assertEquals(18.0, (a3.value.value as Number).toDouble(), 0.0)
    }

    /** Two sheets: "Data" with A1 = 4, B1 = "total", A2 = 5, A3 = SUM(A1:A2)*2 (stored result 0), and "Notes". */
    private fun ods(): ByteArray {
        val ns = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" " +
            "xmlns:table=\"urn:oasis:names:tc:opendocument:xmlns:table:1.0\" " +
            "xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\" " +
            "xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\" office:version=\"1.2\""
        fun cell(value: String) = "<table:table-cell office:value-type=\"float\" office:value=\"$value\"><text:p>$value</text:p></table:table-cell>"
        val parts = linkedMapOf(
            "mimetype" to "application/vnd.oasis.opendocument.spreadsheet",
            "META-INF/manifest.xml" to "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\" manifest:version=\"1.2\">" +
                "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"application/vnd.oasis.opendocument.spreadsheet\"/>" +
                "<manifest:file-entry manifest:full-path=\"content.xml\" manifest:media-type=\"text/xml\"/>" +
                "<manifest:file-entry manifest:full-path=\"styles.xml\" manifest:media-type=\"text/xml\"/></manifest:manifest>",
            "styles.xml" to "<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-styles $ns><office:styles>" +
                "<style:default-style style:family=\"table-cell\"/></office:styles></office:document-styles>",
            "content.xml" to "<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content $ns><office:body><office:spreadsheet>" +
                "<table:table table:name=\"Data\"><table:table-column table:number-columns-repeated=\"2\"/>" +
                "<table:table-row>${cell("4")}<table:table-cell office:value-type=\"string\"><text:p>total</text:p></table:table-cell></table:table-row>" +
                "<table:table-row>${cell("5")}</table:table-row>" +
                "<table:table-row><table:table-cell table:formula=\"of:=SUM([.A1:.A2])*2\" office:value-type=\"float\" office:value=\"0\">" +
                "<text:p>0</text:p></table:table-cell></table:table-row></table:table>" +
                "<table:table table:name=\"Notes\"><table:table-row><table:table-cell office:value-type=\"string\"><text:p>later</text:p>" +
                "</table:table-cell></table:table-row></table:table></office:spreadsheet></office:body></office:document-content>",
        )
        return ReaderJobsTest.zip(parts)
    }
}
