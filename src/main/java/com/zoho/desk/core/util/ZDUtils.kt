/*
 * Small stateless helpers used across the SDK: null-tolerant Boolean and number fallbacks, list
 * joining, sorting and bounded access, the current time as text, stream copying and URL checks.
 * Only the contacts-URL check reads shared state, the singleton's base URL, so it depends on that
 * having been set.
 */
package com.zoho.desk.core.util

import android.util.Patterns
import com.zoho.desk.core.ZDeskSdk
import java.net.URL
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

///-------------------
/// ** Validate and Check **
///-------------------

fun String?. isValidEmail(): Boolean = !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Runs the block only for a non-null true and returns the receiver, so ifFalse can be chained
 * after it; null runs neither block.
 */
inline fun Boolean?.ifTrue(predicate: () -> Unit): Boolean? {
    if (this != null && this) {
        predicate()
    }
    return this
}

inline fun Boolean?.ifFalse(predicate: () -> Unit): Boolean? {
    if (this != null && this == false) {
        predicate()
    }
    return this
}

inline fun <T> Boolean?.ifElse(predicateIf: () -> T, predicateElse: () -> T): T {
    return if (this.orFalse()) {
        predicateIf()
    } else {
        predicateElse()
    }
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

/**
 * Null or unparseable text gives 0, e.g. "42" gives 42 and "4x" gives 0.
 */
fun String?.toLongOrZero(): Long {
    return (this?.toLongOrNull() as Number?).orZero().toLong()
}

@Suppress("UNCHECKED_CAST")
fun <T : Number> T?.orZero(): T {
    if (this != null) {
        return this
    }
    try {
        return 0 as T
    } catch (e: ClassCastException) {
        throw ClassCastException("This object type is not a Number")
    }
}


///-------------------
/// ** Strings **
///-------------------

fun <T, R> Iterable<T>.convertToString(transform: (T) -> R): String {
    // Joins the transformed items through the list's toString and strips the brackets, e.g. [1, 2]
    // with {it * 2} gives "2, 4"; an empty list gives an empty string.
    return ArrayList<R>().apply { this@convertToString.forEach { this.add(transform(it)) } }.toString().trim('[').trim(']')
}

/**
 * Sorts in place, so the list must be mutable at runtime.
 */
inline fun <T> Comparator<T>.sortList(list: List<T>) {
    Collections.sort(list, this)
}


fun getCurrentDateTime(pattern: String = "EEE, dd MMM yyyy HH:mm:ss Z"): String {
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    val currentCalendar = Calendar.getInstance()
    return dateFormat.format(currentCalendar.time)
}


///-------------------
/// ** Arrays **
///-------------------

fun <T> ArrayList<T>.checkAndAddAll(list: List<T>, predicate: (ArrayList<T>, T) -> Boolean) {
    list.forEach {
        if (predicate(this, it)) this.add(it)
    }
}


fun <T> ArrayList<T>.getItemOrNull(index: Int): T? {
    val _size = this.size
    return if (index < 0 || _size <= index) null else this[index]
}

fun <T> ArrayList<T>.getOrInsertItem(index: Int, defalutItem: T): T {
    val item = getItemOrNull(index)
    // A null item at a valid index also counts as missing, so the default is inserted there and
    // later items shift right; the index may be at most the size.
    return if(item != null) item else{
        this.add(index, defalutItem)
        defalutItem
    }
}

inline fun <T> Iterable<T>.containsIf(predicate: (T) -> Boolean): Boolean {
    for (element in this) {
        if (predicate(element)) {
            return true
        }
    }
    return false
}



///-------------------
/// ** Stream **
///-------------------
fun OutputStream.write(inputStream: InputStream){
    val buf = ByteArray(4096)
    // Copies in 4096-byte chunks until read returns -1, then flushes; use closes both streams,
    // even on failure.
    this.use { out ->
        inputStream.use {ins ->
            do {
                val numRead = ins.read(buf)
                if (numRead == -1) {
                    break
                }
                out.write(buf, 0, numRead)
            } while (true)
            out.flush()
        }
    }
}

///-------------------
/// ** Url **
///-------------------


fun getDomain(urlAddress: String): String{
    var domain = ""
    try {
        val url = URL(urlAddress)
        domain = url.protocol + "://" + url.host
    } catch (e: Exception) {
    }
    return domain
}

fun isZohoContactUrl(domain: String): Boolean{
   return domain == ZDeskSdk.getInstance().baseUrl.replace("desk", "contacts")
}
