/*
 * Renders the message held by a SnackbarHostState, choosing its look by whether that message
 * carries an action label. The public entry point wraps a private holder in insets padding and
 * passes the colors and action callback through unchanged. The holder lets SnackbarHost supply the
 * current message, then draws either a rounded card with an uppercase clickable action or a
 * centered pill with text only. The caller owns the host state and posts messages to it; this code
 * only displays them.
 */
package com.zoho.sheet.android.zscomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.zoho.sheet.android.zscomponents.ui.ZSSnackbarActionColor

@Composable
fun ZSSnackBar(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    widthRatio: Float = 1f,
    containerColor: Color,
    textColor: Color,
    onActionClick: () -> Unit
) {
    // navigationBarsPadding then imePadding lift the host above the system navigation bar and,
    // while it is open, the on-screen keyboard. The caller's modifier comes first, so its sizing
    // and placement apply to the padded box.
    Box(
        modifier = modifier
            .navigationBarsPadding()
            .imePadding()
    ) {
        // actionOnNewLine is not passed, so its false default keeps the action beside the message
        // text.
        ZSSnackBarHolder(
            snackbarHostState = snackbarHostState,
            onActionClick = onActionClick,
            containerColor = containerColor,
            textColor = textColor
        )
    }
}

@Composable
private fun ZSSnackBarHolder(
    snackbarHostState: SnackbarHostState,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    textColor: Color,
    actionOnNewLine: Boolean = false,
) {
    // The action box applies this 6 dp shape before clickable in its chain, so the unbounded
    // ripple is drawn inside the rounded clip.
    val actionBtnShape = RoundedCornerShape(6.dp)
    // padding(8.dp, 60.dp) means 8 dp horizontal and 60 dp on both top and bottom. Each Snackbar
    // adds another 24 dp per side, so the total side inset is 32 dp.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier.padding(8.dp, 60.dp)
    ) { snackBarData ->
        val actionLabel = snackBarData.visuals.actionLabel
        // Null and empty labels both fall to the pill branch. For example, an actionLabel of ""
        // shows a message-only snackbar.
        if (!actionLabel.isNullOrEmpty()) {
            // Snackbar with an action button
            val cornerRadius = 12.dp
            // The 12 dp corners give a card shape, whereas the message-only branch uses
            // RoundedCornerShape(50) for fully rounded pill ends.
            val snackbarShape = RoundedCornerShape(cornerRadius)
            // The action lambda reads actionLabel again through let. The branch check has already
            // ruled out null, so the button is always drawn here.
            Snackbar(
                modifier = Modifier.padding(horizontal = 24.dp),
                action = {
                    snackBarData.visuals.actionLabel?.let { label ->
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .background(Color.Transparent)
                                .clip(actionBtnShape)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false),
                                    onClick = onActionClick
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Kotlin's uppercase() is locale-independent, so a label such as
                            // "Undo" shows as "UNDO". The message Text below takes 90% of the
                            // content width via fillMaxWidth(.9f).
                            Text(
                                text = label.uppercase(),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                color = ZSSnackbarActionColor,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                },
                actionOnNewLine = actionOnNewLine,
                shape = snackbarShape,
                containerColor = containerColor,
                content = {
                    Text(
                        modifier = Modifier.fillMaxWidth(.9f),
                        text = snackBarData.visuals.message,
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                        lineHeight = 20.sp,
                        letterSpacing = 0.2.em
                    )
                }
            )
        } else {
            // Message-only snackbar with a pill shape
            Snackbar(
                modifier = Modifier.padding(horizontal = 24.dp),
                shape = RoundedCornerShape(50),
                containerColor = containerColor,
                content = {
                    Box(
                        modifier = Modifier
                            .height(IntrinsicSize.Max)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The enclosing box fills the width and sizes its height to
                        // IntrinsicSize.Max, so the text is centered horizontally without extra
                        // vertical space.
                        Text(
                            text = snackBarData.visuals.message,
                            color = textColor,
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
                            letterSpacing = 0.2.em
                        )
                    }
                }
            )
        }
    }
}
