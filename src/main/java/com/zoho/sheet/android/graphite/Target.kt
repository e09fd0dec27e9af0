/*
 * Abstract callback that receives a loaded value, possibly null, once loading finishes.
 */
package com.zoho.sheet.android.graphite

abstract class Target<Bitmap> {
    abstract fun onLoadFinished(bitmap: Bitmap?)
}
