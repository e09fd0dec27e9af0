/*
 * Provides two modal progress dialogs, each built on a Compose Dialog holding a Material 3 Surface
 * with the shared ZSDialogShape. ZSProgressDialog puts an indeterminate spinner beside a one-line
 * title and description by handing its body to the private DialogContent. ZSActionProgressDialog
 * stacks a centered title, an optional close icon, a wrapping description and an indeterminate
 * linear bar. Both pass their dismiss flags straight into DialogProperties and forward dismiss
 * requests to the caller, holding no state beyond the close icon's remembered interaction source.
 */
package com.zoho.sheet.android.zscomponents.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.sheet.android.zscomponents.R
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape

/**
 * Defaults ignore the back button but allow an outside tap to request dismissal. The dialog stays
 * on screen for as long as it is composed, so a caller using the empty default onDialogDismiss
 * must remove it from composition to hide it.
 */
@Composable
fun ZSProgressDialog(
    onDialogDismiss: () -> Unit = {},
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = true,
    title: String = "",
    description: String = ""
) {
    // onDismissRequest fires for a back press or an outside tap only when the matching
    // DialogProperties flag is true.
    Dialog(
        onDismissRequest = onDialogDismiss,
        DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        )
    ) {
        DialogContent(
            title = title,
            description = description
        )
    }
}

/**
 * Both dismiss flags default to false and the close icon is hidden by default, so with defaults
 * back presses and outside taps are ignored and the caller alone decides when the dialog goes
 * away.
 */
@Composable
fun ZSActionProgressDialog(
    title: String,
    description: String,
    onDialogDismiss: () -> Unit = {},
    onCloseIconClicked: () -> Unit = {},
    isCloseIconVisible: Boolean = false,
    dismissOnBackPress: Boolean = false,
    dismissOnClickOutside: Boolean = false,
) {
    Dialog(
        onDismissRequest = onDialogDismiss,
        DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        )
    ) {
        Surface(
            shape = ZSDialogShape,
            color = MaterialTheme.colorScheme.surface,
        ) {
            // Padding comes before background, so the background fills only the padded inner area.
            // widthIn caps the column at 320dp while wrapContentHeight lets it size to its
            // children.
            Column(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .wrapContentHeight()
                    .widthIn(max = 320.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surface
                    ),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // The box spans the full width so the title stays centered while the close icon is
                // aligned to CenterEnd on its own, overlaying the right edge rather than pushing
                // the title aside.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                    )

                    if (isCloseIconVisible) {
                        // The remembered interaction source survives recomposition, and the
                        // unbounded ripple spreads beyond the icon's own bounds.
                        Image(
                            painter = painterResource(id = R.drawable.zs_comp_ic_close),
                            contentDescription = "",
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false),
                                    onClick = onCloseIconClicked
                                )
                                .align(Alignment.CenterEnd),
                        )
                    }
                }
                // Fixed 24dp gap between the title row and the description.
                Spacer(modifier = Modifier.height(24.dp))
                // With no maxLines set, the description wraps onto as many lines as it needs.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    text = description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                )
                // No progress value is passed, so the bar animates indeterminately.
                // RoundedCornerShape(50) means 50 percent corners, giving pill-shaped ends, and
                // the track is the primary color at 0.215 alpha.
                LinearProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 12.dp)
                        .clip(shape = RoundedCornerShape(50)),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.215f)
                )
            }
        }
    }
}

/**
 * Every text here is limited to one line with an ellipsis, because the fixed-height row leaves
 * little vertical room.
 */
@Composable
private fun DialogContent(
    title: String = "",
    description: String = ""
) {
    Surface(
        shape = ZSDialogShape,
        color = MaterialTheme.colorScheme.surface,
    ) {
        // A 64dp height minus 12dp padding on top and bottom leaves 40dp for the spinner and for
        // the title, 8dp spacer and description stacked beside it.
        Row(
            modifier = Modifier
                .height(64.dp)
                .widthIn(max = 320.dp)
                .background(
                    color = MaterialTheme.colorScheme.surface
                )
                .padding(12.dp)
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.primary,
            )
            // The 32dp start padding separates the text from the spinner, and the full-width boxes
            // below take whatever width the row has left.
            Column(
                modifier = Modifier.padding(start = 32.dp, end = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomStart
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The 8dp spacer counts against the 40dp inner height shared with both text lines.
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = description,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
