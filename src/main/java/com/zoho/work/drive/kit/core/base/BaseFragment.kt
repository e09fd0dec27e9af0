/*
 * Base fragment that binds a typed view model to the screen. On creation it subscribes to the view
 * model's showMessage stream and shows each value as a toast, and it offers a helper to dismiss
 * the soft keyboard.
 */
package com.zoho.work.drive.kit.core.base

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zoho.work.drive.kit.core.utils.PermissionHandler
import com.zoho.work.drive.kit.core.utils.Toasty

abstract class BaseFragment<V : BaseViewModel> : Fragment() {

    lateinit var viewModel : V
    lateinit var mPermissionHandler : PermissionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit and is read inside setupObservable, so a subclass must assign it
        // before calling super.onCreate or this throws.
        setupObservable()
        mPermissionHandler = PermissionHandler
    }

    private fun setupObservable() {
        viewModel.showMessage.observe(this) {
            // Int values are treated as string resource ids, Strings are shown as they are, and
            // any other type is ignored.
            when (it) {
                is Int -> showMessage(it)
                is String -> showMessage(it)
            }
        }
    }

    fun hideSoftKeyboard() {
        val imm : InputMethodManager = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if(activity?.currentFocus != null)
            imm.hideSoftInputFromWindow(activity?.currentFocus!!.windowToken, 0)
    }

    private fun showMessage(@StringRes resId: Int) {
        Toasty.show(resId, 0)
    }

    fun showMessage(message: String) {
        Toasty.show(message, 0)
    }
}
