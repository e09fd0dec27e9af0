/*
 * Loads the bundled customfontsinfo.json asset, unless SpreadsheetHolder already reports it
 * loaded, and feeds it to the shared CustomFontsHolder. parseJson launches on a main-thread scope
 * and switches to the IO dispatcher for reading and parsing. It sets the holder's font-JSON flag
 * only on success and then updates the font map.
 */
package com.zoho.sheet.android.reader.model.fonts

import android.content.Context
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CustomFontsParser (val context: Context) {

    /**
     * Stays null when reading or parsing fails, and the holder then leaves its map unchanged.
     */
    var customFontObj: JSONObject? = null
    private val coroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }
    fun parseJson() {
        if(!SpreadsheetHolder.getInstance().isFontJsonLoaded()) {
            coroutineScope.launch() {
                withContext(Dispatchers.IO) {
                    var inputStream: InputStream? = null
                    try {
                        inputStream = context.assets.open("customfontsinfo.json")
                        // The buffer is sized from available() and filled with a single read call.
                        val size = inputStream.available()
                        val buffer = ByteArray(size)
                        inputStream.read(buffer)
                        val json = String(buffer, Charset.forName("UTF-8"))
                        customFontObj = JSONObject(json)
                        SpreadsheetHolder.getInstance().setFontJsonLoaded(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs whether or not parsing succeeded, still on the IO dispatcher.
                    SpreadsheetHolder.getInstance().getCustomFontsHolder().updateMapFromJson(customFontObj)
                }
            }
        }

    }
}
