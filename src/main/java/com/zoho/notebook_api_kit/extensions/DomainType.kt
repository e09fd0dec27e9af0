package com.zoho.notebook_api_kit.extensions

/** Which host a request goes to: the notes API, the download server or the contacts server. */
enum class DomainType {
    BASE, UDS, CONTACT
}
