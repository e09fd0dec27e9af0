/*
 * Three mutable durations exposed to Java as static fields; each starts at zero.
 */
package com.zoho.sheet.android.zscomponents.animation

import kotlin.jvm.JvmField

object AnimationConstants {
    @JvmField
    var shortAnimTime: Int = 0

    @JvmField
    var mediumAnimTime: Int = 0

    @JvmField
    var longAnimTime: Int = 0
}
