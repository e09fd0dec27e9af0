/*
 * Every logging method here has an empty body, so its calls have no effect.
 */
package com.zoho.sheet.android.utils

object ZSLogger {

    @JvmStatic
    fun LOGV(tag: String?, msg: String?) {}

    @JvmStatic
    fun LOGD(tag: String?, msg: String?) {}

    fun LOGI(tag: String?, msg: String?) {}

    fun LOGW(tag: String?, msg: String?) {}

    @JvmStatic
    fun LOGE(tag: String?, msg: String?) {}
}
