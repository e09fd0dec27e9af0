/*
 * True only when the reported OS name is exactly "iOS", case included.
 */
package app.ui

fun isIos(): Boolean {
    return PlatformInfo.getOsName() == "iOS"
}
