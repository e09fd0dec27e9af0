/*
 * Holds a cached value together with the time it expires.
 */
package com.zoho.desk.caching

class ZDCacheData<T> {

    var expireTime: Long = 0
    var data: T? = null
}
