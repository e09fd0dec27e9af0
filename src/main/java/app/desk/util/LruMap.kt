/*
 * A map with a size cap that removes its least recently accessed entry once an insert pushes it
 * past the cap; create limits the cap to at most 500.
 */
package app.desk.util

class LruMap<K : Any, V : Any> private constructor(private val maxSize: Int) :
    LinkedHashMap<K, V>(maxSize, 0.75F, /* accessOrder */ true) {

    /**
     * With access order on, reads also move an entry to the end, so the eldest entry is the least
     * recently used one.
     */
    override fun removeEldestEntry(eldest: Map.Entry<K, V>?) = size > maxSize

    companion object {
        private const val MAX_SIZE = 500
        private const val DEFAULT_MAX_SIZE = 500

        fun <K : Any, V : Any> create(maxSize: Int = DEFAULT_MAX_SIZE): LruMap<K, V> {
            return LruMap(minOf(maxSize, MAX_SIZE))
        }
    }
}
