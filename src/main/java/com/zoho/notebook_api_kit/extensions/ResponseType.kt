package com.zoho.notebook_api_kit.extensions

/** How a response body is read: as plain text or decoded from JSON. */
enum class ResponseType {
    STRING, JSON
}
