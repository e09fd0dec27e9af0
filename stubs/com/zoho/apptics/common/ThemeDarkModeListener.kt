package com.zoho.apptics.common

/** Stand-in (analytics SDK, outside code): told when the SDK screens' dark mode changes. */
interface ThemeDarkModeListener {
    fun onDarkModeChanged(darkMode: Boolean)
}
