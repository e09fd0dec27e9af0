/*
 * Provides two stateless Compose building blocks: a top app bar with a close button, and a
 * centered full-screen empty-state placeholder. Both take their colors and type from
 * MaterialTheme, so they follow the surrounding theme. Callers pass in the resources and the close
 * callback.
 */
package com.zoho.oneadmin.oneadminui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import common.isTopBarHidden
import common.themedPainterResource
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Composes a TopAppBar whose navigation button calls onClose and whose title is the resolved title
 * string. When isTopBarHidden() is true it returns before composing anything, so no space is
 * taken.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(icon: DrawableResource, title: StringResource, onClose: () -> Unit) {
    // Nothing is drawn where the top bar is hidden
    if (isTopBarHidden()) return
    // Only the container color is overridden, to primary; the title text sets onPrimary itself so
    // it contrasts with that background.
    val colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Adds a fixed 24.dp gap between the navigation icon and the title.
                Spacer(Modifier.width(24.dp))
                Text(
                    text = stringResource(title),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onClose, modifier = Modifier.padding(start = 4.dp)) {
                // Accessibility services announce this icon with the close string, whatever
                // drawable the caller passes as icon.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = stringResource(Res.string.close),
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        colors = colors
    )
}

/**
 * Fills the available space with the theme background and centers an image above a message on both
 * axes. The caller's modifier comes first in the chain, ahead of fillMaxSize and background.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    imageLight: DrawableResource,
    imageDark: DrawableResource,
    message: String,
    imageSize: Dp = 80.dp,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge
) {
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Picks the light or dark image
        Image(
            painter = themedPainterResource(imageLight, imageDark),
            contentDescription = null,
            modifier = Modifier.size(imageSize)
        )
        // With the default 80.dp image, the centered block is 88.dp tall plus the text height.
        Spacer(Modifier.height(8.dp))
        // Center alignment keeps wrapped lines of a long message centered under the image.
        Text(
            text = message,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
