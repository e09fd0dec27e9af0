/*
 * Keeps the font picker's state: a fixed list of sizes, the bundled font names, and fonts used by
 * the workbook that are fetched in batches when they are not available on the device.
 * updateCustomFonts works through one slice of the workbook's font family list on the IO
 * dispatcher and calls downloadFont for each font that may be fetched. Every download ends in
 * onDownloadTaskComplete, whether it succeeded, failed or threw. That method counts finished tasks
 * through endTask, and when the count reaches the number of queued requests it starts the next
 * slice from endIndex. showSnackbar tells the user when downloads are still pending after ten
 * seconds.
 */
package com.zoho.sheet.android.reader.feature.fontpicker

import android.content.Context
import android.graphics.Typeface

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.WorkbookUtil
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.httpclient.Request
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarData
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarEvents
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewModel
import com.zoho.sheet.android.reader.feature.compose.ZSSnackBarViewState
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.AllowFontDownloadUseCase
import com.zoho.sheet.android.reader.feature.fontpicker.usecase.ComputeDownloadFontEndIndexUseCase
import com.zoho.sheet.android.reader.feature.grid.GridViewViewModel
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.animation.ZSSlideAnimationState

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Response

@ViewModelScope
class FontPickerViewModel : ZSBaseViewModel() {

    @Inject
    lateinit var fontPickerViewState: FontPickerViewState

    @Inject
    lateinit var workbook:Workbook

    @Inject
    lateinit var gridViewViewModel: GridViewViewModel

    @Inject
    lateinit var context: Context

    /**
     * Exclusive end of the current slice of the workbook font list, and the start of the next
     * slice.
     */
    var endIndex = 0
    /**
     * Neither this counter nor currentTotalDownloadRequest is ever reset. endTask compares running
     * totals that cover all batches.
     */
    var successTaskCount = 0
    var currentTotalDownloadRequest = 0

    @Inject
    lateinit var zsSnackBarViewModel: ZSSnackBarViewModel

    @Inject
    lateinit var snackBarState: ZSSnackBarViewState

    lateinit var fontFamilyList: SnapshotStateList<String>

    @Inject
    lateinit var  allowFontDownloadUseCase: AllowFontDownloadUseCase

    @Inject
    lateinit var computeDownloadFontEndIndexUseCase : ComputeDownloadFontEndIndexUseCase

    /**
     * Cleared when a batch queues a download and set again only when a slice comes back empty;
     * showSnackbar reads it.
     */
    var downloadComplete : Boolean = true

    /**
     * Called by injection, so fontFamilyList refers to the same snapshot list the view state owns.
     */
    @Inject
    fun iniStateObservers(){
        fontFamilyList = fontPickerViewState.fontFamilyList
    }

    @Inject
    fun initFontList(){
        // Point sizes shown in the picker, in ascending order. The list is cleared first so
        // repeated injection cannot duplicate entries.
        val fontSizeList = listOf(8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 32, 40, 48, 56, 64, 72)
        fontPickerViewState.fontSizeList.clear()
        fontPickerViewState.fontSizeList.addAll(fontSizeList)
    }

    /**
     * The first batch starts at endIndex, which is 0 until a batch has been computed.
     */
    fun initCustomFonts(){
        initFontsList()
        showSnackbar()
        updateCustomFonts(endIndex)
    }

    /**
     * Adds the bundled font names from the resource array, skipping any name already listed.
     */
    private fun initFontsList(){
        val fontStyles = context.resources.getStringArray(R.array.font_style)
        val fontStylesList: ArrayList<String> = ArrayList(listOf(*fontStyles))
        for (index in fontStylesList.indices) {
            if(!fontPickerViewState.fontFamilyList.contains(fontStylesList[index])){
                fontPickerViewState.fontFamilyList.add(fontStylesList[index])
            }
        }
    }

    /**
     * Adding is idempotent, so a name that appears twice is listed once.
     */
    internal fun addFont(fontName: String) {
        if(!fontPickerViewState.fontFamilyList.contains(fontName)){
            fontPickerViewState.fontFamilyList.add(fontName)
        }
    }

    private var allowFontDownloadInput = object:AllowFontDownloadUseCase.AllowFontDownloadInput(){
        override fun containsFont(fontName: String): Boolean {
            // Fonts are registered under lowercase names, so lookups lowercase too.
            return SpreadsheetHolder.getInstance().containsFont(fontName.lowercase())
        }
        override fun customFontsMapKeys(): Set<String> {
            return SpreadsheetHolder.getInstance().customFontsHolder.customFontsMap.keys
        }

        override var actualFontName: String = ""

    }
    /**
     * One input object is shared, so each call overwrites actualFontName before the use case reads
     * it.
     */
    fun allowFontDownload(actualFontName: String): Boolean{
        allowFontDownloadInput.actualFontName = actualFontName
        return allowFontDownloadUseCase.allowDownload(allowFontDownloadInput)
    }

    fun refreshFontFamilyListing(){
         getViewModelScope()?.launch {
            withContext(Dispatchers.Main){
                // Sorts by natural String order, which is case-sensitive. The sort runs on Main
                // because the snapshot list feeds Compose.
                fontPickerViewState.fontFamilyList.sortWith { s1, s2 -> s1.compareTo(s2) }
            }
        }
    }

    fun onDownloadTaskComplete(fontName: String?) {
        // The listing is re-sorted only while the picker panel is showing.
        val state = fontPickerViewState.slideAnimationStateData.value as ZSSlideAnimationState?
        if(state?.show ==true){
            refreshFontFamilyListing()
        }

        if (endTask()) {
            updateCustomFonts(endIndex)
        }
    }

    fun downloadFont(fontUrl: String, userAddedFont: String, absolutePathFile: File?,actualFontName:String) {
        val fontUrlPath = "${ZSheetConstants.URL_SCHEME}://$fontUrl/$userAddedFont/font.ttf"
        ZSLogger.LOGD("FontDownloadWebService", "FonturlPath $fontUrl  constructed = $fontUrlPath")
        val request: Request<Any?> =
            OkHttpRequest<Any?>(Request.MethodType.GET, fontUrlPath, true,  null)
        // The raw-response listener handles the download body itself instead of a parsed result.
        request.setListener(7, object : Request.OnCompleteRawResponseListener {
            override fun onResponse(response: Response?) {
                if (response != null) {
                    val apiTask = userAddedFont + ".ttf"
                    // The font is written to absolutePathFile (the cache directory in
                    // updateCustomFonts) as "<userAddedFont>.ttf".
                    val destination = File(absolutePathFile, apiTask)
                    var inputStream: InputStream? = null
                    val body = response.body
                    if (body != null) {
                        // If the target resolves outside the folder, the body is closed without
                        // writing anything.
                        if (isInsideFolder(absolutePathFile, destination)) {
                            inputStream = body.byteStream()
                        } else {
                            body.close()
                        }
                    }
                    if (inputStream != null) {
                        var bufSize: BufferedInputStream? = null
                        val bufferSize = inputStream
                        bufSize = BufferedInputStream(bufferSize, 4096)
                        var fileOutputStream: FileOutputStream? = null
                        try {
                            fileOutputStream = FileOutputStream(destination)
                            val data = ByteArray(4096)
                            var count = -1
                            // Copies the stream into the file in 4096-byte chunks until read
                            // returns -1.
                            while (bufSize.read(data).also { count = it } != -1) {
                                fileOutputStream.write(data, 0, count)
                            }

                            // The typeface is built from the written file and registered in
                            // SpreadsheetHolder under the lowercased actualFontName. The file is
                            // then deleted.
                            val typeFace = Typeface.createFromFile(destination)
                            SpreadsheetHolder.getInstance().addCustomFont(actualFontName.lowercase(), typeFace)
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            destination.delete()
                        } catch (e: Exception) {
                        }
                        finally {
                            // Runs on success and on failure, so the stream is closed and the
                            // temporary file removed either way.
                            bufSize.close()
                            fileOutputStream?.close()
                            destination.delete()
                        }
                    }
                }
                // Every response, including a null response or an empty body, counts as one
                // finished task.
                onDownloadTaskComplete(actualFontName)
            }
        })

        request.setListener(6, object : Request.OnErrorListener {
            override fun onError(errorMsg: String?) {
                // Errors and exceptions also count as finished. Without this, the batch total
                // would never be reached.
                onDownloadTaskComplete(actualFontName)
            }
        })

        request.setListener(9, object : Request.ExceptionCallback {
            override fun onException(ex: Exception?) {
                onDownloadTaskComplete(actualFontName)
            }
        })

        request.sendUnAuthenticatedRequest()
    }

    /**
     * Locks on the view model, the same monitor used to increment currentTotalDownloadRequest. It
     * returns true only for the call that makes both totals equal.
     */
    private fun endTask(): Boolean = synchronized(this) {
        successTaskCount++
        successTaskCount == currentTotalDownloadRequest
    }

    private fun isInsideFolder(folder: File?, file: File): Boolean {
        return try {
            // A null folder falls back to the canonical path of the working directory.
            val basePath = (folder ?: File("")).canonicalPath
            val filePath = file.canonicalPath
            // The trailing separator blocks sibling folders sharing a prefix. With folder /c, the
            // file /c/a.ttf passes but /cx/a.ttf does not.
            filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    fun getDownloadEndIndex(): Int{
        // The use case reads the live endIndex and the size of the workbook list through
        // computeDownloadFontEndIndexInput.
        return computeDownloadFontEndIndexUseCase.getFontDownloadEndIndex(computeDownloadFontEndIndexInput)
    }

    fun showSnackbar() {
        // Uses its own Main scope, not the view model scope, and checks downloadComplete only
        // once, after ten seconds.
        CoroutineScope(Dispatchers.Main).launch {
            delay(10000)
            if (!downloadComplete) {
                snackBarState.snackBarState.setValue(
                    ZSSnackBarData(
                        context.resources.getString(
                            R.string.font_download_status
                        ), duration = SnackbarDuration.Short,
                    )
                )
                zsSnackBarViewModel.snackBarEvents = (object : ZSSnackBarEvents() {

                })
            }
        }
    }

    /**
     * Getters read values at the moment of the call, so each batch sees the current endIndex and
     * list size.
     */
    private val computeDownloadFontEndIndexInput = object:
        ComputeDownloadFontEndIndexUseCase.ComputeDownloadFontEndIndexInput() {
        override val currentEndIndex: Int get() {
            return endIndex
        }

        override val fontFamilyListSize: Int get() {
            return getWorkbookFontFamilyList().size
        }
    }

    // Font families used in the workbook, as opposed to the picker's own listing
    fun getWorkbookFontFamilyList(): ArrayList<String> {
        return workbook.getFontFamilyList()
    }

    fun updateCustomFonts( endValue: Int = 0) {
        // Does nothing when webFontsPath is null, and downloadComplete keeps its value.
        getViewModelScope()?.launch {
            withContext(Dispatchers.IO) {
                val webFontsPath = UserDataContainer.getInstance().webFontsPath
                if (webFontsPath != null ){
                    var startIndex = endValue
                    // endIndex is advanced before downloads start, so completion callbacks resume
                    // from this new end.
                    endIndex = getDownloadEndIndex()
                    val fontFamilyList = getWorkbookFontFamilyList()
                    val downloadEndIndex = endIndex
                    // An empty slice means every batch is done. The listing is sorted, the flag is
                    // set and the grid is repainted with the loaded fonts.
                    if(startIndex == downloadEndIndex){
                        refreshFontFamilyListing()
                        downloadComplete = true
                        gridViewViewModel.updateGridPaint()
                    }else {
                        // One slot is held while queuing so completions cannot start the next batch early.
                        synchronized(this@FontPickerViewModel) { currentTotalDownloadRequest++ }
                        while (startIndex < downloadEndIndex) {
                            val key: String = fontFamilyList[startIndex]
                            // The first element of the fallback pair is the name used for the
                            // download check and the map lookup.
                            val actualFontName = WorkbookUtil.getFallbackFont(key, null).first
                            // The custom font map is consulted only for fonts not already listed;
                            // an empty path value is skipped below.
                            val value = if (!fontPickerViewState.fontFamilyList.contains(key)) {
                                val customFontsMap =
                                    SpreadsheetHolder.getInstance().customFontsHolder.customFontsMap
                                customFontsMap[actualFontName]
                            } else {
                                null
                            }
                            if ((!fontPickerViewState.fontFamilyList.contains(key)) && allowFontDownload(
                                    actualFontName
                                ) && value != null && !value.isEmpty()
                            ) {
                                downloadComplete = false
                                synchronized(this@FontPickerViewModel) { currentTotalDownloadRequest++ }
                                // key is passed as actualFontName, so the typeface is registered
                                // under the lowercased workbook name.
                                downloadFont(webFontsPath, value, context.cacheDir, key)
                                // The font is listed immediately, so a repeated key later in the
                                // slice is not downloaded again.
                                addFont(key)
                            }
                            startIndex++
                        }
                        // Releases the held slot. If nothing was queued, this call makes the
                        // totals equal and the next slice starts at once.
                        if (endTask()) updateCustomFonts(endIndex)
                    }

                }
            }
        }
    }

    companion object{
        const val DEFAULT_DOWNLOAD_COUNT = 20
    }
}
