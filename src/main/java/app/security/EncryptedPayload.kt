/*
 * Immutable value pairing a key string with an optional query.
 */
package app.security

data class EncryptedPayload(val key: String, val query: String?)
