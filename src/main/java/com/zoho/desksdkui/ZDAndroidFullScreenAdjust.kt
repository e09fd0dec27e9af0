/*
 * Infers whether the soft keyboard is open by watching layout passes on the activity's content
 * view, and reports the result to a listener. Construction registers the layout listener at once,
 * so every global layout runs updateKeyboardState. That method subtracts the visible frame, the
 * status bar and any navigation bar from the root view height. setKeyboardListener supplies the
 * receiver of the shown flag and height, and detachLayoutListener removes the registration. The
 * companion estimates the navigation bar as the gap between the real and usable display sizes.
 */
package com.zoho.desksdkui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

/******************************************************************************
 *
 * Object to start works when keyboard show / hide
 *
 * ****************************************************************************/
class ZDAndroidFullScreenAdjust(private val activity: Activity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardListener: OnkeyboardFocusChangeListener? = null
    /**
     * Last visible frame height and content height seen, both -1 before the first layout pass.
     */
    private var previousHeightDiffrence = -1
    private var previousHeightContent = -1
    /**
     * First child of android.R.id.content, so the activity must already have its content view set;
     * a null child fails this non-null property at construction.
     */
    private val contentView: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * The cast fails unless the content child carries FrameLayout.LayoutParams.
     */
    private val contentLayoutParams: FrameLayout.LayoutParams=contentView.layoutParams as FrameLayout.LayoutParams
    private val heightDiffrence: Int
        get() {
            val frame = Rect()
            contentView.getWindowVisibleDisplayFrame(frame)
            // Height of the visible display frame: a frame from top 80 to bottom 1680 yields 1600.
            return frame.bottom - frame.top
        }

    private fun updateKeyboardState() {
        val visibleHeight = heightDiffrence
        // Passes where neither the visible height nor the content height has changed return early,
        // so the requestLayout below does not keep re-reporting.
        if (visibleHeight == previousHeightDiffrence && previousHeightContent == contentLayoutParams.height) {
            return
        }
        val rootHeight = contentView.rootView.height
        var statusBarHeight = SystemBarUtils.getStatusBarHeight(activity.application)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // When a display cutout is present, the status bar height is left out of the sum.
            if(contentView.rootView.rootWindowInsets?.displayCutout != null)  {
                statusBarHeight = 0
            }
        }
        val navigationBarSize = getNavigationBarSize(activity.application)
        // Example: root 2000, navigation bar shown at 120, visible 1100 and status bar 80 give
        // 2000 - 1300 = 700, which exceeds 500, so the keyboard is reported shown with 700.
        val heightDifference = rootHeight - ((if (SystemBarUtils.hasNavigationBar(activity.application)) navigationBarSize.y else 0) + visibleHeight + statusBarHeight)
        // The keyboard counts as shown when it covers more than a quarter of the root view
        if (heightDifference > rootHeight / 4) {
            keyboardListener?.onKeyboardChanged(true, heightDifference)
        } else {
            keyboardListener?.onKeyboardChanged(false, heightDifference)
        }
        contentView.requestLayout()
        previousHeightDiffrence = visibleHeight
        previousHeightContent = contentLayoutParams.height
    }

    override fun onGlobalLayout() {
        updateKeyboardState()
    }

    interface OnkeyboardFocusChangeListener {
        /**
         * The returned Boolean is ignored by updateKeyboardState.
         */
        fun onKeyboardChanged(hasFocus: Boolean, keyboardheight: Int):Boolean
    }

    fun detachLayoutListener() {
        // Undoes the registration made in init; any exception is printed and swallowed.
        try {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setKeyboardListener(listener: OnkeyboardFocusChangeListener) {
        keyboardListener = listener
    }

    companion object ScreenSizeHelper {
        private fun getDisplaySize(application: Application): Point {
            val windowManager = application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            return point
        }

        private fun getRealDisplaySize(application: Application): Point {
            val windowManager = application.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            return point
        }

        /**
         * Example: a usable size of 1080x2200 and a real size of 1080x2340 give (0, 140); if the
         * usable height exceeds the real one, the result is (0, 0).
         */
        fun getNavigationBarSize(application: Application): Point {
            val displaySize = getDisplaySize(application)
            val realDisplaySize = getRealDisplaySize(application)
            return if (displaySize.y <= realDisplaySize.y) Point(
                realDisplaySize.x - displaySize.x,
                realDisplaySize.y - displaySize.y
            ) else Point()
        }

    }
}
