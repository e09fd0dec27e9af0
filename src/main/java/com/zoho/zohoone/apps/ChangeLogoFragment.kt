/*
 * Lets the user choose an icon from a grid and a colour from a scrolling picker for an app
 * account, previews the result and submits it. The account arrives as JSON in the arguments, and
 * its current icon name and colour position seed CustomAppChangeLogoViewModel, which holds the
 * selection and performs the update. Each pick redraws the preview and re-checks whether the
 * update button should be enabled. When the view model reports a response, phones pass the account
 * to the refresh listener and finish the activity, while tablets pass it to the parent chooser
 * dialog and dismiss.
 */
package com.zoho.zohoone.apps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.appsviewmodel.CustomAppChangeLogoViewModel
import com.zoho.zohoone.apps.customapp.ChangeLogoChooserDialogFragment
import com.zoho.zohoone.apps.customapp.ColorPickerListener
import com.zoho.zohoone.databinding.ChangeLogoFragmentBinding
import com.zoho.zohoone.utils.AppIconLoader
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils

/**
 * The host must supply an "app" JSON argument before the view is created, because later steps
 * dereference appAccount without a null check.
 */
public class ChangeLogoFragment : Fragment(), View.OnClickListener {

    public var binding: ChangeLogoFragmentBinding? = null
    private lateinit var customAppChangeLogoViewModel: CustomAppChangeLogoViewModel
    public var appAccount: AppAccount? = null
    /**
     * Used only on phone layouts; if unset, the refresh step is skipped.
     */
    private var refreshListener: EditApplicationFragment.RefreshAppNameListener? = null
    /**
     * Used on tablet layouts for both close and post-update dismissal; if unset, nothing is
     * dismissed.
     */
    private var dismissListener: EditApplicationFragment.DismissListener? = null
    private var fragmentListener: ChangeLogoChooserDialogFragment? = null

    fun setRefreshListener(refreshAppNameListener: EditApplicationFragment.RefreshAppNameListener) {
        refreshListener = refreshAppNameListener
    }

    fun setDismissListener(dismissListener: EditApplicationFragment.DismissListener) {
        this.dismissListener = dismissListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null) {
            // The parent, when present, must be a ChangeLogoChooserDialogFragment, or this cast
            // throws ClassCastException.
            fragmentListener = parentFragment as ChangeLogoChooserDialogFragment?;
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.change_logo_fragment, container, false)
        customAppChangeLogoViewModel = ViewModelProvider(this).get(CustomAppChangeLogoViewModel::class.java)
        binding = ChangeLogoFragmentBinding.inflate(inflater, container, false)
        binding!!.customAppViewModel = customAppChangeLogoViewModel
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@ChangeLogoFragment.enableEdgeToEdgeForFragment() }
        // On tablets the root layout gets a tinted dialog background.
        if(ZohoOneUtils.isTabletLayout(requireContext())){
            val parentLayout = view.findViewById<LinearLayout>(R.id.parent_layout)
            parentLayout.setBackgroundResource(R.drawable.app_more_dialog_background)
            parentLayout.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.surface_container_color)
        }
        AppticsHelper.logEventWithValue("VIEWED", "CHANGE_LOGO")
        val iconList: ArrayList<Int> = customAppChangeLogoViewModel.iconList
        val ivAppImage = binding!!.ivAppImage
        val circularImage: ShapeableImageView = binding!!.circularImage
        val iconAdapter = AppIconAdapter(requireContext(), iconList)
        binding!!.gridView.adapter = iconAdapter
        // When the app has its own logo, the first icon or colour pick also applies a default for the other
        var pickCount = 0
        if (arguments != null && !requireArguments().isEmpty) {
            val appDetail = requireArguments().getString("app")
            // The account's customIconName, customIconColor and logoExists fields must be
            // non-null, since the following lines unwrap them with !!.
            appAccount = Gson().fromJson<AppAccount>(appDetail, object : TypeToken<AppAccount?>() {}.type)
            binding!!.appName.text = ZohoOneUtils.getAppDisplayName(context, appAccount)
            customAppChangeLogoViewModel.setSelectedIcon(appAccount!!.customIconName!!)
            customAppChangeLogoViewModel.setSelectedIconColor(appAccount!!.customIconColor!!.toInt())
        }

        ZohoOneUtils.adjustButtonLayout(context, binding!!.update)
        // Throws when no arguments were given, because appAccount is still null here.
        customAppChangeLogoViewModel.setAppAccount(appAccount!!)

        val iconLoader = AppIconLoader.getInstance()
        iconLoader.showAppIcon(requireContext(), appAccount!!, ivAppImage, circularImage)

        // Without an uploaded logo, the grid highlights the current icon and the picker scrolls to
        // the current colour position, so the preview starts from the stored choice.
        if (!appAccount!!.logoExists!!) {
            iconAdapter.setSelectedPosition(
                customAppChangeLogoViewModel.getSelectedIconPosition(
                    appAccount!!.customIconName!!
                )
            )
            val myInt =
                appAccount!!.customIconColor!!.toInt()
            binding!!.colorPicker.setScrollPosition(myInt)
        }


        // The emitted value is ignored, so any emission triggers observe().
        customAppChangeLogoViewModel.isSuccessResponse().observe(
            viewLifecycleOwner
        ) { aBoolean: Boolean? -> observe() }
        binding!!.colorPicker.colorPickerListener = object : ColorPickerListener {
            override fun onColorChanged(colorCode: Int, position: Int) {
                AppticsHelper.logEventWithValue("CLICKED", "COLOR_PICKER_SCROll");
                // The view model stores the picker position, not the colour code. setUpdateButton
                // compares this position with customIconColor, so that field holds a palette
                // position.
                customAppChangeLogoViewModel.setSelectedIconColor(position)
                circularImage.visibility = View.VISIBLE
                circularImage.background?.mutate()?.setTint(colorCode)

                // pickCount is shared with the grid listener, so only the very first pick of
                // either kind adds the default. It is never reset, so later picks change only
                // their own part.
                if (appAccount!!.logoExists!!) {
                    if (pickCount == 0) {
                        ++pickCount
                        ivAppImage.setImageDrawable(
                            ZohoOneUtils.getDrawableByName(
                                context,
                                "_icon_1" + "_white"
                            )
                        )
                        customAppChangeLogoViewModel.setSelectedIcon("_icon_1")
                    }
                }
                setUpdateButton()
            }
        }
        binding!!.gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>, view: View?, position: Int, id: Long ->
                AppticsHelper.logEventWithValue(
                    "CLICKED",
                    "CHANGE_LOGO_ICON_CLICKED"
                );
                // Grid positions are 0-based while icon names are 1-based, so position 0 selects
                // "_icon_1" and shows "_icon_1_white".
                customAppChangeLogoViewModel.setSelectedIcon("_icon_" + (position + 1))
                ZohoOneUtils.fadeInFast(context, ivAppImage)
                ivAppImage.setImageDrawable(
                    ZohoOneUtils.getDrawableByName(
                        context,
                        "_icon_" + (position + 1) + "_white"
                    )
                )
                circularImage.visibility = View.VISIBLE
                if (appAccount!!.logoExists!!) {
                    if (pickCount == 0) {
                        ++pickCount
                        val colors = requireContext().resources.getIntArray(R.array.color_picker_colors)
                        customAppChangeLogoViewModel.setSelectedIconColor(4)
                        circularImage.background.mutate().setTint(colors[5])
                    }
                }
                // Redraws the clicked cell so its highlight matches the new selection.
                iconAdapter.refreshItem(position, view, parent)
                setUpdateButton()
            }

        binding!!.update.setOnClickListener(this)
        binding!!.ivClose.setOnClickListener(this)
    }

    /**
     * The phone branch unwraps the view model's account, so a response with no account value
     * throws there. The tablet branch forwards it unchecked.
     */
    fun observe() {
        val appAccount = customAppChangeLogoViewModel.appAccount.value
        if (!ZohoOneUtils.isTabletLayout(context)) {
            refreshListener?.onAppAccountRefreshed(appAccount!!)
            activity?.finish()
        } else {
            fragmentListener?.updateImage(appAccount)
            dismissListener?.onDismiss()
        }
    }

    fun setUpdateButton() {

        // The button is enabled only when the icon or the colour position differs from the stored
        // values. For example, if the stored values are "_icon_3" with position 2, picking icon 3
        // and then position 2 again leaves it disabled.
        val appColor =
            appAccount!!.customIconName != customAppChangeLogoViewModel.selectedIcon.value || appAccount!!.customIconColor!!.toInt() !=
                    customAppChangeLogoViewModel.selectedIconColor.value
        binding!!.update.isEnabled = appColor
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.iv_close) {
            // Phones host this screen in its own activity, so closing finishes it. Tablets show it
            // inside a dialog, so closing dismisses it instead.
            if (!ZohoOneUtils.isTabletLayout(context))
                activity?.finish()
            else
                dismissListener?.onDismiss()
        } else if (id == R.id.update) {
            AppticsHelper.logEventWithValue("CLICKED", "CHANGE_LOGO_APPLY");
            // Starts the update. The result comes back through isSuccessResponse and is handled in
            // observe().
            customAppChangeLogoViewModel.updateAppAccount(requireContext())
        }
    }
}
