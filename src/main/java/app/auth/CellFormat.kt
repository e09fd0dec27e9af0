package app.auth

/**
 * The places a root check looks: directories where an su or magisk binary is found on rooted
 * devices, and mount points that are read-only unless the system was modified. Each call gives a
 * fresh list, which the caller may extend.
 */
object CellFormat {

    fun getBinarySearchPaths(): MutableList<String> = mutableListOf(
        "/data/local/",
        "/data/local/bin/",
        "/data/local/xbin/",
        "/sbin/",
        "/su/bin/",
        "/system/bin/",
        "/system/bin/.ext/",
        "/system/bin/failsafe/",
        "/system/sd/xbin/",
        "/system/usr/we-need-root/",
        "/system/xbin/",
        "/cache/",
        "/data/",
        "/dev/"
    )

    fun getProtectedMountPaths(): MutableList<String> = mutableListOf(
        "/system",
        "/system/bin",
        "/system/sbin",
        "/system/xbin",
        "/vendor/bin",
        "/sbin",
        "/etc"
    )
}
