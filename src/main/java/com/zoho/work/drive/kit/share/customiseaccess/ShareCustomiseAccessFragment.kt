/*
 * Shows the customise-access screen as Compose UI inside a fragment, passing a
 * ShareCustomiseAccessViewModel built from the fragment arguments to CustomizeAccessScreen within
 * CellFormat.Content. Both the back key and the screen's trailing callback leave by popping the
 * parent fragment manager's back stack.
 */
package com.zoho.work.drive.kit.share.customiseaccess

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zoho.work.drive.kit.core.utils.viewModelProviderFactoryOf
import app.lock.CellFormat

class ShareCustomiseAccessFragment: Fragment() {
    /**
     * Built lazily on first access; null arguments are replaced by an empty Bundle, so the
     * ViewModel never receives null.
     */
    private val viewModel: ShareCustomiseAccessViewModel by viewModels (factoryProducer = {
        viewModelProviderFactoryOf { ShareCustomiseAccessViewModel(arguments ?: Bundle()) }
    })
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pop this fragment when the back key is pressed
        val backKeyListener = View.OnKeyListener { _, keyCode, _ ->
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                this.parentFragmentManager.popBackStack()
                // Returning true consumes the key; any other key returns false and continues to
                // normal handling.
                true
            } else
                false
        }
        return ComposeView(requireContext()).apply {
            setOnKeyListener(backKeyListener)
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // False lets content lay out behind the system bars; skipped when no activity is
            // attached.
            activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
            setContent {
                CellFormat.Content {
                    CustomizeAccessScreen(viewModel) {
                        this@ShareCustomiseAccessFragment.parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
