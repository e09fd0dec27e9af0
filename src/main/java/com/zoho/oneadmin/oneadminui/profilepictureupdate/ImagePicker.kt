package com.zoho.oneadmin.oneadminui.profilepictureupdate

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import java.io.ByteArrayOutputStream

/** Composable that opens the device camera and delivers the captured [ImagePickerResult]. */
@Composable
fun CameraImagePicker(
    enabled: Boolean,
    onResult: (ImagePickerResult?) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicturePreview()
    ) { bitmap -> handleCameraBitmap(onResult, onDismiss, bitmap) }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted -> handleCameraPermission(cameraLauncher, onDismiss, granted) }

    // Keyed on enabled, so the picker opens each time enabled turns true, not on every
    // recomposition while it stays true.
    LaunchedEffect(enabled) {
        if (!enabled) return@LaunchedEffect
        // With permission already granted the camera opens directly; otherwise the permission
        // callback opens it once the user grants access.
        val hasPermission = context.checkSelfPermission(Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            // TakePicturePreview takes no input and returns a small preview bitmap.
            cameraLauncher.launch(null)
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}

/** Maps the [bitmap] returned by the camera preview to an [ImagePickerResult], or dismisses if cancelled. */
private fun handleCameraBitmap(
    onResult: (ImagePickerResult?) -> Unit,
    onDismiss: () -> Unit,
    bitmap: android.graphics.Bitmap?
) {
    if (bitmap != null) {
        // A compression failure reports null through onResult, which is kept apart from
        // cancellation.
        try { onResult(ImagePickerResult(compressToJpeg(bitmap), "camera_photo.jpg")) } catch (e: Exception) { e.printStackTrace(); onResult(null) }
    } else {
        // A null bitmap means the camera was cancelled.
        onDismiss()
    }
}

/** Launches the camera if [granted], otherwise calls [onDismiss]. */
private fun handleCameraPermission(
    cameraLauncher: ManagedActivityResultLauncher<Void?, android.graphics.Bitmap?>,
    onDismiss: () -> Unit,
    granted: Boolean
) {
    if (granted) cameraLauncher.launch(null)
    else onDismiss()
}

/** Composable that opens the gallery picker and delivers the selected [ImagePickerResult]. */
@Composable
fun GalleryImagePicker(
    enabled: Boolean,
    onResult: (ImagePickerResult?) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri -> handleGalleryUri(context, onResult, onDismiss, uri) }

    LaunchedEffect(enabled) { if (enabled) launcher.launch("image/*") }
}

/**
 * Reads the picked gallery [uri] into bytes, resolves its filename, and forwards the result or null on failure.
 * Calls [onDismiss] when the picker is cancelled.
 */
private fun handleGalleryUri(
    context: Context,
    onResult: (ImagePickerResult?) -> Unit,
    onDismiss: () -> Unit,
    uri: Uri?
) {
    if (uri != null) {
        try {
            // A null stream yields onResult(null), not a dismissal.
            val stream = context.contentResolver.openInputStream(uri)
            val bytes = stream?.use { it.readBytes() }
            if (bytes != null) {
                // Fallback used when the provider gives no display name.
                val displayName = context.queryDisplayName(uri) ?: "profile_photo.jpg"
                onResult(ImagePickerResult(bytes, displayName))
            } else {
                onResult(null)
            }
        } catch (e: Exception) {
            e.printStackTrace(); onResult(null)
        }
    } else {
        onDismiss()
    }
}

/** Compresses [bitmap] to JPEG, lowering the quality while the result exceeds [maxBytes] (2 MB default). */
private fun compressToJpeg(bitmap: android.graphics.Bitmap, maxBytes: Int = 2 * 1024 * 1024): ByteArray {
    // Quality drops by 10 after each pass, so passes use 90, 80 … 20, at most eight. The loop ends
    // once quality reaches 10, and the last output may still be over maxBytes.
    var quality = 90
    var data: ByteArray
    do {
        val stream = ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, stream)
        data = stream.toByteArray(); quality -= 10
    } while (data.size > maxBytes && quality > 10)
    return data
}

/** Returns the display name of [uri] from the content resolver, or null if it can't be resolved. */
private fun Context.queryDisplayName(uri: Uri): String? {
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
    return cursor.use {
        if (it.moveToFirst()) {
            // getColumnIndex returns -1 when the provider lacks the column.
            val idx = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx >= 0) it.getString(idx) else null
        } else null
    }
}
