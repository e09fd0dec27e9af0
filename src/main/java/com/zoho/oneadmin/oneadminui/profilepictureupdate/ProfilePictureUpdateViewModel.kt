/*
 * Backs a profile-picture editing screen for either a user or a group: it validates a picked
 * image, sends or removes it through the provider from ProfilePhotoInterface, and re-fetches the
 * current picture. isGroupPhoto picks which store (UserProfileStore or GroupProfileStore) supplies
 * the request data and which provider method is called. Each action reports through
 * photoActionState, which moves to Idle when a request starts and to Success or Failure with a
 * localized message when it ends. currentPhotoBytes and canRemovePhoto track the picture last
 * known to exist, and each upload or removal outcome is logged as an analytics event under the
 * user or group event group.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

import analytics.AnalyticsNames as Analytics
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.StatusResult
import com.zoho.oneadmin.oneadminsharedlogic.profileupdate.ProfilePhotoInterface
import com.zoho.oneadmin.oneadminui.CommonStrings
import com.zoho.oneadmin.oneadminui.OneAdminResources
import com.zoho.oneadmin.oneadminui.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.isNetworkAvailable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import app.profileupdate.model.PhotoCoords

/**
 * All work runs in viewModelScope, so coroutines still running are cancelled when the ViewModel is
 * cleared.
 */
class ProfilePictureUpdateViewModel : ViewModel() {

    /**
     * Obtained once at construction and shared by every upload, removal and fetch call.
     */
    private val profilePhotoProvider = ProfilePhotoInterface.getProvider()

    /**
     * Starts at Loading, which resetActionState restores; the upload and removal helpers set Idle
     * when they begin and Success or Failure with a message when they finish.
     */
    private val _photoActionState = MutableStateFlow<UiState>(UiState.Loading)
    val photoActionState: StateFlow<UiState> = _photoActionState.asStateFlow()

    /**
     * Null means no picture is known; set from initial bytes, a fetch or a successful upload, and
     * cleared by a successful removal or a failed fetch.
     */
    private val _currentPhotoBytes = MutableStateFlow<ByteArray?>(null)
    val currentPhotoBytes: StateFlow<ByteArray?> = _currentPhotoBytes.asStateFlow()

    /**
     * Written together with currentPhotoBytes in every path that sets it: true with bytes, false
     * with null.
     */
    private val _canRemovePhoto = MutableStateFlow(false)
    val canRemovePhoto: StateFlow<Boolean> = _canRemovePhoto.asStateFlow()

    /**
     * Set this before calling loadInitialPhoto, uploadPhoto, deletePhoto or fetchPhoto, because
     * their coroutines read it to choose the group or user path and the analytics event group.
     */
    var isGroupPhoto = false
    /**
     * Becomes true after any successful upload or removal and nothing in this class sets it back
     * to false, so it reports whether the picture changed during this ViewModel's life.
     */
    var hasSuccessfulChange = false
        private set

    companion object {
        /**
         * 2,097,152 is 2 × 1024 × 1024 bytes; a file of exactly this size passes and one byte more
         * fails, both in validateImage and again in uploadPhoto.
         */
        private const val MAX_PHOTO_SIZE_BYTES = 2097152
        /**
         * Compared against the lower-cased extension, so a name such as PHOTO.JPG is accepted.
         */
        private val SUPPORTED_IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif")
    }

    /**
     * Shows the error message for a failed image validation.
     */
    fun handleValidationFailure(result: ImageValidationResult) {
        // getString is a suspend function, so the message is resolved inside a coroutine; Valid or
        // any other non-failure result returns from the launch and leaves photoActionState
        // untouched.
        viewModelScope.launch {
            val message = when (result) {
                is ImageValidationResult.FileTooLarge ->
                    getString(CommonStrings.imageTooLarge)
                is ImageValidationResult.UnsupportedFormat ->
                    getString(CommonStrings.unsupportedFormat)
                else -> return@launch
            }
            _photoActionState.value = UiState.Failure(message)
        }
    }


    /**
     * Shows caller-supplied bytes at once when they are non-empty, then always calls fetchPhoto; a
     * fetch Success replaces those bytes, a fetch Error clears them to null, and an offline device
     * keeps them as they are.
     */
    fun loadInitialPhoto(initialBytes: ByteArray?) {
        if (initialBytes != null && initialBytes.isNotEmpty()) {
            _currentPhotoBytes.value = initialBytes
            _canRemovePhoto.value = true
        }
        fetchPhoto()
    }

    /**
     * Validates an uploaded image's size and file extension.
     *
     * @param imageBytes The raw byte content of the image.
     * @param fileName The file name, used to determine the extension.
     * @return [ImageValidationResult.Valid] if acceptable,
     *         [ImageValidationResult.FileTooLarge] if over 2 MB,
     *         [ImageValidationResult.UnsupportedFormat] if extension not one of jpg/jpeg/png/gif.
     */
    fun validateImage(imageBytes: ByteArray, fileName: String): ImageValidationResult {
        // Check file size
        if (imageBytes.size > MAX_PHOTO_SIZE_BYTES) {
            // Size is checked first, so an oversized .bmp file is reported as FileTooLarge rather
            // than UnsupportedFormat.
            return ImageValidationResult.FileTooLarge
        }

        // Check extension
        val extension = fileName.substringAfterLast('.', "").lowercase()
        // With the "" default, a name with no dot such as "photo" yields an empty extension and
        // fails here; "a.tar.GZ" yields "gz" and is rejected, while "cat.Png" yields "png" and
        // passes.
        if (extension !in SUPPORTED_IMAGE_EXTENSIONS) {
            return ImageValidationResult.UnsupportedFormat
        }

        return ImageValidationResult.Valid
    }

    /**
     * Returns the AppTics event group name based on photo type.
     */
    fun appticsEventGroup(isGroup: Boolean): String =
        if (isGroup) Analytics.PictureEventNames.groupProfilePictureUpdate
        else Analytics.PictureEventNames.userProfilePictureUpdate


    /**
     * Re-checks connectivity and size on the IO dispatcher before branching; the extension is only
     * checked by validateImage. Failures found here set Failure but log no analytics event, unlike
     * failures inside the upload helpers.
     */
    fun uploadPhoto(photoBytes: ByteArray , fileName :String, coords: PhotoCoords) {
        viewModelScope.launch(Dispatchers.IO) {

            if (!isNetworkAvailable()) {
                val message = getString(CommonStrings.internetMessage)
                _photoActionState.value = UiState.Failure(message)
                return@launch
            }

            if (photoBytes.size > MAX_PHOTO_SIZE_BYTES) {
                val message = getString(CommonStrings.imageTooLarge)
                _photoActionState.value = UiState.Failure(message)
                return@launch
            }

            // The chosen helper starts its own coroutine in viewModelScope, so this coroutine ends
            // right after the branch without waiting for the upload.
            if (isGroupPhoto) {
                uploadGroupPhoto(photoBytes,fileName, coords)
            } else {
                uploadUserPhoto(photoBytes,fileName, coords)
            }
        }
    }


    /**
     * Sends the bytes, file name and crop coordinates with the user's zuid from UserProfileStore
     * through replacePhoto; on Success it updates the flows and UserProfileStore.imageBytes so
     * readers of the store see the new picture, and it logs uploadPhoto success or failure.
     */
    private fun uploadUserPhoto(photoBytes: ByteArray, fileName: String, coords: PhotoCoords) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Idle marks the request as in progress, replacing any earlier Success or Failure.
                _photoActionState.value = UiState.Idle

                val data = UserProfileStore.userProfileData

                when(val result = profilePhotoProvider.replacePhoto(data.baseURL, data.orgId, data.zuid,photoBytes,fileName,coords, data.header)){
                    is StatusResult.Success -> {
                        _currentPhotoBytes.value = photoBytes
                        _canRemovePhoto.value = true
                        UserProfileStore.imageBytes = photoBytes


                        hasSuccessfulChange = true
                        val message = getString(CommonStrings.photoUploadSuccess)
                        _photoActionState.value = UiState.Success(message)


                        trackPhotoEvent(
                            Analytics.PictureEditNames.uploadPhoto,
                            Analytics.ActionType.success
                        )
                    }
                    is StatusResult.Error -> {
                        // The provider's error text is wrapped in an Exception so resolveError can
                        // scan it; this exception has no cause, so only its message is checked.
                        val message = resolveError(
                            Exception(result.errorMessage),
                            CommonStrings.photoUploadFailed
                        )
                        _photoActionState.value = UiState.Failure(message)


                        trackPhotoEvent(
                            Analytics.PictureEditNames.uploadPhoto,
                            Analytics.ActionType.failure
                        )
                    }
                }

            }catch (e: Exception) {
                    // Any Exception thrown inside the try lands here and gets the same message and
                    // failure event as an Error result.
                    val message = resolveError(e, CommonStrings.photoUploadFailed)
                    _photoActionState.value = UiState.Failure(message)


                trackPhotoEvent(
                    Analytics.PictureEditNames.uploadPhoto,
                    Analytics.ActionType.failure
                )
                }
            }
        }


    /**
     * Group counterpart of uploadUserPhoto: it uses groupId from GroupProfileStore, calls the
     * provider's uploadPhoto rather than replacePhoto, and writes the bytes to
     * GroupProfileStore.imageBytes on Success.
     */
    private fun uploadGroupPhoto(photoBytes: ByteArray, fileName: String, coords: PhotoCoords) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                _photoActionState.value = UiState.Idle

                val data = GroupProfileStore.groupProfileData

                when(val result = profilePhotoProvider.uploadPhoto(data.baseURL, data.orgId, data.groupId,photoBytes,fileName,coords, data.header)) {
                    is StatusResult.Success -> {
                        _currentPhotoBytes.value = photoBytes
                        _canRemovePhoto.value = true
                        GroupProfileStore.imageBytes = photoBytes

                        hasSuccessfulChange = true
                        val message = getString(CommonStrings.photoUploadSuccess)
                        _photoActionState.value = UiState.Success(message)


                        trackPhotoEvent(
                            Analytics.PictureEditNames.uploadPhoto,
                            Analytics.ActionType.success
                        )
                    }
                    is StatusResult.Error -> {
                        val message = resolveError(
                            Exception(result.errorMessage),
                            CommonStrings.photoUploadFailed
                        )
                        _photoActionState.value = UiState.Failure(message)


                        trackPhotoEvent(
                            Analytics.PictureEditNames.uploadPhoto,
                            Analytics.ActionType.failure
                        )
                    }
                }
            }catch (e: Exception) {
                val message = resolveError(e, CommonStrings.photoUploadFailed)
                _photoActionState.value = UiState.Failure(message)

                trackPhotoEvent(
                    Analytics.PictureEditNames.uploadPhoto,
                    Analytics.ActionType.failure
                )
            }
        }
    }

    /**
     * Only connectivity is checked before branching; the chosen helper runs in its own coroutine
     * and reports through photoActionState.
     */
    fun deletePhoto() {
        viewModelScope.launch(Dispatchers.IO) {

            if (!isNetworkAvailable()) {
                val message = getString(CommonStrings.internetMessage)
                _photoActionState.value = UiState.Failure(message)
                return@launch
            }
            if (isGroupPhoto) {
                deleteGroupPhoto()
            } else {
                deleteUserPhoto()
            }
        }
    }

    /**
     * Calls the provider's getPhotoUrl with the user's data; a Success clears the flows and
     * UserProfileStore.imageBytes and logs removePhoto success, while an Error or exception keeps
     * the current picture and logs removePhoto failure.
     */
    private fun deleteUserPhoto() {
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    _photoActionState.value = UiState.Idle

                    val data = UserProfileStore.userProfileData
                    when(val result = profilePhotoProvider.getPhotoUrl(data.baseURL , data.orgId, data.zuid, data.header)){
                            is StatusResult.Success -> {
                                _currentPhotoBytes.value = null
                                _canRemovePhoto.value = false
                                UserProfileStore.imageBytes =null
                                hasSuccessfulChange = true

                                val message = getString(CommonStrings.photoDeleteSuccess)
                                _photoActionState.value = UiState.Success(message)

                                trackPhotoEvent(
                                    Analytics.PictureEditNames.removePhoto,
                                    Analytics.ActionType.success
                                )
                            }
                        is StatusResult.Error -> {
                            val message = resolveError(Exception(result.errorMessage), CommonStrings.photoDeleteFailed)
                            _photoActionState.value = UiState.Failure(message)

                            trackPhotoEvent(
                                Analytics.PictureEditNames.removePhoto,
                                Analytics.ActionType.failure
                            )
                        }
                    }

                } catch (e: Exception) {
                    val message = resolveError(e, CommonStrings.photoDeleteFailed)
                    _photoActionState.value = UiState.Failure(message)

                    trackPhotoEvent(
                        Analytics.PictureEditNames.removePhoto,
                        Analytics.ActionType.failure
                    )
                }
            }
        }


    /**
     * Same flow as deleteUserPhoto, but it calls the provider's deletePhoto with groupId and
     * clears GroupProfileStore.imageBytes.
     */
    private fun deleteGroupPhoto() {
        viewModelScope.launch(Dispatchers.IO) {
                try {
                    _photoActionState.value = UiState.Idle

                    val data = GroupProfileStore.groupProfileData
                    when(val result = profilePhotoProvider.deletePhoto(data.baseURL, data.orgId, data.groupId, data.header)){
                        is StatusResult.Success ->{
                            _currentPhotoBytes.value = null
                            _canRemovePhoto.value = false
                            GroupProfileStore.imageBytes = null
                            hasSuccessfulChange = true

                            val message = getString(CommonStrings.photoDeleteSuccess)
                            _photoActionState.value = UiState.Success(message)

                            trackPhotoEvent(
                                Analytics.PictureEditNames.removePhoto,
                                Analytics.ActionType.success
                            )
                        }
                        is StatusResult.Error ->{
                            val message = resolveError(Exception(result.errorMessage), CommonStrings.photoDeleteFailed)
                            _photoActionState.value = UiState.Failure(message)

                            trackPhotoEvent(
                                Analytics.PictureEditNames.removePhoto,
                                Analytics.ActionType.failure
                            )
                        }
                    }

                } catch (e: Exception) {
                    val message = resolveError(e, CommonStrings.photoDeleteFailed)
                    _photoActionState.value = UiState.Failure(message)

                    trackPhotoEvent(
                        Analytics.PictureEditNames.removePhoto,
                        Analytics.ActionType.failure
                    )
                }
            }
        }

    /**
     * Connectivity is checked on the calling thread before any coroutine starts; when offline it
     * returns silently and leaves every flow unchanged. A fetch never writes photoActionState, so
     * it shows no success or failure message.
     */
    fun fetchPhoto() {

        if (!isNetworkAvailable()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (isGroupPhoto) {
                fetchGroupPhotoBytes()
            } else {
                fetchUserPhotoBytes()
            }
        }
    }

    /**
     * Uses profileBaseURL rather than baseURL; an Error sets null and disables removal, so a
     * failed fetch looks the same as having no picture.
     */
    private suspend fun fetchUserPhotoBytes() {
        val data = UserProfileStore.userProfileData

        when(val result = profilePhotoProvider.fetchPhoto(
            data.profileBaseURL,
            data.zuid,
            data.header)) {
               is StatusResult.Success -> {
                        _currentPhotoBytes.value = result.data
                        _canRemovePhoto.value = true
               }
            is StatusResult.Error -> {
                _currentPhotoBytes.value = null
                _canRemovePhoto.value = false
            }
      }
    }


    /**
     * Calls the provider's setPhotoVisibility with groupId and isUnifiedGroup and uses the Success
     * data as the picture bytes; an Error is handled as in fetchUserPhotoBytes.
     */
    private suspend fun fetchGroupPhotoBytes() {
        val data = GroupProfileStore.groupProfileData

        when(val result = profilePhotoProvider.setPhotoVisibility(
            data.profileBaseURL,
            data.groupId,
            data.isUnifiedGroup,
            data.header
        )){
            is StatusResult.Success -> {
                _currentPhotoBytes.value = result.data
                _canRemovePhoto.value = true
            }
            is StatusResult.Error -> {
                _currentPhotoBytes.value = null
                _canRemovePhoto.value = false
            }
        }
    }

    /**
     * Restores the starting value, Loading, replacing whatever result the last action left.
     */
    fun resetActionState() {
        _photoActionState.value = UiState.Loading
    }

    /**
     * Case-insensitive substring match on the exception's message and its cause's message, with a
     * missing message counted as empty. For example, "Connection reset" or "Read timeout" match,
     * but a timeout named only in the cause does not, because the cause is checked just for
     * "network" and "connection".
     */
    private fun isNetworkError(exception: Exception): Boolean {
        val message = exception.message ?: ""
        val causeMessage = exception.cause?.message ?: ""
        return message.contains("network", ignoreCase = true) ||
                message.contains("connection", ignoreCase = true) ||
                message.contains("timeout", ignoreCase = true) ||
                message.contains("NSURLError", ignoreCase = true) || // For iOS
                message.contains("NSURLErrorDomain", ignoreCase = true) ||  // For iOS
                causeMessage.contains("network", ignoreCase = true) ||
                causeMessage.contains("connection", ignoreCase = true)
    }

    /**
     * Returns the generic internet message for network-looking errors and otherwise the caller's
     * action-specific resource, such as photoUploadFailed or photoDeleteFailed.
     */
    private suspend fun resolveError(exception: Exception, errorResource: StringResource): String {
        return if (isNetworkError(exception)) {
            getString(CommonStrings.internetMessage)
        } else {
            getString(errorResource)
        }
    }

    /**
     * Analytics.buildName joins the action (uploadPhoto or removePhoto) with the outcome, and the
     * event group follows isGroupPhoto at the moment of tracking.
     */
    private fun trackPhotoEvent(property: String, action: String) {
        AnalyticsTracker.trackEvent(
            Analytics.buildName(property, action),
            appticsEventGroup(isGroupPhoto)
        )
    }

}
