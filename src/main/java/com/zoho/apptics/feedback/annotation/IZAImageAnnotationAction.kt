/*
 * Contract for blurring a bitmap, supplied to the annotation ViewModel.
 */
package com.zoho.apptics.feedback.annotation

import android.content.Context
import android.graphics.Bitmap

interface IZAImageAnnotationAction {
    fun blurRenderScript(context: Context, image: Bitmap?): Bitmap
}
