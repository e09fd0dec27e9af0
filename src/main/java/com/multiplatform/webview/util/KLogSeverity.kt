/*
 * Orders six log severity levels, with Verbose lowest and Assert highest.
 */
package com.multiplatform.webview.util

public enum class KLogSeverity {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
