/*
 * Declares a member-less interface, usable only as a type in the bridge.
 */
package com.multiplatform.webview.jsbridge

public interface IJsMessageHandler
