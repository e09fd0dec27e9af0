/*
 * Maps module keys to ValueHolder entries in access order, so every read or write moves a key to
 * the end. Once size exceeds maxSize, the least recently used entry is evicted; create lowers
 * sizes above 500 to 500.
 */
package app.holder

class LruCache2 : LinkedHashMap<String, ValueHolder> {

    private val maxSize : Int

    constructor(maxSize: Int) : super(maxSize, /*load factor*/0.75f, /*access order*/true) {
        this.maxSize = maxSize
    }

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, ValueHolder>?): Boolean {
        return size > maxSize
    }

    companion object {
        fun create(maxSize: Int = defaultCacheSize): LruCache2 {
            return LruCache2(if (maxSize > defaultCacheSize) defaultCacheSize else maxSize)
        }

        private const val defaultCacheSize = 500

    }
}
