/*
 * Caches grid tiles by string key in an Android LruCache whose budget counts kilobytes of tile
 * bitmap. When a tile leaves for space, or when recycle empties the cache, its bitmap joins a pool
 * that currentBitmap drains one at a time. A separate key set is kept apart from the tiles by
 * touch, remove, containsKey and clear.
 */
package app.grid2

import android.graphics.Bitmap
import android.util.LruCache
import app.diagnostics.clearBitmap
import app.diagnostics.Tracer
import com.zoho.grid.android.zgridview.grid.BitmapCache

class GridBitmapCache(private val maxSize: Int) : BitmapCache {

    private var lruCache: LruCache<String, TileInfo>
    private val reusableBitmaps: HashSet<Bitmap> = hashSetOf()
    private var tempMapCopy: LinkedHashMap<String, TileInfo> = LinkedHashMap()
    /**
     * Keys are added by touch, removed by remove, checked by containsKey and cleared by clear.
     */
    private val lockedKeys = HashSet<String>()
    init {
        // Initialize the LruCache subclass and assign to lruCache
        lruCache = BitmapLruCache(maxSize)
    }
    @Synchronized
    override fun restore(tempCopy: LinkedHashMap<String, TileInfo>) {
        tempCopy.forEach { (k, v) ->
            put(k, v)
        }
    }

    /**
     * Replacing an existing key does not pool the old bitmap, since entryRemoved pools only on
     * eviction.
     */
    override fun put(key: String, tileInfo: TileInfo) {
        lruCache.put(key, tileInfo)
    }

    @Synchronized
    override fun snapshot(): LinkedHashMap<String, TileInfo> {
         return tempMapCopy
    }
    @Synchronized
    override fun clear() {
        lockedKeys.clear()
    }

    override fun containsKey(key: String): Boolean {
        return lockedKeys.contains(key)
    }
    @Synchronized
    override fun evict() {
        tempMapCopy.clear()
    }
    override fun release() {
        reusableBitmaps.clear()
    }

    override fun get(key: String): TileInfo? {
        return lruCache.get(key)
    }
    /**
     * Takes whichever pooled bitmap the iterator yields first and removes it, so no bitmap is
     * handed out twice; null when the pool is empty.
     */
    @Synchronized
    override fun currentBitmap(): Bitmap? {
        val bitmap = if (!isPoolEmpty()) {
            val iterator = reusableBitmaps.iterator()
            if (iterator.hasNext()) {
                val bitmap = iterator.next()
                iterator.remove()
                bitmap.clearBitmap()
                bitmap
            } else {
                null
            }
        } else {
            null
        }
        return bitmap
    }

    override fun recycle() {
        Tracer.log("GridViewLayout:DrawCall", "clearall")
        // evictAll reports each entry as evicted, so every cached bitmap moves to the pool.
        lruCache.evictAll()
    }

    override fun remove(key: String) {
        lockedKeys.remove(key)
    }

    override fun touch(key: String) {
        lockedKeys.add(key)
    }

    fun isPoolEmpty() = reusableBitmaps.size == 0

    // Subclass of LruCache to handle bitmap size calculations (in kilobytes)
    private inner class BitmapLruCache(maxSize: Int) : LruCache<String, TileInfo>(maxSize) {
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: TileInfo?, newValue: TileInfo?) {
            // Evicted tiles hand their bitmap to the pool so currentBitmap can reuse it.
            if (evicted) {
                // Locks the outer instance, the same lock currentBitmap holds while taking from
                // this set.
                oldValue?.bitmap?.let { synchronized(this@GridBitmapCache) { reusableBitmaps.add(it) } }
            }
        }

        override fun sizeOf(key: String, tileInfo: TileInfo?): Int {
            // Integer division: a 256x256 ARGB_8888 bitmap (262144 bytes) counts 256; under 1024
            // bytes or no bitmap counts 0.
            return tileInfo?.bitmap?.byteCount?.div(1024) ?: 0
        }
    }

}
