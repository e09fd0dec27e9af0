/*
 * Base fragment that inflates its views with an optional theme style and keeps that style across
 * recreation. Setting a new style on an added fragment detaches and re-attaches it so its views
 * are rebuilt, and copies the value into the arguments. onCreate restores the style from saved
 * state, or else from the arguments, and onSaveInstanceState stores it. Subclasses inflate through
 * the protected onCreateView overload to get the themed inflater.
 */
package com.zoho.desksdkui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

abstract class ZDBaseFragment : Fragment() {
    companion object BaseFragmentCompanion {
        private const val STYLE = "style"
    }

    @StyleRes
    var style: Int? = null
        set(value) {

            // Assigning null skips the refresh but still clears the field.
            value?.let {
                if (field != value) {

                    if (isAdded) {
                        requireFragmentManager().beginTransaction()
                            .detach(this)
                            .commit()
                        requireFragmentManager().beginTransaction()
                            .attach(this)
                            .commit()
                    }
                    // Written only when arguments already exist; without arguments, the style
                    // survives only through saved state.
                    arguments?.putInt(STYLE, value)

                }

            }

            field = value
        }

    fun getLayoutInflaterWithTheme(): LayoutInflater {
        // Wraps the activity in the style's theme; with no style, the inflater is only cloned for
        // the fragment's context.
        return style?.let { layoutInflater.cloneInContext(androidx.appcompat.view.ContextThemeWrapper(requireActivity(), it)) }
            ?: layoutInflater.cloneInContext(requireContext())
    }

    protected fun onCreateView(@LayoutRes layoutRes: Int, inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean = false): View? =
        getLayoutInflaterWithTheme().inflate(layoutRes, root, attachToRoot)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated fragment takes back the style it saved, or the one its arguments hold.
        (savedInstanceState ?: arguments)?.takeIf { it.containsKey(STYLE) }?.let { style = it.getInt(STYLE) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        style?.let { outState.putInt(STYLE, it) }
    }
}
