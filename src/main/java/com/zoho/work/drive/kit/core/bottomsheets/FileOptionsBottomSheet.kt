/*
 * A bottom sheet that lists options for either one file or one label and reports the tapped option
 * to a listener. onViewCreated reads the option list, the file and the label from the fragment
 * arguments. When a label is present, the header shows a tinted label icon and the label's name.
 * Otherwise it shows a thumbnail or file-type icon, the file name, and the file's label chips,
 * which are redrawn whenever the labels LiveData emits. binding must be set in onCreateView before
 * any header helper runs.
 */
package com.zoho.work.drive.kit.core.bottomsheets

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import labels.ComputePaneZeroArea
import com.bumptech.glide.Glide
import com.zoho.work.drive.kit.core.R
import com.zoho.work.drive.kit.core.bottomsheets.adapter.PropertiesOptionsAdapter
import com.zoho.work.drive.kit.core.data.model.BottomSheet
import com.zoho.work.drive.kit.core.helper.ApiSdkHelper
import com.zoho.work.drive.kit.core.ui.resources.databinding.BottomSheetListViewBinding
import com.zoho.work.drive.kit.core.utils.ImageUtils1
import com.zoho.work.drive.kit.core.utils.fileThumbUrl
import com.zoho.work.drive.kit.core.utils.imageDrawableResource
import com.zoho.work.drive.kit.core.utils.isImageFile
import com.zoho.work.drive.kit.core.widgets.RoundedBottomSheetDialogFragment
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.data.model.Label
import drawables.DrawableTint
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FileOptionsBottomSheet : RoundedBottomSheetDialogFragment {

    /**
     * Set only by the second constructor; with the no-arg constructor it stays null, so a tapped
     * option just dismisses the sheet.
     */
    private var mListener: FileOptionsBottomSheetListener? = null
    private var file: FileInfo? = null
    private var label: Label? = null
    internal lateinit var binding : BottomSheetListViewBinding
    constructor() : super()
    constructor(mListener: FileOptionsBottomSheetListener) {
        this.mListener = mListener
    }

    /**
     * Image files first fetch OAuth credentials in a coroutine tied to the fragment's lifecycle.
     * With credentials, the thumbnail is loaded with the token and its headers at 50 by 50.
     * Without them, or for non-image files, Glide loads the file-type drawable at the same size.
     */
    private fun setFileTypeIcon(file : FileInfo){
        // Skips everything when the fragment is not attached, since requireContext would throw.
        if(isAdded){
            val isImageFile = file.isImageFile()
            if(isImageFile){
                lifecycleScope.launch {
                    val oAuthResource = ApiSdkHelper.getOAuthToken(file.resourceId)
                    if(oAuthResource.hasCredentials()){
                        val thumbUrl = file.fileThumbUrl(3)
                        ImageUtils1.setImagePreviewWithOverRide(
                            thumbUrl,
                            binding.bottomSheetHeaderImageType,
                            oAuthResource.getOAuthToken(),
                            oAuthResource.getIamHashMap(),
                            10,
                            50,
                            50,
                            requireContext()
                        )
                    }else{
                        Glide.with(requireContext()).load(file.imageDrawableResource()).dontAnimate().dontTransform().override(50,50).into(binding.bottomSheetHeaderImageType)
                    }
                }
            }else{
                Glide.with(requireContext()).load(file.imageDrawableResource()).dontAnimate().dontTransform().override(50,50).into(binding.bottomSheetHeaderImageType)
            }
        }
    }

    private fun setLabelIcon(label: Label){
        if(isAdded){
            binding.bottomSheetHeaderImageType.setImageResource(R.drawable.wd_new_ic_label)
            // Colors may arrive without a leading '#', e.g. "ff0000" becomes "#ff0000" before
            // parsing; the tint is applied to the label drawable set just above.
            label.labelAttributes?.color?.let {color ->
                val colorVal = if(!color.startsWith("#")) "#$color" else color
                DrawableTint.setTint(
                    DrawableTint.wrap(binding.bottomSheetHeaderImageType.drawable),
                    Color.parseColor(colorVal)
                )
            }
        }
    }
    /**
     * Rebuilds the chip row from the current file's own labels. With no file or no labels, the row
     * is cleared and hidden. The lint suppression covers the touch listener that stops the
     * auto-scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun setLabelsToHeader(labelsListFromDB: List<Label>) {
        if(file?.fileAttributes?.fileLabel.isNullOrEmpty()){
            binding.bottomSheetHeaderLabelContainer.removeAllViews()
            binding.bottomSheetHeaderLabelContainer.visibility = View.GONE
        }else{
            val labelsList = file?.fileAttributes?.fileLabel ?: mutableListOf()
            binding.bottomSheetHeaderLabelContainer.visibility = View.VISIBLE
            binding.bottomSheetHeaderLabelContainer.removeAllViews()
            // One inflated chip per label, each with a tinted color dot and a small 10sp name.
            for (fileLabel in labelsList) {
                val labelView = LayoutInflater.from(context).inflate(R.layout.wd_include_labels_chips, null)
                val labelColorSymbol = labelView.findViewById<View>(R.id.label_icon_view)
                val labelNameTextView = labelView.findViewById<View>(R.id.name) as TextView
                // A null color falls back to black; otherwise a '#' is added when missing, e.g.
                // "00aaff" becomes "#00aaff".
                val labelColor = fileLabel.fileLabelColor.let {
                    if (it != null) {
                        if (it.startsWith("#")) it else "#$it"
                    } else {
                        "#000000"
                    }
                }
                val labelColorSymbolDrawable = DrawableTint.wrap(labelColorSymbol.background)
                DrawableTint.setTint(labelColorSymbolDrawable, Color.parseColor(labelColor))
                // The name is padded with spaces on both sides; a null name gives a chip with only
                // spaces.
                labelNameTextView.text = " ${fileLabel.fileLabelName?:""}  "
                labelNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                labelNameTextView.visibility = View.VISIBLE
                binding.bottomSheetHeaderLabelContainer.addView(labelView)
            }
            // Slowly scrolls the header horizontally over 5000 ms, toward an X offset equal to the
            // scroll view's own width in pixels, so chips past the edge come into view.
            val animator = ObjectAnimator.ofInt(
                binding.headerScrollview, "scrollX",
                binding.headerScrollview.getWidth()
            ).setDuration(5000)
            animator.start()
            // A touch-down cancels the animation so it does not fight a manual drag; returning
            // false leaves the touch to the scroll view.
            binding.headerScrollview.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> animator.cancel()
                }
                false
            }
        }


    }
    /**
     * Uses the fragment as the lifecycle owner, so updates stop when it is destroyed. Each
     * emission rebuilds the chip row. Registration is skipped when there is no context, and it
     * happens only in file mode.
     */
    private fun setupObservers() {
        context?.let {
            val labelsLiveData = ComputePaneZeroArea.labelsLiveData()
            labelsLiveData.observe(this, Observer { data->
                setLabelsToHeader(data)
            })
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with data binding; the lateinit binding must exist before any helper touches
        // the views.
        binding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet_list_view,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list may be null when the argument is missing; it is passed unchanged to submitList.
        val bottomSheetModelList = arguments?.getParcelableArrayList<BottomSheet>("bottomSheetModelList")
        if(arguments?.containsKey("file_info_object") == true){
            file = arguments?.getParcelable("file_info_object")
        }
        // Label mode takes precedence: if both a label and a file are given, the label header is
        // shown.
        label = arguments?.getParcelable("label")
        if(label != null){
            binding.bottomsheetHeader.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
            binding.paddingView.visibility = View.VISIBLE
            label?.let {
                setLabelIcon(it)
            }
            binding.bottomSheetHeaderText.text = label?.labelAttributes?.name
        }else{
            binding.bottomsheetHeader.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            binding.paddingView.visibility = View.GONE
            file?.let {
                setFileTypeIcon(it)
            }
            binding.bottomSheetHeaderText.text = file?.fileAttributes?.name
            setupObservers()
        }
        // In label mode the listener gets a null file. In file mode it is called only when a file
        // exists. The sheet is dismissed after every tap either way.
        val adapter = PropertiesOptionsAdapter{bottomSheetModel, _ ->
            if(label != null){
                mListener?.onOptionSelected(bottomSheetModel,null)
            }else{
                file?.let {
                    mListener?.onOptionSelected(bottomSheetModel,it)
                }
            }
            dismiss()
        }
        binding.bottomSheetRecyclerView.adapter = adapter
        adapter.submitList(bottomSheetModelList)
    }

    /**
     * Implemented by the host to receive the chosen option; the file argument is null for label
     * options.
     */
    interface FileOptionsBottomSheetListener {
        fun onOptionSelected(bottomSheet : BottomSheet?, file: FileInfo?)
    }
}
