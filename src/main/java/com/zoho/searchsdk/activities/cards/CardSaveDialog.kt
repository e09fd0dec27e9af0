/*
 * A bottom sheet for naming and describing a saved result card. It hands both texts to the host
 * activity through SaveSearchListener when Save is tapped. The host activity must implement that
 * interface, since onAttach casts it. onViewCreated sets up the views, forces the sheet fully
 * expanded once it is shown, and lets the name field keep its own touch scrolling. It then raises
 * the keyboard for the name field shortly afterwards.
 */
package com.zoho.searchsdk.activities.cards

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment
import com.zoho.searchsdk.view.ZOSTextView

class CardSaveDialog : ZOSBottomSheetDialogFragment() {
    private lateinit var saveSearchListener: SaveSearchListener
    private lateinit var name: EditText

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement SaveSearchListener, this cast throws when the
        // dialog attaches.
        saveSearchListener = activity as SaveSearchListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.searchsdk_cards_save_dialog, container, false)
        return view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cancel = view.findViewById<ZOSTextView>(R.id.cancel)
        val title = view.findViewById<ZOSTextView>(R.id.title)
        title.applyBoldCustomFont(context)
        title.setText(R.string.searchsdk_save_results_as_card)
        name = view.findViewById(R.id.name)
        // Focus goes to the name field first, so the delayed keyboard request at the end targets a
        // focused view.
        name.requestFocus()
        val description: EditText = view.findViewById(R.id.description)
        description.setMovementMethod(ScrollingMovementMethod())
        val save = view.findViewById<MaterialButton>(R.id.save_button)
        val footer = view.findViewById<LinearLayout>(R.id.footer_layout)
        val textInputLayout = view.findViewById<TextInputLayout>(R.id.textInputlayout)
        textInputLayout.setError(null)
        textInputLayout.setBoxStrokeColor(resources.getColor(R.color.searchsdk_cancel_text_color))
        // ADJUST_RESIZE shrinks the activity window so the keyboard does not cover the sheet's
        // fields.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // The expand code runs on show, once the bottom sheet container exists. It opens the sheet
        // at full height, and setSkipCollapsed(true) makes a swipe down hide the sheet instead of
        // stopping at a collapsed height.
        dialog?.let {
            it.setOnShowListener(DialogInterface.OnShowListener {
                val bottomSheetDialogLayout =
                    dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val behaviour = BottomSheetBehavior.from(bottomSheetDialogLayout)
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
                behaviour.setSkipCollapsed(true)
            })
        }

        name.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Asking the parent not to intercept keeps the sheet from taking the drag while
                // the finger is on the name field.
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_UP != 0 && event.actionMasked and MotionEvent.ACTION_UP != 0) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }
        })

        cancel.setOnClickListener { dismiss() }

        save.setOnClickListener {
            // Names that are empty or only whitespace are refused. For example, "   " trims to
            // length 0, so the error is shown and the dialog stays open. The stored name is the
            // untrimmed text.
            if (name.text.length > 0 && name.text.trim().length > 0) {
                saveSearchListener.onSearchSaved(name.text.toString(), description.text.toString())
                dismiss()
            } else {
                textInputLayout.error = getString(R.string.searchsdk_saved_search_error_empty_name)
                textInputLayout.setBoxStrokeColor(resources.getColor(R.color.searchsdk_cancel_text_color))
            }
        }
        // The keyboard is shown 200 ms later on this thread's looper, after the focus request
        // above. The activity may be gone by then, in which case the safe cast yields null and
        // nothing happens.
        val handler = Handler()
        handler.postDelayed({
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    interface SaveSearchListener {
        fun onSearchSaved(cardName: String, cardDescription: String)
    }
}
