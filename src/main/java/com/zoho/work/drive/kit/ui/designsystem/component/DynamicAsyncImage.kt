/*
 * Shows a 40 dp rounded square picture that Coil loads from a URL, falling back to a placeholder
 * drawable or to text initials. Two remembered flags, loading and success, are set from the
 * painter's state callback. They pick the border colour, the padding and which child is drawn.
 * With a null or empty URL no request is made and both flags are cleared, so only the fallback can
 * show.
 */
package com.zoho.work.drive.kit.ui.designsystem.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.zoho.work.drive.kit.core.ui.resources.R
import com.zoho.work.drive.kit.core.utils.DeviceUtils
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.StringUtil
import com.zoho.work.drive.kit.ui.designsystem.theme.ZohoWorkDriveTheme

@Composable
fun DynamicAsyncImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    contentDescription: String?,
    placeholder: Painter? = painterResource(id = R.drawable.wd_new_ic_image),
    outline : Boolean = false,
) {
    Logger.print("DynamicAsyncImage() called with: imageUrl = $imageUrl, contentDescription = $contentDescription, placeholder = $placeholder", TAG)
    // Both flags start as loading and not successful, and remember keeps them across
    // recompositions.
    var isLoading = remember { mutableStateOf(true) }
    var isSuccess = remember { mutableStateOf(false) }
    // Stays null without a URL; both flags are then false, so the Image that dereferences it is
    // not reached.
    var painter: Painter? = null
    if (!imageUrl.isNullOrEmpty()){
        // Each request carries an include_auth header and the user agent from DeviceUtils.
        val imageRequest = ImageRequest.Builder(LocalContext.current).data(imageUrl).addHeader("include_auth","1").addHeader("User-Agent",
            DeviceUtils.userAgent).build()
        painter = rememberAsyncImagePainter(
            model = imageRequest,
            onState = { state ->
                isLoading.value = state is AsyncImagePainter.State.Loading
                when{
                    state is AsyncImagePainter.State.Success -> isSuccess.value = true
                    else -> isSuccess.value = false
                }
            }
        )
    }
    else {
        isLoading.value = false
        isSuccess.value = false
    }

    // Used both for the fallback text and for the overlay shown while loading.
    val initials = StringUtil.getInitialStrings(contentDescription)


    // The border takes the theme outline colour only after a successful load with outline true. A
    // null placeholder gives an avatar colour from contentDescription as background. Padding is 0
    // dp while loading or after success, and 5 dp around fallback content.
    Box (modifier = modifier.size(40.dp).border(
        BorderStroke(
            0.1.dp,
            if (isSuccess.value && outline) MaterialTheme.colorScheme.outline else Color.Unspecified
        ),
        RoundedCornerShape(10.dp)
    ).clip(RoundedCornerShape(10.dp)).background(
        color = if (placeholder == null) StringUtil.avatarTextBackgroundColorValue(contentDescription) else Color.Transparent
    ).padding(
        if (isSuccess.value ||isLoading.value) 0.dp else 5.dp
    ).testTag("search_result_item_image"), contentAlignment = Alignment.Center){
        // Reached with no URL, or when the load ended without success.
        if (!isSuccess.value && !isLoading.value){
            if (placeholder != null) {
                Image(
                    painter = placeholder,
                    contentDescription = contentDescription,
                    contentScale = ContentScale.Crop,
                )
            } else{
                Text(text = initials, color = Color.White, style = MaterialTheme.typography.bodyMedium)
            }
        }
        else{
            Image(
                painter = painter!!,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
            )
        }
        // While loading, white initials are drawn on top of the image.
        if (isLoading.value) Text(text = initials, color = Color.White, style = MaterialTheme.typography.bodyMedium)
    }
}


@Preview()
@Composable
private fun DynamicAsyncImagePreview() {
    ZohoWorkDriveTheme {
        DynamicAsyncImage(
            modifier = Modifier.size(40.dp),
            imageUrl = "https://images.example/profile/1",
            contentDescription = "Jane Doe",
            placeholder = painterResource(id = R.drawable.wd_new_ic_files)
        )
    }
}

/**
 * Passed to Logger.print for the call log.
 */
private val TAG = "DynamicAsyncImage"
