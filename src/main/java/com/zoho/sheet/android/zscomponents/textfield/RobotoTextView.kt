/*
 * Text view that loads a Roboto font file from assets and sets its text color from the enabled
 * state, the API level and the app's dark-mode preference. The XML constructor reads a typeface
 * attribute, turns it into an asset path and hands it to setFont. setFont falls back to the
 * "Roboto" font from SpreadsheetHolder if loading throws. Every call to setEnabled picks the color
 * again, and an optional listener is called after each layout pass.
 */
package com.zoho.sheet.android.zscomponents.textfield

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.utils.PreferencesUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

class RobotoTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        // The code constructor always uses the regular weight and sets no text color, unlike the
        // XML constructor.
        this.typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView)
        var textTypeface = ta.getString(R.styleable.RobotoTextView_typeface)
        // With no typeface attribute the name defaults to Regular, so the path becomes
        // fonts/Roboto-Regular.ttf; a value of Bold would give fonts/Roboto-Bold.ttf.
        if (textTypeface == null) textTypeface = "Regular"
        val fontFile = "fonts/Roboto-$textTypeface.ttf"
        // The string has already been copied out, so the typed array can be returned to the pool
        // before the font is loaded.
        ta.recycle()
        setFont(context, fontFile)
        default_color = currentTextColor
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PreferencesUtil.isInDarkMode(context)) {
                setTextColor(ContextCompat.getColor(context, R.color.zs_white_color))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.zs_black_text_color))
            }
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.zs_text_color))
        }
        // The colors set just above are the enabled ones; when the view starts disabled, this call
        // puts the disabled color over them.
        if (!isEnabled) setEnabled(false)
    }

    private var default_color: Int = 0
    /**
     * Read once from the view's context when the view is constructed; only setEnabled uses it, on
     * API levels above P.
     */
    private val text_disabled_color: Int = ContextCompat.getColor(getContext(), R.color.text_disabled)

    private fun setFont(context: Context, fontFileName: String) {
        // The layout editor preview returns before any asset access and keeps the typeface it
        // already had.
        if (this.isInEditMode) //to stop exception on editing project
            return
        try {
            val tf = Typeface.createFromAsset(context.assets, fontFileName)
            setTypeface(tf)
        } catch (e: Exception) {
            // A missing or unreadable asset lands here; the font is then taken from
            // SpreadsheetHolder instead.
            ZSLogger.LOGD(
                "RobotoTextView",
                "No font file in assert : setFont >> fontName: $fontFileName "
            )
            val spreadsheetHolder = SpreadsheetHolder.getInstance()
            val tftwo = spreadsheetHolder.getFont("Roboto");
            setTypeface(tftwo)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super has finished laying out the view, on every pass, even when changed is
        // false.
        layoutListener?.onLayout()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        ZSLogger.LOGD("ROBOTO", "setEnabled $enabled")
        // On P and below, the color depends on the app's own dark-mode preference, and a disabled
        // view gets a fixed ARGB literal instead of a resource color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (PreferencesUtil.isInDarkMode(context)) {
                setTextColor(   if (enabled) {
                    ContextCompat.getColor(context, R.color.fab_material_white)
                } else {
                    Color.parseColor("#61ffffff")
                })
            } else {
                setTextColor(   if (enabled) {
                    ContextCompat.getColor(context, R.color.black)
                } else {
                    Color.parseColor("#61000000")
                })
            }
        } else {
            // Above P, a single resource pair gives the enabled and the disabled color.
            setTextColor(   if (enabled) {
                ContextCompat.getColor(context, R.color.zs_text_color)
            } else {
                text_disabled_color
            })
        }
    }

    /**
     * Null means no callback is made from onLayout.
     */
    private var layoutListener: OnLayout? = null

    /**
     * Passing null removes the current listener.
     */
    fun setOnLayoutListener(listener: OnLayout?) {
        layoutListener = listener
    }

    interface OnLayout {
        fun onLayout()
    }


}
