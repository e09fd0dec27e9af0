/*
 * Loads the bundled icon set definitions from the app's assets once, off the main thread, and
 * passes them to the shared icon set style holder. parseJson starts a coroutine on the main
 * dispatcher and switches to the IO dispatcher to read the whole asset into a byte buffer, decode
 * it as UTF-8 and parse it into iconsetObj. The parsed flag is set only after a successful parse.
 * The holder is updated after the read whether it worked or not.
 */
package com.zoho.sheet.android.reader.model

import android.content.Context
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class IconSetParser(val context: Context) {

    var iconsetObj: JSONObject? = null
    /**
     * Read-only view of isJsonParsed, which parseJson checks so that an asset already parsed is
     * not read again.
     */
    val isIconSetJsonParsed: Boolean get() = isJsonParsed
    var isJsonParsed: Boolean = false
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    fun parseJson(){
        if(!isIconSetJsonParsed) {
            coroutineScope.launch {
                withContext(Dispatchers.IO){
                    var inputStream: InputStream? = null
                    try {
                        inputStream = context.assets.open("iconset.json")
                        val size = inputStream.available()
                        val buffer = ByteArray(size)
                        inputStream.read(buffer)
                        val unicodeString = String(buffer, Charset.forName("UTF-8"))
                        // Kept on the instance, so a failed parse leaves the previous value, null
                        // on the first attempt.
                        iconsetObj = JSONObject(unicodeString)
                        isJsonParsed = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs on the IO dispatcher after the stream is closed; if reading or parsing
                    // failed, the holder gets null and adds nothing.
                    SpreadsheetHolder.getInstance().iconSetStyleHolder.updateListFromJson(iconsetObj)
                }
            }
        }
    }
}
