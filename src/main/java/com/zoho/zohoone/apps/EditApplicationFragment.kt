/*
 * Lets the user change an app's display name, description and logo, on phones as a full screen and
 * on tablets inside a parent dialog. onViewCreated reads the app as JSON from the arguments, fills
 * the fields and hands the account to EditAppViewModel. Logo changes arrive from the photo picker
 * and crop dialog, from onActivityResult or through updateImage, and each one enables the update
 * button. On update, appAccountType picks the view model call. LiveData observers then notify the
 * listeners and close the screen: the activity finishes on phones, and the parent dialog is used
 * on tablets.
 */
package com.zoho.zohoone.apps

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.zohoone.R
import com.zoho.zohoone.apps.customapp.ChangeLogoChooserDialogFragment
import com.zoho.zohoone.apps.customapp.PhotoCropDialogFragment
import com.zoho.zohoone.databinding.EditApplicationFragmentBinding
import com.zoho.zohoone.utils.AppIconLoader
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.LoadingDialogFragment
import gallery.GalleryBitmapHolder

class EditApplicationFragment : Fragment(), View.OnClickListener {
    /**
     * The same instance goes to the view model's upload calls and to onActivityResult, so picked
     * or cropped images and uploads share one loader.
     */
    val imageLoadingLibrary = ImageLoadingLibrary()
    var binding: EditApplicationFragmentBinding? = null
    private var dismissListener: DismissListener? = null
    private var refreshListener: RefreshAppNameListener? = null
    /**
     * Raw "app" argument string, kept so it can be passed unchanged to the logo chooser dialog.
     */
    var json: String? = null
    var appAccount: AppAccount? = null

    /**
     * Stays null unless the fragment is nested in a parent fragment, so every call through it is
     * skipped when the screen is hosted directly by an activity.
     */
    private var fragmentListener: EditApplicationDialogFragment? = null
    private lateinit var editAppViewModel: EditAppViewModel
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. A picked URI is stored in the view model and opened in the
     * crop dialog; cancelling yields null and is reported as PHOTO_UNSELECTED, which the callback
     * ignores silently.
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri != null) {
            editAppViewModel.setImageUri(uri)
            performCrop(uri, photoFetchCallback)
        } else {
            photoFetchCallback.photoFetchFailed(ImageErrorCodes.PHOTO_UNSELECTED)
        }
    }
    /**
     * Shared by the photo picker, performCrop and onActivityResult; success shows the bitmap as a
     * rounded drawable and flags an own-logo change so the update button becomes usable.
     */
    private val photoFetchCallback: ImageLoadingLibrary.PhotoFetchCallback =
        object : ImageLoadingLibrary.PhotoFetchCallback {
            override fun photoFetchComplete(bitmap: Bitmap?, isFromCache: Boolean) {
                val drawable = ZohoOneUtils.createRoundedBitmapDrawable(context, bitmap)
                binding!!.ivAppImage.setImageDrawable(drawable)
                editAppViewModel.setIsOwnLogoChanged(true)
                binding!!.update.isEnabled = true
            }

            override fun photoFetchFailed(error: ImageErrorCodes) {
                // An unselected photo is the user cancelling, so only real failures raise a toast.
                if (ImageErrorCodes.PHOTO_UNSELECTED != error) editAppViewModel.showFailureToast(
                    context!!, error.getDescription().toString()
                )
            }
        }

    interface DismissListener {
        fun onDismiss()
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    interface RefreshAppNameListener {
        fun onAppNameRefreshed(appName: String?)
        fun onAppAccountRefreshed(appAccount: AppAccount?)
    }

    fun setRefreshListener(refreshListener: RefreshAppNameListener?) {
        this.refreshListener = refreshListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null) {
            // The cast throws if the parent is some other fragment type; tablet flows depend on
            // this parent to refresh and dismiss.
            fragmentListener = parentFragment as EditApplicationDialogFragment?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        inflater.inflate(R.layout.edit_application_fragment, container, false)
        // Scoped to this fragment, so the view model survives configuration changes; it must exist
        // before the binding receives it below.
        editAppViewModel = ViewModelProvider(this)[EditAppViewModel::class.java]
        binding = EditApplicationFragmentBinding.inflate(inflater, container, false)
        binding?.editAppViewModel = editAppViewModel
        // Uses the view lifecycle so LiveData-bound views stop updating once the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(WindowInsetsHelper) { this@EditApplicationFragment.enableEdgeToEdgeForFragment() }

        // On tablets the layout sits in a dialog, so it gets the rounded dialog background tinted
        // with the surface colour.
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            val constraintLayout = view.findViewById<View>(R.id.parent_layout)
            constraintLayout.setBackgroundResource(R.drawable.app_more_dialog_background)
            constraintLayout.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.surface_container_color
                )
            )
        }
        AppticsHelper.logEventWithValue("VIEWED", "EDIT_APPLICATION")

        // Everything below dereferences appAccount, so the arguments must carry an "app" JSON
        // string.
        if (arguments != null && !requireArguments().isEmpty()) {
            json = requireArguments().getString("app")
            appAccount = Gson().fromJson(
                json,
                object : TypeToken<AppAccount>() {}.type
            )
            binding!!.appName.setEditText(appAccount?.displayName)
        }
        // A null or blank description falls back to a fixed default text instead of leaving the
        // field empty.
        if (appAccount!!.description != null) {
            if (appAccount!!.description!!.trim().length > 0) {
                binding!!.appDescription.setEditText(appAccount?.description)
            } else {
                binding!!.appDescription.setEditText("App is used to make work easier")
            }
        } else {
            binding!!.appDescription.setEditText("App is used to make work easier")
        }
        loadImage(requireContext(), appAccount!!)
        editAppViewModel.setAppAccount(appAccount!!, requireContext())
        editAppViewModel.updateIconChangeStatus()
        // Type 1 apps keep their name read-only; only their logo can be changed here.
        if (1 == appAccount!!.appAccountType) {
            binding?.appName?.disableEditText()
        }
        editAppViewModel.isLoadingEnable
            .observe(viewLifecycleOwner) { isLoading ->
                // newInstance returns the one shared loader, so showing it again does not stack
                // dialogs. Only onError sets false: close the loader and report the failure.
                if (isLoading == true) {
                    LoadingDialogFragment.newInstance(false)
                        .show(childFragmentManager, "")
                } else {
                    LoadingDialogFragment.newInstance(false).dismiss()
                    editAppViewModel.showFailureToast(requireContext(), getString(R.string.android_zo_applications_editApp_failure))
                }
            }

        // Each response observer ignores the emitted value and reacts only to the fact that
        // something was posted.
        editAppViewModel.isCustomAppChangeLogoResponse
            .observe(viewLifecycleOwner) { responseObserved ->
                observeChangeLogoResponse()
            }
        editAppViewModel.isEditAppDetailResponse
            .observe(viewLifecycleOwner) { responseObserved ->
                observeEditAppDetailResponse()
            }
        editAppViewModel.isThirdPartyEditResponse
            .observe(viewLifecycleOwner) { responseObserved ->
                thirdPartyCustomAppEditResponse()
            }
        editAppViewModel.isThirdPartyChangeLogoResponse
            .observe(viewLifecycleOwner) { isLoading ->
                thirdPartyCustomAppChangeLogoResponse()
            }

        binding!!.ivEdit.setOnClickListener(this)
        binding!!.ivClose.setOnClickListener(this)
        binding!!.update.setOnClickListener(this)
        setTextListener()

        val updateButton = binding?.update

        ZohoOneUtils.adjustButtonLayout(context, updateButton!!)
    }

    /**
     * Codes 8003 and 8004 belong to the image library, which decodes the result and reports
     * through photoFetchCallback. Any other result counts only if it carries an "app_account" JSON
     * extra, which replaces the account in the view model as a chosen icon.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            8003, 8004 -> {
                imageLoadingLibrary.onActivityResult(
                    requireContext(),
                    requestCode,
                    resultCode,
                    data,
                    photoFetchCallback
                )
            }

            else -> {
                if (data != null && data.hasExtra("app_account")) {
                    val jsonString = data.getStringExtra("app_account")
                    val type = object : TypeToken<AppAccount>() {}.type
                    val receivedAccount: AppAccount = Gson().fromJson(jsonString, type)
                    editAppViewModel.setUpdatedAppAccount(receivedAccount)
                    editAppViewModel.setIsIconChanged(true)
                    loadImage(requireContext(), receivedAccount)
                    binding!!.update.isEnabled = true

                }
            }
        }
    }

    fun setTextListener() {
        binding!!.appName.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Enabled only for a non-blank name that differs from the current display name;
                // with displayName "Mail", typing "Mail" or "  " disables update and "Mail 2"
                // enables it.
                binding!!.update.isEnabled =
                    editable != null && editable.trim().length != 0 && !(editable.contentEquals(
                        appAccount!!.displayName
                    ) || editable.contentEquals(appAccount!!.displayName))

                AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_EDIT_DISPLAY_NAME")
            }
        })
        binding!!.appDescription.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example: if the original description is "CRM" and the name is "Mail", typing "CRM"
            // disables update and "Sales" enables it; clearing the name disables it whatever the
            // description holds.
            override fun afterTextChanged(editable: Editable?) {
                // A blank description is accepted as long as the app name is not blank
                binding!!.update.isEnabled =
                    editable != null && !(editable.trim().length == 0 && binding!!.appName.getText().length == 0) && !editable.contentEquals(
                        appAccount!!.description
                    ) && binding!!.appName.getText().trim().length != 0

                AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_EDIT_DESCRIPTION")
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Tablets show a popup anchored to the edit icon, while phones open a bottom sheet
            // that receives both the account object and its JSON.
            R.id.iv_edit -> {
                AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_EDIT")
                if (ZohoOneUtils.isTabletLayout(context)) {
                    val customizePopupWindow = CustomPopupWindow()
                    customizePopupWindow.showCustomAppLogoChooser(
                        context,
                        view!!.findViewById<View>(R.id.iv_edit),
                        this
                    )
                } else {
                    val bottomSheetFragment = CustomAppLogoChooserBottomSheet.newInstance(
                        appAccount,
                        Gson().toJson(appAccount)
                    )
                    bottomSheetFragment.show(childFragmentManager, "")
                }
            }

            R.id.update -> {
                AppticsHelper.logEventWithValue("CLICKED", "EDIT_APPLICATION_UPDATE")
                // Type 2 sends only the new name; type 1 uploads through uploadCustomApp with no
                // name or description taken from the fields here; every other type, including 0,
                // sends both name and description with any new image.
                if (appAccount != null && 2 == appAccount!!.appAccountType) {
                    editAppViewModel.isParallelApi.setValue(false)
                    editAppViewModel.setNewAppName(binding!!.appName.getText())
                    editAppViewModel.editApplicationDetails(requireContext())
                } else if (appAccount != null && 1 == appAccount!!.appAccountType) {
                    editAppViewModel.uploadCustomApp(requireContext(), imageLoadingLibrary)
                } else {
                    //third party Apps
                    editAppViewModel.setNewAppName(binding!!.appName.getText())
                    editAppViewModel.setNewAppDescription(binding!!.appDescription.getText())
                    editAppViewModel.uploadThirdPartyCustomImage(
                        requireContext(),
                        imageLoadingLibrary
                    )
                }
            }

            R.id.iv_close -> {
                // Phones own the whole activity for this screen, while tablets close through the
                // dismiss listener.
                if (!ZohoOneUtils.isTabletLayout(context)) activity?.finish() else dismissListener?.onDismiss()
            }
        }
    }

    fun loadImage(context: Context, appAccount: AppAccount) {
        // Types 0 and 2 use the stock icon lookup by name and hide the circular fallback; all
        // other types use the uploaded logo when one exists.
        if (appAccount.appAccountType == 0 || 2 == appAccount.appAccountType) {
            binding!!.circularImage.visibility = View.GONE
            val appAccountType: Int = appAccount.appAccountType
            val displayName = appAccount.appNameForImage
            ZohoOneUtils.loadAppIcon(
                context,
                appAccountType,
                displayName,
                binding!!.ivAppImage
            )
        } else {
            if (appAccount.logoExists) {
                // A placeholder is shown first so the view is not blank while the remote icon
                // loads.
                binding!!.ivAppImage
                    .setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.avatar_apps)
                    )
                val url = AppIconLoader.getInstance()
                    .buildIconUrl(context, appAccount.appId)

                // The icon URL is handed to the view model, which can then refer to the same
                // cached image.
                editAppViewModel.setCacheImageUrl(url!!)

                AppIconLoader.getInstance().loadIntoImageView(
                    context,
                    appAccount,
                    url,
                    binding!!.ivAppImage
                )
            } else {
                // With no uploaded logo the circular view is made visible, and AppIconLoader draws
                // a generated icon into the image views.
                binding!!.circularImage.visibility = View.VISIBLE
                AppIconLoader.getInstance().showAppIcon(
                    context,
                    appAccount,
                    binding!!.ivAppImage,
                    binding!!.circularImage
                )
            }
        }
    }


    /**
     * Both branches pass the view model's current account upward so the caller can show the new
     * logo before this screen closes.
     */
    private fun observeChangeLogoResponse() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            refreshListener?.onAppAccountRefreshed(editAppViewModel.appAccount.getValue() as AppAccount)
            activity?.finish()
        } else {
            fragmentListener?.updateImage(editAppViewModel.appAccount.getValue() as AppAccount)
            dismissListener?.onDismiss()
        }
    }


    /**
     * The name is read from the field rather than the view model, so it is the text the user
     * submitted.
     */
    private fun observeEditAppDetailResponse() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            refreshListener?.onAppNameRefreshed(binding!!.appName.getText())
            activity?.finish()
        } else {
            fragmentListener?.refreshAppName(binding!!.appName.getText())
            fragmentListener?.dismiss()
        }
    }

    /**
     * Listeners are notified on every response, but the screen closes only when the view model's
     * count reads 2; with any other value it stays open waiting for the next response.
     */
    private fun thirdPartyCustomAppChangeLogoResponse() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            refreshListener?.onAppAccountRefreshed(editAppViewModel.appAccount.getValue() as AppAccount)
        } else {
            fragmentListener?.updateImage(editAppViewModel.appAccount.getValue() as AppAccount)
        }
        if (editAppViewModel.count.getValue() != null && editAppViewModel.count.getValue() == 2 && !ZohoOneUtils.isTabletLayout(
                context
            )
        ) {
            activity?.finish()
        } else {
            if (editAppViewModel.count.getValue() != null && editAppViewModel.count.getValue() == 2
                && ZohoOneUtils.isTabletLayout(context)
            ) {
                fragmentListener?.dismiss()
            }
        }
    }

    /**
     * Mirrors the logo-response handler for name changes: refresh the name, then close only once
     * count reads 2.
     */
    private fun thirdPartyCustomAppEditResponse() {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            refreshListener?.onAppNameRefreshed(binding!!.appName.getText())
        } else {
            fragmentListener?.refreshAppName(binding!!.appName.getText())
        }
        if (editAppViewModel.count.getValue() != null && editAppViewModel.count.getValue() == 2 && !ZohoOneUtils.isTabletLayout(
                context
            )
        ) {
            activity?.finish()
        } else {
            if (editAppViewModel.count.getValue() != null && editAppViewModel.count.getValue() == 2
                && ZohoOneUtils.isTabletLayout(context)
            ) {
                fragmentListener?.dismiss()
            }
        }
    }

    /**
     * Called by the logo chooser when an icon is picked; it has the same effect as the
     * "app_account" branch of onActivityResult.
     */
    fun updateImage(appAccount: AppAccount) {
        editAppViewModel.setUpdatedAppAccount(appAccount)
        loadImage(requireContext(), appAccount)
        // Icon-changed marks a chosen stock icon, as opposed to the own-logo flag set for gallery
        // images.
        editAppViewModel.setIsIconChanged(true)
        binding!!.update.isEnabled = true
    }

    fun chooseCustomIcon() {
        ChangeLogoChooserDialogFragment.newInstance(
            appAccount, json
        ).show(childFragmentManager, "")
    }

    /**
     * Restricts the system photo picker to images; the result goes to pickMedia.
     */
    fun chooseFromGallery() {
        pickMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    fun uploadGalleryImage() {
        // Reads the bitmap left in the shared holder; if none is there the current image and
        // button state stay as they are.
        val galleryBitmapHolder = GalleryBitmapHolder.getInstance()
        val bitmap = galleryBitmapHolder.getBitmap()
        if (bitmap != null) {
            val drawable = ZohoOneUtils.createRoundedBitmapDrawable(context, bitmap)
            binding?.ivAppImage?.setImageDrawable(drawable)
            editAppViewModel.setIsOwnLogoChanged(true)
            binding?.update?.isEnabled = true
        }
    }

    fun dismiss() {
        fragmentListener?.dismiss()
    }

    /**
     * A non-null URI opens the crop dialog as a child fragment; a null URI is reported as
     * PHOTO_URL_FAILED with an exception attached as its trace.
     */
    private fun performCrop(
        imageUri: Uri?,
        photoFetchCallback: ImageLoadingLibrary.PhotoFetchCallback
    ) {
        if (imageUri != null) {
            val dialogFragment: DialogFragment = PhotoCropDialogFragment.newInstance(
                imageUri.toString()
            )
            dialogFragment.show(childFragmentManager, "")
        } else {
            val errCode: ImageErrorCodes = ImageErrorCodes.PHOTO_URL_FAILED
            errCode.trace = Exception(errCode.getName())
            photoFetchCallback.photoFetchFailed(errCode)
        }
    }
}
