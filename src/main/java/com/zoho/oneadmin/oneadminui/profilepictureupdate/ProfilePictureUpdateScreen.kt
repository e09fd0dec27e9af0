/*
 * Lets the user view and change the profile photo through ProfilePictureUpdateViewModel. On first
 * composition it gives the view model the group flag and any starting bytes. After that it redraws
 * from three flows: the photo bytes, whether removal is offered, and the action state. A picked
 * image is validated, then either uploaded at once or shown in ImageCropScreen, which replaces the
 * whole screen until it is confirmed or cancelled. The displayed name and the update permission
 * come from GroupProfileStore or UserProfileStore, chosen by isGroupPhoto.
 */
package com.zoho.oneadmin.oneadminui.profilepictureupdate

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.profileupdate.model.PhotoCoords
import app.ui.TextAvatar
import com.zoho.oneadmin.oneadminui.CommonStrings
import com.zoho.oneadmin.oneadminui.OneAdminResources
import com.zoho.oneadmin.oneadminui.UiState
import com.zoho.oneadmin.oneadminui.close
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The profile photo screen of a user or a group: the current photo (or the name's initials), and,
 * when the profile may be updated, choosing a new photo from the gallery or the camera (cropped
 * before upload) and removing the current one. Closing reports UPDATED once any change succeeded.
 */
@Composable
fun ProfilePictureUpdateScreen(
    viewModel: ProfilePictureUpdateViewModel,
    onResult: (ProfilePictureUpdateResult) -> Unit,
    isGroupPhoto: Boolean,
    initialPhotoBytes: ByteArray?
) {
    // The flag is set first, so it is already in place when loadInitialPhoto and every later call
    // run. Keyed on viewModel, the block runs once per view model. A later change to isGroupPhoto
    // or initialPhotoBytes alone does not rerun it.
    LaunchedEffect(viewModel) {
        viewModel.isGroupPhoto = isGroupPhoto
        viewModel.loadInitialPhoto(initialPhotoBytes)
    }
    val photoBytes by viewModel.currentPhotoBytes.collectAsState()
    val canRemove by viewModel.canRemovePhoto.collectAsState()
    val actionState by viewModel.photoActionState.collectAsState()
    val displayName: String
    val canUpdateProfile: Boolean
    // isGroupPhoto picks one store for both values, so the name and the permission always come
    // from the same profile.
    if (isGroupPhoto) {
        displayName = GroupProfileStore.groupProfileData.displayName
        canUpdateProfile = GroupProfileStore.groupProfileData.canUpdateProfile
    } else {
        displayName = UserProfileStore.userProfileData.displayName
        canUpdateProfile = UserProfileStore.userProfileData.canUpdateProfile
    }
    // These flags switch the pickers below on. Each flag goes back to false on any result or
    // dismissal, so a picker opens once per button press.
    var pickFromGallery by remember { mutableStateOf(false) }
    var pickFromCamera by remember { mutableStateOf(false) }
    // Holds the picked file with its decoded bitmap during cropping. A non-null value means the
    // crop screen is shown instead of the main layout.
    var toCrop by remember { mutableStateOf<Pair<ImagePickerResult, ImageBitmap>?>(null) }

    // Both pickers share this handler. A null result only closes the pickers. A failed validation
    // goes to handleValidationFailure and nothing is uploaded. A valid image that BitmapFactory
    // cannot decode leads to neither an upload nor a crop.
    val onPicked: (ImagePickerResult?) -> Unit = { picked ->
        pickFromGallery = false
        pickFromCamera = false
        if (picked != null) {
            val validation = viewModel.validateImage(picked.imageBytes, picked.fileName)
            val bitmap = BitmapFactory.decodeByteArray(picked.imageBytes, 0, picked.imageBytes.size)
            // An already-cropped picture sends its own width and height in both pairs of slots: a
            // 512 by 512 picture gives PhotoCoords(0, 0, 512, 512, 512, 512).
            if (validation != ImageValidationResult.Valid) {
                viewModel.handleValidationFailure(validation)
            } else if (picked.alreadyCropped && bitmap != null) {
                // A picture that is already square goes up whole.
                viewModel.uploadPhoto(
                    picked.imageBytes, picked.fileName,
                    PhotoCoords(0, 0, bitmap.width, bitmap.height, bitmap.width, bitmap.height)
                )
            } else if (bitmap != null) {
                toCrop = picked to bitmap.asImageBitmap()
            }
        }
    }
    GalleryImagePicker(enabled = pickFromGallery, onResult = onPicked, onDismiss = { pickFromGallery = false })
    CameraImagePicker(enabled = pickFromCamera, onResult = onPicked, onDismiss = { pickFromCamera = false })

    // The local copy stays non-null inside the lambdas. This lets onCropConfirmed clear toCrop
    // first and still read the file name from the captured pair.
    val cropping = toCrop
    if (cropping != null) {
        ImageCropScreen(
            imageBytes = cropping.first.imageBytes,
            imageBitmap = cropping.second,
            onCropConfirmed = { bytes, coords ->
                toCrop = null
                viewModel.uploadPhoto(bytes, cropping.first.fileName, coords)
            },
            onCancel = { toCrop = null }
        )
        // While cropping, the early return skips the header, photo and buttons. The pickers above
        // stay composed, with their flags already false.
        return
    }

    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The result is read from the view model at the moment of the tap, not from collected
            // state.
            IconButton(onClick = {
                onResult(if (viewModel.hasSuccessfulChange) ProfilePictureUpdateResult.UPDATED else ProfilePictureUpdateResult.DISMISSED)
            }) {
                Icon(
                    painter = painterResource(OneAdminResources.FontFamilyResources.INSTANCE.close),
                    contentDescription = stringResource(CommonStrings.back)
                )
            }
            Text(text = stringResource(CommonStrings.profilePicture), style = MaterialTheme.typography.titleMedium)
        }
        Box(modifier = Modifier.padding(32.dp).size(200.dp), contentAlignment = Alignment.Center) {
            // Decoding is remembered per photoBytes instance, so it reruns only when the flow
            // emits a new array. Null bytes and bytes that fail to decode both fall back to the
            // initials avatar.
            val bitmap = remember(photoBytes) {
                photoBytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
            }
            if (bitmap != null) {
                Image(
                    bitmap = bitmap,
                    contentDescription = displayName,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(200.dp).clip(CircleShape)
                )
            } else {
                TextAvatar(text = displayName, size = 200.dp)
            }
        }
        when (val state = actionState) {
            // Idle is the state while an upload or a removal is on its way.
            UiState.Idle -> CircularProgressIndicator()
            is UiState.Failure -> Text(text = state.message, color = MaterialTheme.colorScheme.error)
            is UiState.Success<*> -> Text(text = state.data.toString())
            else -> Unit
        }
        // Without update permission all three actions are hidden, and only the photo and the close
        // button remain.
        if (canUpdateProfile) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each action first resets the action state, which clears the previous success or
                // error text before the new attempt.
                TextButton(onClick = { viewModel.resetActionState(); pickFromGallery = true }) {
                    Text(stringResource(CommonStrings.chooseFromGallery))
                }
                TextButton(onClick = { viewModel.resetActionState(); pickFromCamera = true }) {
                    Text(stringResource(CommonStrings.takePhoto))
                }
                if (canRemove) {
                    TextButton(onClick = { viewModel.resetActionState(); viewModel.deletePhoto() }) {
                        Text(stringResource(CommonStrings.removePhoto))
                    }
                }
            }
        }
    }
}
