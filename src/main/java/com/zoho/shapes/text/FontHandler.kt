/*
 * Loads two bundled font catalogues from raw resources and turns them into the list and map the
 * text UI reads. It also maps a font name, weight and italic flag onto the file name of a matching
 * style. initialize must run first: it stores the HTTP client and, on the IO dispatcher, parses
 * both catalogues into the companion's shared fields, then derives showfontVariants and
 * showFontsList from them and, when storage allows, passes every style file of the narrower
 * catalogue to FontRequest. Lookups check the narrower catalogue first and the whole one second,
 * falling back to the "400" style or to the given name.
 */
package com.zoho.shapes.text

import Show.Fields
import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.ui.res.FontRes
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.shapes.NetworkUtils
import com.zoho.shapes.util.Constants
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * All state and behaviour sit in the companion object, so the class is used without instances.
 */
class FontHandler {

    companion object {

        /**
         * Set by initialize; getTypeFace and populateTypefaces read it, and reading it before
         * initialize throws UninitializedPropertyAccessException.
         */
        lateinit var client: OkHttpClient
        /**
         * Parsed from the FontRes.anzsfonts resource: maps each font name to an object whose
         * "styles" object maps a style key such as "400" or "400i" to an array whose first element
         * is a file name. Stays null until the work launched by initialize has parsed it.
         */
        internal var fontJsonObject: JsonObject? = null
        /**
         * Holds Json Object of Show related fonts
         */
        internal var wholeFontJsonObject: JsonObject? = null

        /**
         * Parent of every coroutine started through fontScope, so cancelling it would stop pending
         * parsing and font work alike.
         */
        private val job: CompletableJob = Job()
        /**
         * Defaults to the main dispatcher. Launches that need disk or network pass Dispatchers.IO
         * explicitly, while plain launches, such as the success relay in getTypeFace, run on the
         * main thread.
         */
        internal var fontScope = CoroutineScope(Dispatchers.Main + job)
        /**
         * Sorted list of distinct font names offered to the user
         */
        var showFontsList: ArrayList<String> = arrayListOf<String>()
        /**
         * Font name to display labels of its weights, built by getFontVariants; initialize
         * replaces the whole map, so references taken earlier keep the old, empty one.
         */
        var showfontVariants: HashMap<String, ArrayList<String>> = HashMap()

        /**
         * Reads the stream line by line, appending a newline after every line including the last,
         * and always closes the stream; on a read error it logs and returns whatever was read so
         * far.
         */
        @JvmStatic
        fun convertStreamToString(`in`: InputStream): String {
            val reader = BufferedReader(InputStreamReader(`in`))
            val sb = StringBuilder()
            var line: String? = null
            try {
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line).append('\n')
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return sb.toString()
        }

        /**
         * Builds showFontsList from the FontRes.fontdetails resource, taking names from the
         * "webFonts" array of the first "fonts" entry and the "oldWebFonts" array of the fourth;
         * if either entry or key is absent, these get calls throw.
         */
        internal fun constructShowFontsList(context: Context) {
            val inputStream = context.applicationContext.resources.openRawResource(FontRes.fontdetails)
            val jsonData = convertStreamToString(inputStream)
            val fontJsonObject: JsonObject = JsonParser().parse(jsonData).getAsJsonObject()
            val fontJsonArray = fontJsonObject.get("fonts").asJsonArray
            val sansSAFonts: JsonArray = fontJsonArray.get(0).asJsonObject.get("webFonts").asJsonArray
            val serifFonts: JsonArray = fontJsonArray.get(3).asJsonObject.get("oldWebFonts").asJsonArray
            // Names are appended to whatever the list already holds, so a second call adds them
            // again before the duplicate removal below.
            for (i in 0 until sansSAFonts.size()) {
                val sanFont = sansSAFonts.get(i).asString
                showFontsList.add(sanFont)
            }
            for (i in 0 until serifFonts.size()) {
                val serifFont = serifFonts.get(i).asString
                showFontsList.add(serifFont)
            }
            // A LinkedHashSet drops duplicates, then the list is refilled and sorted in natural,
            // case-sensitive String order, e.g. ["Roboto", "Arial", "Roboto"] becomes ["Arial",
            // "Roboto"].
            val shortedSet = showFontsList.toCollection(LinkedHashSet<String>())
            showFontsList.clear()
            showFontsList.addAll(shortedSet)
            showFontsList.sort()
        }

        /**
         * Resolves a style key to a file name: an exact key match first, then, for key "400", the
         * first style listed, otherwise a retry with "400". Values are read with toString, which
         * keeps the JSON quotes, hence the quote stripping. E.g. key "700i" on a font with only
         * {"300": ["A-Light"]} retries as "400", finds no "400" and returns "A-Light". The whole
         * catalogue is consulted only when the narrower one is loaded but lacks the font. If
         * fontJsonObject is null, or neither catalogue has the font, the given name comes back.
         */
        private fun fetchFileName( fontName: String, key: String): String {

            fontJsonObject?.let { fontJsonObject ->
                val fontJobObj = fontJsonObject.getAsJsonObject(fontName)
                if (fontJobObj != null) {
                    val stylesJsonObject = fontJobObj.getAsJsonObject("styles")

                    for (styleEntry in stylesJsonObject.entrySet()) {
                        if(styleEntry.key==key){
                            val family = styleEntry.value.asJsonArray.get(0).toString()
                            return family.replace(Regex("\""), "")
                        }

                    }
                    if(key=="400") {
                        for (styleEntry1 in stylesJsonObject.entrySet()) {
                            val family = styleEntry1.value.asJsonArray.get(0).toString()
                            return family.replace(Regex("\""), "")
                        }
                    }
                    return fetchFileName(fontName, "400")
                } else {
                    // Same lookup against the whole catalogue, for fonts absent from the narrower
                    // one.
                    wholeFontJsonObject?.let {
                        val fontObj = it.getAsJsonObject(fontName)
                        if (fontObj != null) {
                            val stylesObject = fontObj.getAsJsonObject("styles")
                            for (styleEntry in stylesObject.entrySet()) {
                                if(styleEntry.key==key){
                                    val family = styleEntry.value.asJsonArray.get(0).toString()
                                    return family.replace(Regex("\""), "")
                                }
                            }
                            if(key=="400") {
                                for (styleEntry1 in stylesObject.entrySet()) {
                                    val family = styleEntry1.value.asJsonArray.get(0).toString()
                                    return family.replace(Regex("\""), "")
                                }
                            }
                            return fetchFileName(fontName, "400")
                        }
                    }
                }
            }
            // Reached when no catalogue resolves the font, so callers get the font name itself
            // back.
            return fontName
        }

        /**
         * Walks every font and style of the narrower catalogue and creates a FontRequest for each
         * style file, with the shared client and an empty callback. It dereferences fontJsonObject
         * with !!, so it may only run after initialize has parsed it, as initialize itself
         * ensures.
         */
        internal fun populateTypefaces(context: Context) {
            fontJsonObject!!.entrySet().forEach { it ->
                val fontFamilyName: String = it.key
                val fontObject = fontJsonObject!!.getAsJsonObject(fontFamilyName)

                val stylesObjects = fontObject.getAsJsonObject("styles")
                for (styleObjectsItem in stylesObjects.entrySet()) {
                    val key: String = styleObjectsItem.key
                    val style: JsonElement = styleObjectsItem.value
                    val isItalic = if (key.length==3) false else
                        if(key.length==4){
                            val italicStr= key.substring(0,3)
                            false
                        } else false

                    val family = style.asJsonArray.get(0).toString()
                    val fontFileName = family.replace(Regex("\""), "")
                    val fontRequest = FontRequest(context, fontFileName, client) {

                    }

                }
            }
        }
        /**
         * Builds a style key from weight and italic flag and resolves it with fetchFileName.
         * Weight numbers of 3 and below are raised by one before being multiplied by 100, so 1
         * gives "200" and 5 gives "500". A null weight gives "400", and italic appends "i", e.g. 7
         * with italic gives "700i".
         */
        fun getFontNameWithDefaultStyle(fontName: String, fontWeight: Fields.PortionField.FontWeight?, isItalic : Boolean): String {

            var fontStyleFormat : String
            if(fontWeight!=null){
                val number = if (fontWeight.number <= 3) fontWeight.number + 1 else fontWeight.number
                fontStyleFormat = (number*100).toString()
            }
            else  fontStyleFormat ="400"
            if(isItalic){
                fontStyleFormat =fontStyleFormat+"i"
            }
            return fetchFileName(fontName, fontStyleFormat)

        }

        /**
         * Returns the file of the first style listed for the font, checking the narrower catalogue
         * and then the whole one. Returns null when no loaded catalogue has the font or its styles
         * object is empty.
         */
        fun getFontNameWithDefaultStyle(fontName: String?): String? {
            var familyName: String? = null
            fontJsonObject?.let { fontJsonObject ->
                val fontObj = fontJsonObject.getAsJsonObject(fontName)
                if (fontObj != null) {
                    val iterator = fontObj.getAsJsonObject("styles").entrySet().iterator()
                    if (iterator.hasNext()) {
                        val family = iterator.next().value.asJsonArray.get(0).toString()
                        familyName = family.replace(Regex("\""), "")
                    }
                }
            }
            if (familyName == null) {
                wholeFontJsonObject?.let {
                    val fontObj = it.getAsJsonObject(fontName)
                    if (fontObj != null) {
                        val iterator = fontObj.getAsJsonObject("styles").entrySet().iterator()
                        if (iterator.hasNext()) {
                            val family = iterator.next().value.asJsonArray.get(0).toString()
                            return family.replace(Regex("\""), "")
                        }
                    }
                }
            }
            return familyName
        }

        /**
         * Maps each font in the narrower catalogue to labels for the weights its style keys offer,
         * in style-key order and without repeats. A "100" style also yields EXTRA_LIGHT and LIGHT,
         * and "200" also yields LIGHT, so keys {"100", "400"} give [THIN, EXTRA_LIGHT, LIGHT,
         * NORMAL]. Keys matching no branch, such as italic "400i", add nothing. Returns an empty
         * map when the catalogue is not loaded.
         */
        fun getFontVariants():HashMap<String, ArrayList<String>> {

            val fontVariants: HashMap<String, ArrayList<String>> = HashMap()

            fontJsonObject?.let { fontJsonObject ->
                val fontsEntrySet = fontJsonObject.entrySet()
                if (fontsEntrySet != null && fontsEntrySet.size != 0) {
                    for (entry in fontsEntrySet) {

                        val fontNameStr = entry.key
                        val fontObjects: JsonElement = entry.value
                        val fontVariantList = ArrayList<String>()

                        val styleEntrySet = fontObjects.asJsonObject.getAsJsonObject("styles").keySet()

                        for(style in styleEntrySet){
                            when (style) {
                                "100" -> {
                                    if(!fontVariantList.contains(Constants.THIN))
                                        fontVariantList.add(Constants.THIN)
                                    if(!fontVariantList.contains(Constants.EXTRA_LIGHT))
                                        fontVariantList.add(Constants.EXTRA_LIGHT)
                                    if(!fontVariantList.contains(Constants.LIGHT))
                                        fontVariantList.add(Constants.LIGHT)
                                }
                                "200" ->{
                                    if(!fontVariantList.contains(Constants.EXTRA_LIGHT))
                                        fontVariantList.add(Constants.EXTRA_LIGHT)
                                    if(!fontVariantList.contains(Constants.LIGHT))
                                        fontVariantList.add(Constants.LIGHT)
                                }
                                "300" ->{
                                    if(!fontVariantList.contains(Constants.LIGHT))
                                        fontVariantList.add(Constants.LIGHT)
                                }
                                "400" -> {
                                    if(!fontVariantList.contains(Constants.NORMAL))
                                        fontVariantList.add(Constants.NORMAL)
                                }
                                "500" -> {
                                    if(!fontVariantList.contains(Constants.MEDIUM))
                                        fontVariantList.add(Constants.MEDIUM)
                                }
                                "600" -> {
                                    if(!fontVariantList.contains(Constants.SEMI_BOLD))
                                        fontVariantList.add(Constants.SEMI_BOLD)
                                }
                                "700" -> {
                                    if(!fontVariantList.contains(Constants.BOLD))
                                        fontVariantList.add(Constants.BOLD)
                                }
                                "800" -> {
                                    if(!fontVariantList.contains(Constants.HEAVY))
                                        fontVariantList.add(Constants.HEAVY)
                                }
                                "900" -> {
                                    if(!fontVariantList.contains(Constants.BLACK))
                                        fontVariantList.add(Constants.BLACK)
                                }
                            }
                        }

                        // Fonts whose styles add no label still get an entry, with an empty list.
                        fontVariants.put(fontNameStr, fontVariantList)
                    }
                }
            }

            return fontVariants
        }

        /**
         * Can be used from user, to download a font.
         *
         * @param context       the client's context
         * @param fontName      the font Name
         */

        fun getTypeFace(context: Context, fontName: String,newTypeFaceAdded: NewTypeFaceAdded) {
            // Only the whole catalogue is searched; if it is unloaded or lacks the font, nothing
            // is launched and the listener is never called.
            wholeFontJsonObject?.let {
                val fontObject = it.getAsJsonObject(fontName)
                if (fontObject != null) {
                    // The loop over styles runs on the IO dispatcher rather than fontScope's main
                    // default.
                    fontScope.launch(Dispatchers.IO) {
                        val styleObjects = fontObject.getAsJsonObject("styles")
                        for (styleObjectsItem in styleObjects.entrySet()) {
                            val key = styleObjectsItem.key
                            val style = styleObjectsItem.value
                            val isItalic = if (key.length == 3) false else
                                if (key.length == 4) {
                                    val italicStr = key.substring(0, 3)
                                    false
                                } else false

                            val family = style.asJsonArray.get(0).toString()
                            val familyName = family.replace(Regex("\""), "")
                            // Styles are skipped while NetworkUtils reports no connection, so
                            // offline calls create no requests.
                            if(NetworkUtils.isConnected()) {
                                FontRequest(context, familyName, client) {
                                    // Launching in fontScope without a dispatcher moves onSuccess
                                    // to the main thread, whatever thread FontRequest invokes the
                                    // callback on.
                                    fontScope.launch {
                                        newTypeFaceAdded.onSuccess()
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        /**
         * Stores the client at once but does the rest asynchronously, so lookups made right after
         * this call still see null catalogues.
         */
        fun initialize(context: Context, okHttpClient: OkHttpClient) {
            client = okHttpClient
            fontScope.launch(Dispatchers.IO) {
                val anzsJsonFile = context.applicationContext.resources.openRawResource(FontRes.anzsfonts)
                val wholeJsonFile = context.applicationContext.resources.openRawResource(FontRes.fonts)

                val anzsJsonData = convertStreamToString(anzsJsonFile)
                val wholeFontJsonData = convertStreamToString(wholeJsonFile)

                // Both casts throw if a resource's top level is not a JSON object.
                fontJsonObject = JsonParser().parse(anzsJsonData) as JsonObject
                wholeFontJsonObject = JsonParser().parse(wholeFontJsonData) as JsonObject

                // Runs after both parses because getFontVariants reads fontJsonObject and would
                // return an empty map while it is null.
                showfontVariants = getFontVariants()
                constructShowFontsList(context)

                val path: File = Environment.getDataDirectory()
                val stat = StatFs(path.getPath())

                val blockSize = stat.blockSizeLong
                val availableBlocks = stat.availableBlocksLong
                // Free space in whole megabytes, rounded down: e.g. 30000 free blocks of 4096
                // bytes give 122880000 / 1048576 = 117.
                val megAvailable = availableBlocks * blockSize / (1024 * 1024).toLong()
                // Cache all typefaces only when more than 50 MB of storage is free
                if  (megAvailable> 50) {
                    populateTypefaces(context)
                }
            }

        }
    }
}
