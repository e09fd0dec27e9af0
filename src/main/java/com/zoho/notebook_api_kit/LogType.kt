package com.zoho.notebook_api_kit

/** How much of the HTTP traffic the client logs. */
enum class LogType {
    ALL, INFO
}
