/*
 * Pairs a cached value with the time that CacheManager uses as its expiry.
 */
package app.holder

class ValueHolder {

    var value: Any? = null

    var time: Long = 0
}
