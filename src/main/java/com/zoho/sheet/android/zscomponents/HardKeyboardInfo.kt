package com.zoho.sheet.android.zscomponents

// Data class to hold info
data class HardKeyboardInfo(val isConnected: Boolean)
