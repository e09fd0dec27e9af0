/*
 * Supplies an OLE screen with three things drawn from the injected workbook: which menu options an
 * object gets, which freeze state the active sheet is in, and the bitmap for an image object. Menu
 * queries copy the object's fields into one shared input and pass it to OleMenuUseCase. Image
 * loading sizes the request, adds auth headers when a user is signed in, and publishes the result
 * through the bindable oleAttribute. Views must therefore observe that property rather than expect
 * a return value.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.content.Context
import android.graphics.Bitmap

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.type.ole.Button
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.graphite.Graphite
import com.zoho.sheet.android.graphite.ImageRequest
import com.zoho.sheet.android.graphite.MutableBoolean
import com.zoho.sheet.android.graphite.Target
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.feature.ole.usecases.OleMenuUseCase

import javax.inject.Inject
import javax.inject.Named

@ViewModelScope
open class OlePresenterModel @Inject constructor() : ZSBaseViewModel() {

    /**
     * Source of editability, the active sheet and the edzid value sent as a header when loading
     * images.
     */
    @Inject
    lateinit var workbook: Workbook

    /**
     * Only its application context is used, to obtain the Graphite loader.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var oleMenuUseCase: OleMenuUseCase

    @field:Named("rid")
    @Inject
    lateinit var rid: StringBuffer

    /**
     * Holds the last loaded image together with its bitmap. The bitmap is null when the token
     * fetch failed or the loader delivered none, and each write is followed by
     * notifyPropertyChanged so bound views refresh.
     */
    @Bindable
    var oleAttribute: Pair<Image, Bitmap?>? = null

    @Inject
    fun init() {

    }

    /**
     * One input object is reused by every menu query. getOleMenuVisbleOptions rewrites all its
     * stored fields before each use, so nothing carries over from an earlier object, while
     * editability is read live from the workbook.
     */
    private val oleMenuUseCaseInput = object : OleMenuUseCase.OleMenuUseCaseInput() {
        private var isSheetLocked: Boolean = false
        private var displayWidth = 0
        private var displayHeight = 0
        private var macrosSize: Int = 0
        // -1 marks no type; subType is set back to -1 for any object that is not type 0.
        private var oleType: Int = -1
        private var subType: Int = -1
        private var chartType: String? = null
        override fun getSubType() = subType
        override fun setSubType(subType: Int) {
            this.subType = subType
        }

        override fun isEditable(): Int {
            return workbook.isEditable()
        }

        override fun setEditable(editable: Int) {
            // Editability is always read from the workbook
        }

        override fun isSheetLocked(): Boolean {
            return isSheetLocked
        }

        override fun setSheetLocked(sheetLocked: Boolean) {
            this.isSheetLocked = sheetLocked
        }

        override fun getDisplayWidth(): Int {
            return displayWidth
        }

        override fun setDisplayWidth(width: Int) {
            this.displayWidth = width
        }

        override fun getDisplayHeight(): Int {
            return displayHeight
        }

        override fun setDisplayHeight(height: Int) {
            this.displayHeight = height
        }

        override fun getMacrosSize(): Int {
            return macrosSize
        }

        override fun setMacrosSize(macrosSize: Int) {
            this.macrosSize = macrosSize
        }

        override fun getOleType(): Int {
            return oleType
        }

        override fun setOleType(oleType: Int) {
            this.oleType = oleType
        }

        override fun getChartType(): String? {
            return chartType
        }

        override fun setChartType(chartType: String?) {
            this.chartType = chartType
        }
    }

    /**
     * Fills the shared input and returns the use case's decision. Example: a type 0 object with
     * subtype 2 and three macros yields macrosSize 3, oleType 0, subType 2 and chartType null.
     */
    fun getOleMenuVisbleOptions(
        isSheetLocked: Boolean,
        oleObject: OleObject,
        displayWidth: Int,
        displayHeight: Int
    ): OleMenuUseCase.OleMenuUseCaseOutput {
        oleMenuUseCaseInput.setSheetLocked(isSheetLocked)
        oleMenuUseCaseInput.setDisplayWidth(displayWidth)
        oleMenuUseCaseInput.setDisplayHeight(displayHeight)
        // type 1 is a chart
        oleMenuUseCaseInput.setChartType(if ((oleObject.type == 1)) (oleObject as ChartData).getChartType() else null)
        // type 0 with subtype 2 is a button carrying macros
        oleMenuUseCaseInput.setMacrosSize(if((oleObject.type == 0) && ((oleObject as Image).subtype == 2)) (oleObject as Button).macros!!.size else 0)
        oleMenuUseCaseInput.setOleType(oleObject.type)
        oleMenuUseCaseInput.setSubType(if (oleObject.type == 0) (oleObject as Image).subtype else -1)
        return oleMenuUseCase.determineMenuOptions(oleMenuUseCaseInput)
    }

    /**
     * Read afresh from the workbook on each access, so it follows sheet switches.
     */
    val currentSheet: Sheet?
        get() = workbook.getActiveSheet()

    /**
     * Maps the freeze counts to a constant. Rows 0 and columns 0 gives 0, rows 0 only gives
     * COLUMN_FREEZED, columns 0 only gives ROW_FREEZED, and both non-zero gives
     * ROW_COLUMN_FREEZED. With no active sheet every comparison is false, so the result is
     * ROW_COLUMN_FREEZED.
     */
    fun getFreezedPane(): Int {
        if ((currentSheet?.getFreezeColumns() == 0) || (currentSheet?.getFreezeRows() == 0)) {
            if ((currentSheet?.getFreezeRows() == 0) && (currentSheet?.getFreezeColumns() == 0)) {
                return 0
            } else if (currentSheet?.getFreezeRows() == 0) {
                return ZSheetConstants.COLUMN_FREEZED
            } else if (currentSheet?.getFreezeColumns() == 0) {
                return ZSheetConstants.ROW_FREEZED
            }
        }
        return ZSheetConstants.ROW_COLUMN_FREEZED
    }

    /**
     * Does nothing for a null image. The target size is the image size scaled by MAXSCALE, then
     * capped.
     */
    fun triggerImageLoadingRequest(oleImageDetails: Image?, freshLoad: Boolean, isLoaded: MutableBoolean?) {
        if (oleImageDetails != null) {
            var maxwidth = oleImageDetails.width * ZSheetConstants.MAXSCALE
            var maxheight = oleImageDetails.height * ZSheetConstants.MAXSCALE
            // Limit the requested size to 3840x2160, keeping the aspect ratio
            if (maxwidth > 3840f) {
                // Example: 4800x1800 becomes 3840x1440, while 2000x3000 passes this step and the
                // next turns it into 1440x2160.
                maxheight = (maxheight / (maxwidth)) * 3840
                maxwidth = 3840f
            }
            if (maxheight > 2160f) {
                maxwidth = (maxwidth / (maxheight)) * 2160
                maxheight = 2160f
            }
            val loadRequest = Graphite.getInstance(context.applicationContext)
                    .loadFromUrl(
                            oleImageDetails.url!!,
                            false
                    )
                    .setOnLoadIdentifier(isLoaded!!)
                    .freshLoad(freshLoad)
            // For signed-in users the request is sent only inside the token callback, with the
            // token in the Authorization header and the workbook's edzid in the GZOID header;
            // otherwise it goes out without these headers.
            if (IAMOAuthController.getInstance().isUserSignedIn) {
                IAMOAuthController.getInstance().getToken(object : IAMTokenFetchCallback() {
                    override fun onSuccessTokenFetch(grantToken: String?) {
                        loadRequest.header("Authorization", "PZAuthtoken $grantToken")
                                .header(ZSheetConstants.GZOID, workbook.edzid)
                        imageLoadingRequest(loadRequest, maxwidth, maxheight, oleImageDetails)
                    }

                    override fun onFailureTokenFetch() {
                        //Failed OAuth
                        oleAttribute = Pair(oleImageDetails, null)
                        notifyPropertyChanged(BR.oleAttribute)
                    }
                })
            } else {
                imageLoadingRequest(loadRequest, maxwidth, maxheight, oleImageDetails)
            }
        }
    }

    /**
     * Float sizes are truncated, so 1439.9 requests 1439 pixels. The result is delivered to
     * onLoadFinished, which stores it with the image and notifies observers of oleAttribute.
     */
    internal fun imageLoadingRequest(request: ImageRequest, maxwidth: Float, maxheight: Float, oleImageDetails: Image) {
        request.into((maxwidth).toInt(), (maxheight).toInt(), object : Target<Bitmap?>() {
            override fun onLoadFinished(loadedItem: Bitmap?) {
                oleAttribute = Pair(oleImageDetails, loadedItem)
                notifyPropertyChanged(BR.oleAttribute)
            }
        })
    }

}
