/*
 * Small extension helpers for views, text, JSON, LiveData, stacks of side bar sections and device
 * detection. They share no state of their own; getCachedImage reads the image cache held by the
 * SpreadsheetHolder singleton, keyed by the receiver string.
 */
package com.zoho.sheet.android.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.reader.data.SpreadsheetHolder
import com.zoho.sheet.android.reader.feature.compose.ZSSideBarContainerState

import java.util.Stack

import org.json.JSONObject

fun String.getCachedImage(): Bitmap? {
    return SpreadsheetHolder.getInstance().cachedImages.get(this)
}

fun JSONObject.has(value: Int): Boolean {
    return this.has(value.toString())
}

fun View.fillColor(context: Context, color: Int) {
    this.setBackgroundColor(ContextCompat.getColor(context, color))
}

fun IntToString(value: Int): String {
    return value.toString()
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun TextView.text(): String {
    return text.toString()
}

fun TextView.textColor(context: Context, color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun String.toSpannedText(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Returns null for both a null stack and an empty one, so callers need not check either case
 * before peeking at the top.
 */
fun <T> Stack<T>?.lastElementOrNull(): T? {
    return if (this.isNullOrEmpty()) null else lastElement()
}

/**
 * On the main thread the value is set at once and observers see it before this returns; from any
 * other thread it is posted to the main thread, where LiveData keeps only the last of several
 * posts made before delivery.
 */
fun <T> MutableLiveData<T>.postValueT(value: T?) {
    if (Looper.getMainLooper().thread === Thread.currentThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

/**
 * Copies currentStack into the receiver, drops the first copy of item and pushes item on top, so
 * it ends up last; for example an empty receiver, currentStack [A, B] and item A give [B, A]. A
 * null receiver makes this do nothing.
 */
fun Stack<ZSSideBarContainerState.ZSSideBarSection>?.pushValue(
    item: ZSSideBarContainerState.ZSSideBarSection,
    currentStack: Stack<ZSSideBarContainerState.ZSSideBarSection>?
) {
    currentStack?.let { this?.addAll(it) }
    this?.remove(item)
    this?.add(item)
}

/**
 * Copies currentStack into the receiver, then removes only the first copy of item if there is one.
 */
fun Stack<ZSSideBarContainerState.ZSSideBarSection>?.removeValue(
    item: ZSSideBarContainerState.ZSSideBarSection,
    currentStack: Stack<ZSSideBarContainerState.ZSSideBarSection>?
) {
    currentStack?.let { this?.addAll(it) }
    if (this?.contains(item) == true) this?.remove(item)
}

/**
 * True only when the whole device name matches the pattern and the configuration reports a
 * keyboard other than KEYBOARD_NOKEYS that is marked as hidden; every other case gives false.
 */
val Context.isChromebookMode: Boolean
    get() {
        Build.DEVICE?.let {
            if (it.matches(Regex(".+_cheets|cheets_.+")))
                if (resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS && resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES)
                    return true
        }
        return false
    }
