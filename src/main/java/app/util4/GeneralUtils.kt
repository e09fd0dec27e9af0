/*
 * Small top-level helpers: null-defaulting Boolean and Number extensions, a bounds-checked index
 * lookup, a URL base extractor, a stream copier, an email check and a domain comparison against
 * DomainConfig.
 */
package app.util4

import android.util.Patterns
import deskconfig.DomainConfig
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

/**
 * Returns at the first match without testing the rest; an empty iterable gives false.
 */
fun <T> Iterable<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    this.forEach { if (predicate(it)) return true }
    return false
}
/**
 * Keeps only the protocol and host, dropping any port and path; any exception yields an empty
 * string.
 */
fun extractBaseUrl(urlAddress: String): String {
    return try {
        val url = URL(urlAddress)
        "${url.protocol}://${url.host}"
    } catch (e: Exception) {
        ""
    }
}
/**
 * A negative index or one at or past size gives null instead of throwing.
 */
fun <T> ArrayList<T>.getOrNull(index: Int): T? {
    return if (index in 0 until this.size) {
        this[index]
    } else {
        null
    }
}
fun <T> Boolean?.ifElse(predicateIf: () -> T, predicateElse: () -> T): T {
    return if (this.orFalse()) predicateIf() else predicateElse()
}
/**
 * Compares against the configured domain with every "desk" replaced by "contacts".
 */
fun isContactsDomain(domain: String): Boolean {
    return domain == DomainConfig.getInstance().domain.replace("desk", "contacts")
}
/**
 * Returns the receiver unchanged, so calls can be chained.
 */
fun Boolean?.runIfTrue(predicate: () -> Unit): Boolean? {
    if (this?: false) predicate()
    return this
}
fun Boolean?.orFalse(): Boolean {
    return this ?: false
}
fun Boolean?.orTrue(): Boolean {
    return this ?: true
}
fun Number?.orZero(): Number {
    return this ?: try {
        0
    } catch (e: ClassCastException) {
        throw ClassCastException("This object type is not a Number")
    }
}
/**
 * Closes both streams when done, copying in 4 KiB chunks until read returns -1.
 */
fun OutputStream.copyStream(inputStream: InputStream) {
    this.use { output ->
        inputStream.use { input ->
            val buffer = ByteArray(4 * 1024)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
            output.flush()
        }
    }
}
fun String?.isValidEmail(): Boolean {
    return !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
