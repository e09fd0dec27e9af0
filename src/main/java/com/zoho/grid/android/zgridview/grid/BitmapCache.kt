/*
 * Declares a cache of TileInfo entries keyed by string, with whole-map snapshot and restore,
 * per-key touch and remove, eviction, and access to a current Bitmap.
 */
package com.zoho.grid.android.zgridview.grid

import android.graphics.Bitmap
import app.grid2.TileInfo
import java.util.LinkedHashMap

interface BitmapCache {
    fun restore(tempMapCopy: LinkedHashMap<String, TileInfo>)
    fun put(key: String, value: TileInfo)
    fun snapshot(): LinkedHashMap<String, TileInfo>
    fun clear()
    fun containsKey(key: String): Boolean
    fun evict()
    fun release()
    fun get(key: String): TileInfo?
    fun currentBitmap(): Bitmap?
    fun recycle()
    fun remove(key: String)
    fun touch(key: String)
}
