/*
 * Draws a full-width banner that offers installation, shown only while the view model's
 * installZSBannerVisibleState LiveData holds true. observeAsState turns that LiveData into Compose
 * state, so the banner appears or disappears on recomposition. The row holds a theme-dependent
 * icon, two text lines that fill the spare width, and a pill button that starts the intent from
 * getPlayStorePageIntent for the application's package name.
 */
package com.zoho.sheet.android.integration.installzs

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R

@Composable
fun InstallZSBanner(viewModel: InstallZSViewModel){
    // observeAsState holds null until the LiveData emits, and the == true check treats both null
    // and false as hidden.
    val isInstallBannerVisible = viewModel.state.installZSBannerVisibleState.observeAsState()
    if(isInstallBannerVisible.value == true) {
        // The banner must be hosted in an Activity, because any other Context fails this cast.
        val context = LocalContext.current as Activity
        // Background and border cover the whole row, and padding comes last so that it insets only
        // the content.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .border(0.1.dp, MaterialTheme.colorScheme.outline)
                .wrapContentHeight()
                .fillMaxWidth()
                .clickable(enabled = false) {}
                .padding(vertical = 10.dp, horizontal = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(
                        if (isSystemInDarkTheme()) R.drawable.zs_ic_listing_thumb_dark
                        else R.drawable.zs_ic_listing_thumb_light
                    ),
                    contentDescription = "EXAMPLE GRID ICON"
                )
            }
            // weight(1f) gives this column all the width left after the icon and the button, which
            // pushes the button to the end.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // ContentAlpha.medium dims this label below the title.
                Text(
                    text = "Edit in",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = ContentAlpha.medium),
                    maxLines = 1
                )
                Text(
                    text = "Example Grid",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    maxLines = 1
                )
            }
            // RoundedCornerShape(50) makes 50 percent corners, which forms a pill. clip comes
            // before clickable so the ripple stays inside that shape.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
                    .clip(RoundedCornerShape(50))
                    .clickable { context.startActivity(viewModel.getPlayStorePageIntent(context.application.packageName)) },
                contentAlignment = Alignment.CenterEnd
            ) {
                // With Color.Unspecified, the text colour comes from the style or else from the
                // ambient content colour. Long text is cut to one line with an ellipsis.
                Text(
                    text = "INSTALL",
                    modifier = Modifier.padding(vertical = 10.dp, horizontal = 14.dp),
                    style = MaterialTheme.typography.labelLarge,
                    color = Color.Unspecified,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
