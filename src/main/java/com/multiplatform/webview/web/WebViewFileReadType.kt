/*
 * Names the two sources local files can be read from: assets, Compose resources.
 */
package com.multiplatform.webview.web

public enum class WebViewFileReadType {
    ASSET_RESOURCES, COMPOSE_RESOURCE_FILES
}
