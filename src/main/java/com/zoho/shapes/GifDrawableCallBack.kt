package com.zoho.shapes

/**
 * Handed with a GIF request of the shape views.
 */
interface GifDrawableCallBack
