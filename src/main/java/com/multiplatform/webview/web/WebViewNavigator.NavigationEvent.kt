/*
 * Declares a module-internal sealed interface whose subtypes must sit in this package.
 */
package com.multiplatform.webview.web

internal sealed interface NavigationEvent
