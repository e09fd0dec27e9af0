/*
 * Blurs a whole bitmap with RenderScript's intrinsic Gaussian blur at the largest radius it
 * accepts, returning a new ARGB_8888 bitmap of the same size.
 */
package com.zoho.apptics.feedback.annotation

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

internal class IZAImageAnnotationActionImpl:IZAImageAnnotationAction{
    override fun blurRenderScript(
        context: Context,
        image: Bitmap?
    ): Bitmap {
        // A null image throws NullPointerException here.
        val width = image!!.width
        val height = image.height
        // Scaling to the same width and height gives a separate input copy, so the source bitmap
        // is never written to.
        val inputImage: Bitmap = Bitmap.createScaledBitmap(image, width, height, true)
        val outputImage: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val rsContext: RenderScript = RenderScript.create(context)
        val inAlloc: Allocation = Allocation.createFromBitmap(rsContext, inputImage)
        val outAlloc: Allocation = Allocation.createFromBitmap(rsContext, outputImage)

        val scriptIntrinsicBlur: ScriptIntrinsicBlur =
            ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext))
        scriptIntrinsicBlur.run {
            // 25 is the upper limit ScriptIntrinsicBlur accepts; a larger radius throws.
            setRadius(25f)
            setInput(inAlloc)
            forEach(outAlloc)
            // Copies the blurred pixels back into outputImage, the bitmap that is returned.
            outAlloc.copyTo(outputImage)
        }
        // Frees the native allocations, the script and the context; the returned bitmap stays
        // usable afterwards.
        inAlloc.destroy()
        outAlloc.destroy()
        scriptIntrinsicBlur.destroy()
        rsContext.destroy()
        return outputImage
    }
}
