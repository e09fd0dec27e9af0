/*
 * Keeps bitmaps in an in-memory least-recently-used cache keyed by filename; getBitmap returns
 * null on a miss or after eviction or removal.
 */
package com.zoho.sheet.android.graphite

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache

class MediaStoreCache(context: Context) {
    var context: Context
    var lruCache: LruCache<String, Bitmap>

    init {
        this.context = context
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Use a quarter of the app's memory class for the bitmap cache
        val maxMemory = 1024 * 1024 * manager.memoryClass / 4


        lruCache = object : LruCache<String, Bitmap>(maxMemory) {
            override fun sizeOf(key: String?, value: Bitmap): Int {
                // Counting bytes matches the byte-based limit: a 256 MB memory class gives
                // 268435456 / 4 = 67108864 bytes before the oldest entries are evicted.
                return value.byteCount
            }
        }
    }
    fun getBitmap(filename:String):Bitmap?
    {
        return lruCache.get(filename)
    }
    fun removeFromCache(filename:String)
    {
        lruCache.remove(filename)
    }
    fun store(filename:String, bitmap:Bitmap )
    {
        lruCache.put(filename, bitmap)
    }
}
