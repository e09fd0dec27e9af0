/*
 * Turns form fields into multipart body parts. buildFormParts runs the builder block, then
 * createParts maps each field to a text or binary part that carries a form-data
 * Content-Disposition header and the field's own headers.
 */
package app.multipart

import bytes.copySource
import bytes.remainingSize
import bytes.toSource
import content.BodyPart
import http.ContentHeaders
import http.HeadersBuilder
import http.quote
import kotlinx.io.Source

/**
 * Builds a multipart/form-data body out of the [block] content.
 */
internal inline fun buildFormParts(block: FormBuilder.() -> Unit): List<BodyPart> {
    val formBuilder = FormBuilder()
    formBuilder.block()
    return createParts(*formBuilder.parts().toTypedArray())
}

internal fun createParts(vararg parts: UiState): List<BodyPart> {
    return parts.map { (key, value, h) ->
        val headers = HeadersBuilder()

        headers[ContentHeaders.ContentDisposition] = "form-data; name=${key.quote()}"
        headers.appendAll(h)

        // Scalars become text through toString, so 42 is sent as "42" and true as "true". Null or
        // any other type falls through to error and throws.
        when (value) {
            is String -> BodyPart.Text(value, {}, headers.build())

            is Number -> BodyPart.Text(
                value.toString(),
                {},
                headers.build())

            is Boolean -> BodyPart.Text(
                value.toString(),
                {},
                headers.build())

            is ByteArray -> {
                headers[ContentHeaders.ContentLength] = value.size.toString()
                BodyPart.Binary({ value.toSource() }, {}, headers.build())
            }

            is Source -> {
                headers[ContentHeaders.ContentLength] = value.remainingSize().toString()
                // Each read takes a fresh copy of the source, and disposing the part closes the
                // original.
                BodyPart.Binary({ value.copySource() }, { value.close() }, headers.build())
            }

            else -> error("Unknown form content type: $value")
        }
    }
}
