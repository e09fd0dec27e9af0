/*
 * Shows a modal confirmation prompt: a round icon badge, a centered message, and a row of two
 * equal buttons, dismiss on the left and confirm on the right. The caller owns visibility, since
 * nothing here removes the dialog. Both onDismiss and onConfirm must therefore change whatever
 * state keeps it in composition. A back press or a tap outside goes to onDismiss, the same
 * callback as the left button.
 */
package com.zoho.oneadmin.oneadminui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// iconTint fills the circle behind the icon; borderColor tints the icon itself.
@Composable
fun OneAdminConfirmDialog(
    icon: DrawableResource,
    iconTint: Color = MaterialTheme.colorScheme.onSurface,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    message: String,
    dismissText: String = stringResource(Res.string.cancel),
    confirmText: String = stringResource(Res.string.confirm),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Turning off usePlatformDefaultWidth drops the platform's own width cap, so the Surface's
    // modifiers alone decide how wide the card is.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The order of the modifiers matters. widthIn caps the width at 400dp, fillMaxWidth then
        // takes all of it up to that cap, and the 40dp padding is applied inside that box. On a
        // 360dp-wide screen the card is therefore 280dp wide, and on a wide screen it is 320dp.
        Surface(
            modifier = modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow,
            content = {
                Column(
                    modifier = Modifier.padding(top = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The clip comes before the background so the fill is drawn as a circle. A
                    // 48dp circle around a 24dp icon leaves a 12dp ring of iconTint on each side.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(iconTint),
                        contentAlignment = Alignment.Center,
                    ) {
                        // With a null contentDescription, screen readers skip the icon, and the
                        // message text carries the meaning.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = borderColor,
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // The 15dp side padding keeps wrapped lines away from the card edges, and the
                    // centered alignment keeps multi-line messages balanced under the icon.
                    Text(
                        text = message,
                        modifier = Modifier.padding(horizontal = 15.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge,
                    )

                    Spacer(modifier = Modifier.height(27.dp))

                    // Each child Box has weight(1f), so the two buttons split the full card width
                    // in half. The row has no padding, so the buttons sit flush against the card's
                    // bottom edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // clickable comes last in the chain, so the whole 56dp-high half of the
                        // row is the touch target for onDismiss.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(56.dp)
                                .background(MaterialTheme.colorScheme.surfaceContainer)
                                .clickable(onClick = onDismiss),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = dismissText,
                                color = MaterialTheme.colorScheme.onSurface,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }

                        // The bottomEnd radius of 16dp matches the Surface's corner radius, so the
                        // error-colored fill follows the card's rounded corner. Because the clip
                        // comes before background and clickable, both the fill and the press
                        // ripple are rounded.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(56.dp)
                                .clip(RoundedCornerShape(bottomEnd = 16.dp))
                                .background(MaterialTheme.colorScheme.error)
                                .clickable(onClick = onConfirm),
                            contentAlignment = Alignment.Center,
                        ) {
                            // onError is the color paired with the error background, which keeps
                            // the label readable on the red button.
                            Text(
                                text = confirmText,
                                color = MaterialTheme.colorScheme.onError,
                                style = MaterialTheme.typography.labelLarge,
                            )
                        }
                    }
                }
            },
        )
    }
}
