/*
 * Defines Compose buttons for dialogs in three roles, negative, neutral and positive, each in two
 * styles: a full-width text button and a compact rounded button. The text buttons draw nothing
 * when given an empty label, and they show the label uppercased with the device's default locale.
 * The rounded buttons show the label as given, with an 8dp rounded shape, a fixed inner padding
 * and an enabled flag. Every button remembers its own interaction source, so no state is shared
 * between buttons.
 */
package com.zoho.sheet.android.zscomponents.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import java.util.Locale

/**
 * Passing an empty label hides the button, so a caller can drop it from the dialog without a
 * separate flag; "cancel" is shown as "CANCEL".
 */
@Composable
fun ZSDialogNegativeButton(label : String, modifier: Modifier = Modifier, onClick: () -> Unit){
    if(label.isNotEmpty()){
        // The click target is the full-width Box, not just the text, so the whole row is tappable.
        val btnModifier = modifier.fillMaxWidth().clickable(indication = ripple(), interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
        Box(contentAlignment = Alignment.Center,modifier = btnModifier){
            Text(label.uppercase(Locale.getDefault()),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface.copy(0.54f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge, letterSpacing = 0.sp)
        }
    }
}


/**
 * Unlike the text variants, this button has no empty-label check, so it always takes up space.
 */
@Composable
fun ZSDialogNegativeRoundedButton(modifier: Modifier = Modifier, enabled : Boolean = true, label: String, onClick: () -> Unit) {
    // The arguments to clickable are positional: interaction source, unbounded ripple, then
    // enabled. The clip comes before clickable so that the ripple is cut to the rounded corners.
    // The padding comes last, so it sits inside the border and the click area.
    val btnModifier = modifier.wrapContentSize().clip(RoundedCornerShape(8.dp)).clickable(remember { MutableInteractionSource() }, ripple(false), enabled, onClick = onClick)
        .background(MaterialTheme.colorScheme.surface).border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
         .padding(horizontal = 12.dp, vertical = 4.dp)
    Box(contentAlignment = Alignment.Center, modifier = btnModifier) {
        Text(label, color = MaterialTheme.colorScheme.onSurface.copy(0.54f), style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * This matches the negative text button but uses the primary colour, normal weight and the
 * bodyMedium style.
 */
@Composable
fun ZSDialogNeutralButton(label : String, modifier: Modifier = Modifier, onClick: () -> Unit){
    if(label.isNotEmpty()){
        val btnModifier = modifier.fillMaxWidth().clickable(indication = ripple(), interactionSource = remember { MutableInteractionSource() }, onClick = onClick)
        Box(contentAlignment = Alignment.Center,modifier = btnModifier){
            Text(label.uppercase(Locale.getDefault()), modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * This matches the negative rounded button except for the background colour and the tertiary text
 * colour.
 */
@Composable
fun ZSDialogNeutralRoundedButton(modifier: Modifier = Modifier, enabled : Boolean = true, label: String, onClick: () -> Unit) {
    val btnModifier = modifier.wrapContentSize().clip(RoundedCornerShape(8.dp)).clickable(remember { MutableInteractionSource() }, ripple(false), enabled, onClick = onClick)
        .background(MaterialTheme.colorScheme.background).border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp, vertical = 4.dp)

    Box(contentAlignment = Alignment.Center, modifier = btnModifier) {
        Text(label, color = MaterialTheme.colorScheme.tertiary, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * When enabled is false, combinedClickable ignores both single and double taps.
 */
@Composable
@OptIn(ExperimentalFoundationApi::class)
fun ZSDialogPositiveButton( enabled: Boolean = true, label : String, modifier: Modifier = Modifier, onClick: () -> Unit){
    if(label.isNotEmpty()){
        // a double tap triggers the same action as a single tap
        val btnModifier = modifier.fillMaxWidth().combinedClickable(indication = ripple(), interactionSource = remember { MutableInteractionSource() }, enabled = enabled, onDoubleClick = onClick, onClick = onClick)
        // The alpha applies to the whole Box, so a disabled button is drawn at 38% opacity instead
        // of being hidden.
        Box(contentAlignment = Alignment.Center,modifier = btnModifier.alpha(if(enabled) 1f else 0.38f)){
            Text(label.uppercase(Locale.getDefault()),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge)
        }
    }
}
/**
 * This is the filled variant: a tertiary background with no border, and white text whatever the
 * theme.
 */
@Composable
fun ZSDialogPositiveRoundedButton(modifier: Modifier = Modifier, enabled : Boolean = true, label: String, onClick: () -> Unit) {

    // The modifier order matches the other rounded buttons, clip then clickable then padding,
    // minus the border.
    val btnModifier = modifier.wrapContentSize().clip(RoundedCornerShape(8.dp)).clickable(remember { MutableInteractionSource() }, ripple(false), enabled, onClick = onClick)
        .background(MaterialTheme.colorScheme.tertiary)
        .padding(horizontal = 12.dp, vertical = 4.dp)


    Box(contentAlignment = Alignment.Center, modifier = btnModifier) {
        Text(label, color = Color.White, style = MaterialTheme.typography.bodyMedium)
    }
}
