package com.zoho.searchsdk.fragments.callout

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** Works a Compose sheet through its semantics, as an accessibility service would (the build has no Compose ui-test). */
object ComposeTaps {

    private fun nodes(root: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view.semanticsOwner.getAllSemanticsNodes(true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Types into the index-th text field. */
    @JvmStatic
    fun type(root: View, field: Int, text: String) {
        val fields = nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Taps the clickable node that shows this label. */
    @JvmStatic
    fun tap(root: View, label: String) {
        if (!tapFirst(root) { it.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }) throw NoSuchElementException(label)
    }

    /** Taps the clickable node that an image-only control describes so (its content description); false: it does not show yet. */
    @JvmStatic
    fun tapDescribed(root: View, description: String): Boolean =
        tapFirst(root) { it.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }

    /** Taps the first clickable node whose semantics match; false: none shows yet. */
    private fun tapFirst(root: View, matches: (SemanticsConfiguration) -> Boolean): Boolean {
        val node = nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && matches(it.config) } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
}
