/*
 * Turns images placed inside grid cells into BitmapState objects and fetches any bitmap not yet
 * held in memory. getImageInCell reads the image record from the workbook. It returns a state with
 * the stored bitmap when one exists; otherwise it records an empty state under a "row:col:imageId"
 * key and starts a Base64 decode or a network load. Every finished load goes through
 * cellImageProperty and refreshCell, which puts the bitmap into the stored state and redraws just
 * that cell. The bitmap is then added to the workbook, so later lookups take the cached branch.
 */
package com.zoho.sheet.android.editor.feature.imageincell

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.URLUtil

import app.grid4.GridHandlers
import app.image4.BitmapState

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.graphite.Graphite
import com.zoho.sheet.android.graphite.ImageRequest
import com.zoho.sheet.android.graphite.Target
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback
import com.zoho.sheet.android.httpclient.OkHttpRequest
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger

import javax.inject.Inject
import javax.inject.Named

@ViewModelScope
class CellImageViewModel @Inject constructor() : ZSBaseViewModel() {
    /**
     * Maps a "row:col:imageId" key to the state handed to the grid for that cell. refreshCell and
     * updateProperty can only act on keys present here.
     */
    var cellImgInfo = HashMap<String, BitmapState>()
    /**
     * Bitmaps keyed by image name, which getImageInCell uses once in place of a load and then
     * removes.
     */
    var insertedInCellImgs = HashMap<String, Bitmap>()

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var gridDataHandlerContainer: GridHandlers

    /**
     * Key and bitmap of the latest finished load. Each load sets this immediately before calling
     * refreshCell, which reads it.
     */
    var cellImageProperty: Pair<String, Bitmap>? = null

    @Inject
    lateinit var workbook: Workbook

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    /**
     * Caps a size at 3840 by 2160 while keeping its aspect ratio. For 5000 by 3000, the width step
     * gives 3840 by 2304; the height is still over the cap, so the result is 3600 by 2160. Sizes
     * within both limits come back unchanged.
     */
    private fun getSize(actualWd: Float, actualHt: Float): Pair<Float, Float> {
        val maxWidth = 3840f
        val maxHt = 2160f
        var wd = actualWd
        var ht = actualHt
        if (actualWd > maxWidth) {
            wd = maxWidth
            ht = (actualHt / actualWd) * maxWidth
        }
        if (ht > maxHt) {
            wd = (wd / ht) * maxHt
            ht = maxHt
        }
        return Pair(wd, ht)
    }

    internal fun imageLoadingRequest(request: ImageRequest, maxwidth : Float, maxheight : Float,
                                      row: Int, col: Int, imageId: String) {
        // The callback captures row, col and imageId, so whenever it arrives the bitmap is matched
        // to the cell that requested it.
        request.into(maxwidth.toInt(), maxheight.toInt(), object : Target<Bitmap>() {
            override fun onLoadFinished(bitmap: Bitmap?) {
                ZSLogger.LOGD("CellImageView", "onLoadFinished received target from Graphite with bitmap ${bitmap}")
                if (bitmap != null) {
                    val key = "$row" + ":" + "$col" + ":" + "$imageId"
                    cellImageProperty = Pair(key, bitmap)
                    refreshCell()
                    workbook.addImageResource(imageId, bitmap)
                }
            }
        })
    }

    internal fun refreshCell() {
        val cellImgProperty = cellImageProperty
        cellImgProperty?.run {
            val data = cellImgInfo[first]
            // If no state was stored for this key, the bitmap is not recorded, though the cell is
            // still redrawn.
            data?.bitmap = second
            val cellRangeCoordinates = IntArray(4)
            // Only the first two parts are read. For the key "3:5:img1", the redraw range is [3,
            // 5, 3, 5], a single cell.
            val sub = first.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val row = sub[0].toInt()
            val col = sub[1].toInt()
            cellRangeCoordinates[0] = row
            cellRangeCoordinates[1] = col
            cellRangeCoordinates[2] = row
            cellRangeCoordinates[3] = col
            gridDataHandlerContainer.dataUpdateHandler.notifyDataUpdate(cellRangeCoordinates)
        }
    }

    fun getImageInCell(row: Int, col: Int, imageId: String, mode: Int) : BitmapState? {

        val imageData = workbook.getImageData(imageId)
        if (imageData != null) {
            val actualWd = imageData.actualWidth
            val actualHt = imageData.actualHeight
            // A bitmap already stored on the workbook is used directly in a fresh state, and no
            // load is started.
            imageData.imageResource?.run {
                val data = BitmapState()
                val pair = getSize(imageData.actualWidth, imageData.actualHeight)
                data.bitmap = imageData.imageResource
                // The capped width and height from getSize are what go into setScaleX and
                // setScaleY.
                data.setScaleX(pair.first)
                data.setScaleY(pair.second)
                data.setSampleSize(mode)
                cellImgInfo["$row" + ":" + "$col" + ":" + "$imageId"] = data
                return data
            }
            imageData.url?.run {
                // An existing state for the cell is reused, so repeated calls for one cell keep
                // the same object.
                val bitmapState = cellImgInfo["$row" + ":" + "$col" + ":" + imageId] ?: BitmapState()
                val pair = getSize(imageData.actualWidth, imageData.actualHeight)
                bitmapState.setScaleX(pair.first)
                bitmapState.setScaleY(pair.second)
                bitmapState.setSampleSize(mode)
                // A bitmap waiting under the image name is used once. It is set on the state, sent
                // through loadImage so the grid and workbook receive it, and then removed from the
                // map.
                if (insertedInCellImgs.containsKey(imageData.name.toString())) {
                    val getBitmap = insertedInCellImgs[imageData.name.toString()]
                    bitmapState.bitmap = getBitmap
                    cellImgInfo["$row" + ":" + "$col" + ":" + imageId] = bitmapState
                    loadImage(row, col, imageId, getBitmap)
                    insertedInCellImgs.remove(imageData.name.toString())
                    return bitmapState
                }
                // Only network urls and embedded image data start a load; any other url returns a
                // state with no bitmap.
                if (imageData.isImageData() || URLUtil.isNetworkUrl(this)) {
                    loadImage(this, actualWd, actualHt, row, col, imageData.isImageData(), imageId)
                }
                // The state is stored without a bitmap so that refreshCell can find it by key and
                // fill it when the load started above completes.
                bitmapState.bitmap = null
                cellImgInfo["$row" + ":" + "$col" + ":" + "$imageId"] = bitmapState
                return bitmapState
            }
            // Null is returned when the record has neither a stored bitmap nor a url.
            return null
        }
        return null
    }

    fun loadImage(row: Int, col: Int, imageId: String, bitmap: Bitmap?) {
        bitmap?.run {
            val key = "$row" + ":" + "$col" + ":" + "$imageId"
            cellImageProperty = Pair(key, bitmap)
            refreshCell()
            workbook.addImageResource(imageId, bitmap)
        }
    }

    /**
     * Only the per-cell states are cleared. Bitmaps already added to the workbook remain, so the
     * next lookup for a cell takes the cached path.
     */
    fun refreshData() {
        cellImgInfo.clear()
    }

    fun updateProperty(row: Int, col: Int, imageId: String?, mode: Int) : BitmapState? {
        // Throws NullPointerException unless a state already exists for this key, so
        // getImageInCell must have run for the cell first. When imageId is null or has no record,
        // the existing state is returned unchanged.
        val bitmapState = cellImgInfo["$row" + ":" + "$col" + ":" + imageId]!!
        imageId?.let {
            val imageData = workbook.getImageData(imageId)
            if (imageData != null) {
                val pair = getSize(imageData.actualWidth, imageData.actualHeight)
                bitmapState.setScaleX(pair.first)
                bitmapState.setScaleY(pair.second)
                bitmapState.setSampleSize(mode)
                bitmapState.bitmap = imageData.imageResource
                cellImgInfo["$row" + ":" + "$col" + ":" + imageId] = bitmapState
            }
        }
        return bitmapState
    }

    fun loadImage(url : String, width : Float, height : Float, row: Int, col: Int, isImageData : Boolean, imageId: String) {
        if(isImageData) {
            // For embedded data, the url holds Base64 text that is decoded here. If decoding
            // yields no bitmap, nothing is updated and the cell keeps its empty state.
            val imageBytes = Base64.decode(url, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            decodedImage?.run {
                val key = "$row" + ":" + "$col" + ":" + "$imageId"
                cellImageProperty = Pair(key, decodedImage)
                refreshCell()
                workbook.addImageResource(imageId, decodedImage)
            }
            return
        }
        val request = Graphite.getInstance(context).loadFromUrl(url)
        val userZuid = zuid.toString()
        // Passing the listener to get callback of IAM Token
        if(IAMOAuthController.getInstance().isUserSignedIn(userZuid)){
            // The load waits for the token fetch only when the user is signed in and the image
            // requires validation. The early return keeps the request from being sent a second
            // time below.
            val imageData = workbook.getImageData(imageId)
            if (imageData != null) {
                if (imageData.isValidationRequired()) {
                    IAMOAuthController.getInstance().getToken(userZuid, object : IAMTokenFetchCallback() {
                        override fun onTokenFetchComplete(iamToken: String?, expiresIn: Long) {
                            super.onTokenFetchComplete(iamToken, expiresIn)
                            val userCookies = workbook.getCookie()
                            val publishData = workbook.getPublishData()
                            // The token is sent only when there is no publish data or the publish
                            // is an org publish; otherwise null is passed in its place.
                            val orgId = if (publishData != null && !publishData.isOrgPublish) null else iamToken
                            val imageDownloadHeaders = OkHttpRequest.getAuthTokenHeaderMap(zuid.toString(), orgId, userCookies)
                            request.header(imageDownloadHeaders)
                            imageLoadingRequest(request, width, height, row, col, imageId)
                        }

                        override fun onTokenFetchFailed(iamErrorCodes: String?, iamErrorTrace: String?) {
                            super.onTokenFetchFailed(iamErrorCodes, iamErrorTrace)
                            val eventProps = HashMap<String, String>()
                            eventProps["TOKEN_FETCH_ERROR_ON_IMAGE_LOAD"] = iamErrorCodes ?: ""
                            JanalyticsEventUtil.addEvent("GET_IAM_TOKEN_FAILED", "zsandroid_error", eventProps)
                            // A failed fetch is logged as an analytics event, and the image is
                            // still requested, without auth headers.
                            imageLoadingRequest(request, width, height, row, col, imageId)
                        }
                    })
                    return
                }
            }
        }


        // This path is reached when the user is not signed in or the image needs no token. Images
        // requiring validation still get headers built from the cookies, but with no token.
        val imageData = workbook.getImageData(imageId)
        if (imageData != null) {
            if (imageData.isValidationRequired()) {
                val headers = OkHttpRequest.getAuthTokenHeaderMap(userZuid, null, workbook.getCookie())
                request.header(headers)
            }
        }
        imageLoadingRequest(request, width, height, row, col, imageId)
    }


}
