package com.zoho.apptics.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

/**
 * Stand-in (analytics SDK core, outside code): a context whose resources use the locale set
 * through AppticsSettings.setLocale, or the context's own when none is set.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): ContextWrapper {
            val locale = AppticsModule.locale ?: return LocaleContextWrapper(context)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
