package com.zoho.quartz.ui.theme

/** Stand-in (screen-recording SDK, outside code): the recording screens' colours and mode. */
class ColorScheme(val primary: Int = 0, val background: Int = 0, val onBackground: Int = 0)

enum class UiMode { LIGHT, DARK, SYSTEM }

class QuartzTheme(val lightColorScheme: ColorScheme, val darkColorScheme: ColorScheme, val uiMode: UiMode)
