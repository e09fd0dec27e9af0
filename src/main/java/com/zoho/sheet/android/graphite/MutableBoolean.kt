package com.zoho.sheet.android.graphite

/** A boolean that an image request sets to true once the image is loaded. */
class MutableBoolean(var value: Boolean = false)
