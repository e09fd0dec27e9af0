/*
 * Draws a circular avatar on a background colour picked from the key, holding up to two uppercase
 * characters of a text. colorFor maps the key's hash onto a fixed palette, so the same key keeps
 * its colour, and initials takes the first two characters of the trimmed text. Both results are
 * remembered, so they are recomputed only when the key or the text changes.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

private val avatarColors = listOf(
    Color(0xFF5C6BC0), Color(0xFF42A5F5), Color(0xFF26A69A), Color(0xFF66BB6A),
    Color(0xFFFFCA28), Color(0xFFFF7043), Color(0xFFEC407A), Color(0xFFAB47BC)
)

private val fallbackColor = Color(0xFF808080)

/**
 * The default fontSize is size divided by 2.5, so 40 dp gives 16 sp.
 */
@Composable
fun TextAvatar(
    text: String,
    key: Any? = text,
    size: Dp = 40.dp,
    fontSize: TextUnit = (size.value / 2.5).sp
) {
    val background = remember(key) { colorFor(key) }
    val displayText = remember(text) { initials(text) }

    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(background),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = displayText,
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/** Stable background colour for a key; a fixed grey when isIos() is true. */
fun colorFor(key: Any?): Color {
    if (isIos()) return fallbackColor
    if (key == null) return avatarColors[0]
    // Example: a hashCode of -13 gives abs 13, and 13 % 8 picks index 5, the sixth palette entry.
    return avatarColors[abs(key.hashCode()) % avatarColors.size]
}

fun initials(text: String?): String {
    if (text.isNullOrBlank()) return ""
    val trimmed = text.trim()
    // Takes the first two characters, not the initials of words: "john smith" gives "JO", and "a"
    // gives "A".
    return if (trimmed.length >= 2) {
        "${trimmed[0]}${trimmed[1]}".uppercase()
    } else {
        trimmed.uppercase()
    }
}
