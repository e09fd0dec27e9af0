/*
 * Shows a centred dialog with an image, a title and two text lines, and a close icon that
 * dismisses it. newInstance puts the values into plain fields, and onViewCreated copies those
 * fields into the layout's views. onResume stretches the window to full width. Because the fields
 * are never saved, onCreate closes the dialog whenever it is restored from saved state.
 */
package com.zoho.zohoone.dashboard.whatsNewBanner

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zoho.zohoone.R

class WhatsNewFragment : DialogFragment() {

    var whatsNewTitle: String? = null
    var whatsNewContent1: String? = null
    var whatsNewContent2: String? = null
    /**
     * Held only in memory, not in fragment arguments.
     */
    var drawable: Drawable? = null

    companion object {
        @JvmStatic
        fun newInstance(drawable: Drawable, title: String?, content1: String?, content2: String?): WhatsNewFragment {
            return WhatsNewFragment().apply {
                this.drawable = drawable
                this.whatsNewTitle = title
                this.whatsNewContent1 = content1
                this.whatsNewContent2 = content2
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates the dialog (e.g. on rotation) through the default constructor, without
        // the image and texts newInstance set, so the recreated dialog closes instead of showing empty.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_new, container, false)
    }

    /**
     * Reapplied on every resume, before super runs: full width, with height wrapped to the
     * content.
     */
    override fun onResume() {
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent window background removes the default dialog backdrop, so only the
        // inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val imageView: ImageView = view.findViewById(R.id.iv_whats_new)
        val tvTitle = view.findViewById<TextView>(R.id.tv_whats_new_title)
        val tvContent1 = view.findViewById<TextView>(R.id.tv_whats_new_content_1)
        val tvContent2 = view.findViewById<TextView>(R.id.tv_whats_new_content_2)

        // If the fields are null, as after a bare constructor call, the image and texts are simply
        // left empty rather than failing.
        imageView.setImageDrawable(drawable)
        tvTitle.text = whatsNewTitle
        tvContent1.text = whatsNewContent1
        tvContent2.text = whatsNewContent2

        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        dialog?.window?.setGravity(Gravity.CENTER)
    }
}
