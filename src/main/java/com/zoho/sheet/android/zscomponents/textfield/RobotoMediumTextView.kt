/*
 * Shows text in the platform's medium-weight sans-serif typeface. Both the code constructor and
 * the XML constructor apply it through setInbuilt, so every instance starts with that typeface,
 * whether it is built in code or inflated from a layout.
 */
package com.zoho.sheet.android.zscomponents.textfield

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.utils.ZSLogger

class RobotoMediumTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        setInbuilt()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setInbuilt()
    }

    private fun setFont(context: Context, fontFileName: String) {
        if (this.isInEditMode()) //to stop exception on editing project
            return
        //fontFileName - loads from assets
        try {
            val tf = Typeface.createFromAsset(context.assets, fontFileName)
            setTypeface(tf)
        } catch (e: Exception) {
            ZSLogger.LOGD(
                "RobotoMediumTextView",
                "No font file in assert : setFont >> fontName: $fontFileName "
            )
            val spreadsheetHolder = SpreadsheetHolder.getInstance()
            val tftwo = spreadsheetHolder.getFont("Roboto-Medium");
            setTypeface(tftwo)
        }
    }

    private fun setInbuilt() {
        // Resolves a system font family by name instead of opening an asset file, so nothing has
        // to be bundled for it. Typeface.create falls back to the default typeface when the family
        // is unknown rather than throwing.
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
