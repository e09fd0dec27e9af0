/*
 * Holds in-memory, time-limited data, keyed by org and module, and separately by org, department
 * and module. put and putForDepartment wrap data in a ValueHolder whose time is an absolute
 * expiry. They store it in an LruCache2 created on first use for that org or department. Expiry is
 * checked only when an entry is looked up: get and getForDepartment go through has and
 * hasForDepartment, which remove an expired entry before reporting it absent. The two maps meet
 * only in removeOrg, which drops an org's own cache and all of its department caches.
 */
package app.holder

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object CacheManager {

    private val orgCaches = HashMap<String, LruCache2>() // orgId to cache (modules)

    private val departmentCaches = HashMap<String, HashMap<String, LruCache2>>() // orgId to (departmentId to cache (modules))

    private fun createEntry(data: Any?, time: Long, timeUnit: TimeUnit): ValueHolder {
        // Durations over one day are capped at one day. For example, time=2 with DAYS is
        // 172,800,000 ms, over the 86,400,000 limit, so the entry expires at now+86,400,000;
        // time=30 with MINUTES stays at 1,800,000 ms.
        val limit = TimeUnit.DAYS.toMillis(1)

        val timeInMilli = timeUnit.toMillis(time)
        val exceedsLimit = timeInMilli > limit

        val requestedDuration = if (exceedsLimit) limit else time
        val requestedDurationUnit = if (exceedsLimit) TimeUnit.MILLISECONDS else timeUnit

        return ValueHolder().apply {
            value = data
            this.time = currentTimeMillis() + requestedDurationUnit.toMillis(requestedDuration)
        }
    }


    /**
     * timeInMillis is epoch milliseconds whatever the zone, so expiry times and this clock share
     * one base.
     */
    private fun currentTimeMillis() = Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis

    private fun isExpired(value: ValueHolder) = currentTimeMillis() > value.time

    fun get(orgId: String, module: String): Any? {
        return try {
            if (has(orgId, module)) {
                orgCaches[orgId]?.get(module)?.value
            } else null
        } catch (castException: ClassCastException) {
            // An entry of an unexpected type is treated as a cache miss.
            null
        }
    }

    fun getForDepartment(orgId: String, departmentId: String, module: String): Any? {
        return try {
            if (hasForDepartment(orgId, departmentId, module)) {
                departmentCaches[orgId]?.get(departmentId)?.get(module)?.value
            } else null
        } catch (castException: ClassCastException) {
            // An entry of an unexpected type is treated as a cache miss.
            null
        }
    }

    /**
     * Reading through the LruCache2 counts as an access and makes the entry most recently used. An
     * expired entry is removed and its holder nulled, so the check below reports false. put never
     * stores null, so a null value here only means expired.
     */
    fun has(orgId: String, module: String): Boolean {
        val value = orgCaches[orgId]?.get(module)
        return value?.let {
            if (isExpired(it)) {
                remove(orgId, module)
                it.value = null
            }
            it.value != null
        } ?: false
    }

    fun hasForDepartment(orgId: String, departmentId: String, module: String): Boolean {
        val value = departmentCaches[orgId]?.get(departmentId)?.get(module)
        return value?.let {
            if (isExpired(it)) {
                removeForDepartment(orgId, departmentId, module)
                it.value = null
            }
            it.value != null
        } ?: false
    }

    /**
     * Removing an org's last module calls removeOrg, which also discards that org's department
     * caches.
     */
    fun remove(orgId: String, module: String) {
        orgCaches[orgId]?.remove(module)
        orgCaches[orgId]?.let {
            if (it.isEmpty()) {
                removeOrg(orgId)
            }
        }
    }

    /**
     * When a department's last module goes, clearDepartment empties the map but leaves the empty
     * department entry in place.
     */
    fun removeForDepartment(orgId: String, departmentId: String, module: String) {
        departmentCaches[orgId]?.get(departmentId)?.remove(module)
        departmentCaches[orgId]?.get(departmentId)?.let {
            if (it.isEmpty()) {
                clearDepartment(orgId, departmentId)
            }
        }
    }

    fun clearDepartment(orgId: String, departmentId: String) {
        departmentCaches[orgId]?.get(departmentId)?.clear()
    }

    /** Drops every org's and department's entries, as on sign-out. */
    fun clear() {
        orgCaches.clear()
        departmentCaches.clear()
    }

    fun removeOrg(orgId: String) {
        orgCaches.remove(orgId)
        departmentCaches.remove(orgId)
    }

    /**
     * Replaces any entry for the module and restarts its expiry; the defaults keep it for one day.
     */
    fun put(orgId: String, module: String, data: Any, time: Long = TimeUnit.DAYS.toMillis(1), cachingTimeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
        val cache = orgCaches[orgId] ?: LruCache2.create()
        cache.put(module, createEntry(data, time, cachingTimeUnit))
        orgCaches[orgId] = cache
    }

    fun putForDepartment(orgId: String, departmentId: String, module: String, data: Any, time: Long = TimeUnit.DAYS.toMillis(1), cachingTimeUnit: TimeUnit = TimeUnit.MILLISECONDS) {
        val departmentIdCacheMap = departmentCaches[orgId] ?: HashMap()
        val cache = departmentIdCacheMap[departmentId] ?: LruCache2.create()
        cache.put(module, createEntry(data, time, cachingTimeUnit))
        departmentIdCacheMap[departmentId] = cache
        departmentCaches[orgId] = departmentIdCacheMap
    }
}
