/*
 * Lets the user replace their profile photo with one taken by the camera or picked from the system
 * photo picker, and uploads it to the account. On view creation it styles the toolbar on phone
 * layouts, observes permission results from the activity-scoped SettingFragmentViewModel, shows a
 * loader and loads the current photo, falling back to a text drawable. Camera taps may first pass
 * through a permission dialog, while gallery taps go straight to the picker. Every path that
 * produces an image ends in photoFetchCallback, which previews the image, Base64-encodes it and
 * uploads it, and iamTokenCallback then reports how the upload went.
 */
package com.zoho.zohoone.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.auth.AuthCallback
import app.ui.popup.ToastUtils

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.zohoone.R
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoaderView
import com.zoho.zohoone.views.LoadingDialogFragment

class ProfilePicEdit : Fragment(),View.OnClickListener{

    private lateinit var img: ImageView
    private lateinit var cameraTextView:TextView
    private lateinit var galleryTextView:TextView
    private lateinit var loader:LoaderView

    private val imageLoadingLibrary = ImageLoadingLibrary()
    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. A null uri means the picker was dismissed and is reported as
     * PHOTO_UNSELECTED.
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            // The picked image then takes the same preview-and-upload path as a camera photo, with
            // fromCache false.
            val bitmap = uriToBitmap(context = requireContext(), uri) as Bitmap
            photoFetchCallback.photoFetchComplete(bitmap, false)
        } else photoFetchCallback.photoFetchFailed(ImageErrorCodes.PHOTO_UNSELECTED)

    }

    /**
     * Gates the permission dialog shown before the camera. It starts true. After any failed fetch
     * it stays true only if the error was PERMISSION_FAILED_FOR_CAMERA, so after a cancelled pick
     * (PHOTO_UNSELECTED) the next camera tap goes straight to takePhoto.
     */
    private var showCameraDialog = true

    /**
     * Shared by the photo picker, the camera and dialog paths, and the forwarded activity and
     * permission results, so every image source ends in the same upload.
     */
    private val photoFetchCallback = object : ImageLoadingLibrary.PhotoFetchCallback {
        override fun photoFetchFailed(error: ImageErrorCodes) {
            stopLoader()
            showCameraDialog = error == ImageErrorCodes.PERMISSION_FAILED_FOR_CAMERA
            // PHOTO_UNSELECTED means the user backed out, so only other errors produce a toast.
            if (ImageErrorCodes.PHOTO_UNSELECTED != error) {
                showFailureToast(error.description.toString())
            }
        }

        override fun photoFetchComplete(bitmap: Bitmap?, fromCache: Boolean) {
            img.setImageDrawable(
                ZohoOneUtils.createRoundedBitmapDrawable(context, bitmap)
            )
            // The loader is shown again for the upload, and iamTokenCallback stops it on success
            // or failure.
            setLoader()
            val base64Image = imageLoadingLibrary.encodeBitmapToBase64(bitmap)
            IAMOAuth2SDK.getInstance(context).updateProfilePhoto(requireContext(),base64Image,null,iamTokenCallback)
        }

    }


    /**
     * Receives the outcome of updateProfilePhoto. Only success changes any state beyond the loader
     * and toast.
     */
    private val iamTokenCallback = object :AuthCallback(){
        override fun onFailure(error: IAMErrorCodes?) {
            AppticsHelper.logEvent("settings-PROFILE_PIC_UPDATE_FAILED")
            stopLoader()
            showFailureToast(getString(R.string.common_zo_profile_update_failed))
        }

        // Errors are routed through onFailure, so they log the same failure event and show the
        // same toast.
        override fun onError(error: IAMErrorCodes?) = onFailure(error)

        override fun onSuccess(error: IAMErrorCodes?) {
            AppticsHelper.logEvent("settings-PROFILE_PIC_UPDATE_SUCCESS")
            // Both image caches are cleared so that later loads do not return the previous photo
            // from cache. The host is then cast to SettingsActivity, which throws if this fragment
            // is hosted elsewhere, and given RESULT_OK.
            ZohoOneUtils.clearPicassoCache(context)
            imageLoadingLibrary.clearCache(context!!)
            (activity as SettingsActivity).setResultCode(Activity.RESULT_OK)
            stopLoader()
            showSuccessToast()
        }

        override fun onCancel() {
        }

    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_pic_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppticsHelper.logEvent("settings-VIEWED_PROFILE_PIC_EDIT_SCREEN")
        // The toolbar title is only customised on non-tablet layouts: it gets the profile-change
        // text at 16sp, centred in the Toolbar.
        if(!ZohoOneUtils.isTabletLayout(context))
        {
            AppticsHelper.logEvent("settings-VIEWED_EDIT_PROFILE_PIC_ACTIVITY")
            ZohoOneUtils.configureToolbar(requireActivity().findViewById(R.id.toolbar),(requireActivity() as AppCompatActivity),false,true)
            val title = requireActivity().findViewById<TextView>(R.id.toolbar_title)
            title.text = getString(R.string.android_zo_settings_profile_change)
            title.textSize = 16f
            val layoutParams = title.layoutParams as Toolbar.LayoutParams
            layoutParams.gravity =(Gravity.CENTER)
            title.layoutParams = layoutParams
        }
        // The ViewModel is scoped to the activity, so permission results the activity posts reach
        // this fragment. LiveData hands its latest value to each new observer, so a recreated view
        // receives the last result again.
        val viewModel = ViewModelProvider(requireActivity())[SettingFragmentViewModel::class.java]
        viewModel.permissionResult.observe(viewLifecycleOwner){
            handleRequestPermissionResult(it.first, it.second)
        }
        img = view.findViewById(R.id.profile_image)
        cameraTextView = view.findViewById(R.id.camera)
        galleryTextView = view.findViewById(R.id.gallery)
        loader = view.findViewById(R.id.loading)
        // The loader covers the fetch of the existing photo and is stopped in both branches of the
        // callback below.
        setLoader()
        cameraTextView.setOnClickListener(this)
        galleryTextView.setOnClickListener(this)

        // A non-null bitmap is shown centre-cropped. A failed fetch or a null bitmap falls back to
        // setUserImage.
        ZohoAuthSDK.getInstance().getCurrentUser(context).getPhoto(
            context,
            object : ImageLoadingLibrary.PhotoFetchCallback {
                override fun photoFetchFailed(imageErrorCodes: ImageErrorCodes) {
                    stopLoader()
                    setUserImage()
                }

                override fun photoFetchComplete(bitmap: Bitmap?, fromCache: Boolean) {

                    stopLoader()
                    if (bitmap != null) {
                        img.scaleType = ImageView.ScaleType.CENTER_CROP
                        img.setImageBitmap(bitmap)
                    } else {
                        setUserImage()
                    }
                }
            }
        )





    }

    /**
     * Builds a text drawable from the current user's display name. If there is no current user,
     * the image view is left unchanged.
     */
    private fun setUserImage() {
        if (ZohoAuthSDK.getInstance().getCurrentUser(context) != null) {
            img.setImageDrawable(
                ZohoOneUtils.createTextDrawable(
                    context, ZohoAuthSDK.getInstance()
                        .getCurrentUser(context).displayName, IAMOAuth2SDK.getInstance(context).getCurrentUser()
                )
            )
        }
    }
    /**
     * The id is passed to the dialog and comes back in the listener, where it chooses between
     * camera and gallery on Allow. Deny does nothing.
     */
    private fun showPermissionDialog(id:Int) {
        val message = getString(R.string.common_zo_permission_alert_dialog_profile_pic_content)
        val doneLabel = getString(R.string.android_zo_allow)
        val cancelLabel = getString(R.string.android_zo_deny)
        val dialog = NewAlertDialog.Companion.createDialogWithViewId(
            id,R.drawable.camera_gallery_icon, message,
            doneLabel, cancelLabel
        )

        dialog.setAlertDialogClickListener(
            object : NewAlertDialog.AlertDialogListenerWithId {
                override fun onAlertDialogDoneClicked(
                    id: Int,
                    data: String
                ) {
                    when(id){
                        R.id.camera -> {
                            imageLoadingLibrary.takePhoto(context as Activity, photoFetchCallback)
                        }
                        R.id.gallery -> {
                            imageLoadingLibrary.pickFromGallery(context as Activity, photoFetchCallback)
                        }

                    }
                }
                override fun onAlertDialogCancelClicked(id: Int) {} })
        dialog.show(childFragmentManager, "")
    }
    /**
     * Hands activity results to the library together with photoFetchCallback, so a finished camera
     * capture or gallery pick reaches the upload path.
     */
    fun handleActivityResult(requestCode:Int,resultCode:Int,data:Intent?){
        imageLoadingLibrary.onActivityResult(
            requireContext(), requestCode, resultCode, data, photoFetchCallback
        )

    }

    /**
     * Called by the permission LiveData observer. The library may then continue the pending
     * capture through photoFetchCallback.
     */
    fun handleRequestPermissionResult(requestCode:Int, grantResults:IntArray){
        imageLoadingLibrary.onRequestPermissionsResult(
            requireContext() as Activity, requestCode, grantResults, photoFetchCallback)
        }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.camera ->{
                AppticsHelper.logEvent("settings-CLICKED_PROFILE_CHOOSE_FROM_CAMERA")
                // The dialog is shown only when the SDK asks for it and showCameraDialog is still
                // true. Otherwise the camera is launched directly.
                if (IAMOAuth2SDK.getInstance(context).shouldShowPermissionDialog() && showCameraDialog) {
                    showPermissionDialog(R.id.camera)
                } else
                    imageLoadingLibrary.takePhoto(context as Activity, photoFetchCallback)
                   }
            R.id.gallery ->{
                AppticsHelper.logEvent("settings-CLICKED_PROFILE_CHOOSE_FROM_GALLERY")
                // The system photo picker is limited to images and needs no permission dialog.
                pickMedia()
            }
        }
    }
    fun pickMedia(){
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
    fun setLoader(){
        LoadingDialogFragment.newInstance(false).show(childFragmentManager, "")
    }

    fun stopLoader(){
        LoadingDialogFragment.newInstance(false).dismiss()
    }

    fun showFailureToast(errorMessage: String) {
        ToastUtils.showZohoToast(
            context,
            R.drawable.toast_sad,
            R.color.error_container_color,
            errorMessage,0
        )
    }

    fun showSuccessToast() {
        ToastUtils.showZohoToast(
            context, R.drawable.toast_smile,
            R.color.success_toast_bg,
            getString(R.string.common_zo_settings_profile_update_success),0
        )
    }




    /**
     * Uses ImageDecoder on API 28 and above and BitmapFactory below that. It returns null when
     * openInputStream yields no stream. The return type is Any?, so the caller must cast the
     * result.
     */
    fun uriToBitmap(context: Context, uri: Uri): Any? {
            val contentResolver = context.contentResolver
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    Bitmap.createBitmap(BitmapFactory.decodeStream(inputStream))
                }
            }
        }

}
