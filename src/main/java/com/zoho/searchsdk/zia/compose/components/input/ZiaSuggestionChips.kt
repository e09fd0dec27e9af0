/*
 * Shows suggestions as a row of tappable chips that scrolls sideways, filtered by the selected
 * service. ZiaSuggestionChips flattens the suggestion map into (service, suggestion) pairs and
 * lays out one chip per pair. It then draws two gradient boxes over the row's ends. Each
 * SuggestionChip draws an optional service icon and one line of text. A tap sends both the
 * suggestion and its service back to the caller.
 */
package com.zoho.searchsdk.zia.compose.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.searchsdk.R
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.zia.compose.ziaColors

/**
 * Built once at file level, so every chip reuses the same three-stop horizontal gradient for its
 * outline.
 */
private val GradientBorderBrush = Brush.horizontalGradient(
    listOf(
        Color(0xFF6B6BF2),
        Color(0xFFA45EE5),
        Color(0xFFFF7E36)
    )
)

@Composable
fun ZiaSuggestionChips(
    suggestions: Map<String, List<String>>,
    selectedService: String,
    onSuggestionClick: (suggestion: String, service: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // With no services at all, nothing is emitted, not even the empty container.
    if (suggestions.isEmpty()) return

    // "all" shows the first suggestion of every service; otherwise every suggestion of the selected one
    val suggestionPairs = when (selectedService) {
        "all" -> suggestions.mapNotNull { (service, ideas) ->
            ideas.firstOrNull()?.let { service to it }
        }
        else -> suggestions[selectedService]
            ?.map { selectedService to it }
            .orEmpty()
    }

    // For example, {"mail": ["a","b"], "docs": []} gives [("mail","a")] under "all", because docs
    // has no first item. Under "mail" it gives two pairs. Under an unknown key it gives none, so
    // the component draws nothing.
    if (suggestionPairs.isEmpty()) return

    // The fade boxes end in the window background colour, so the chips appear to blend into the
    // surrounding screen.
    val edgeColor = colorResource(R.color.searchsdk_window_background)

    val gradientStart = Brush.horizontalGradient(listOf(edgeColor, Color.Transparent))

    val gradientEnd = Brush.horizontalGradient(listOf(Color.Transparent, edgeColor))

    // The Box stacks its children, so the fade boxes declared after the Row are drawn on top of
    // the chips.
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // The padding comes after horizontalScroll, so it sits inside the scrolling content. The
        // first and last chips get a 10dp inset that scrolls with them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Each chip's click lambda captures its own pair, so a tap reports the exact
            // suggestion and service shown.
            suggestionPairs.forEach { (service, suggestion) ->
                SuggestionChip(
                    text = suggestion,
                    service = service,
                    onClick = { onSuggestionClick(suggestion, service) }
                )
            }
        }

        // Fades the scrolling chips into the background at both edges
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .height(50.dp)
                .width(30.dp)
                .background(gradientStart)
        )

        Box(
            Modifier
                .align(Alignment.CenterEnd)
                .height(50.dp)
                .width(30.dp)
                .background(gradientEnd)
        )
    }
}

/**
 * One rounded chip whose gradient outline, fill and click area all share a single 26dp corner
 * shape.
 */
@Composable
private fun SuggestionChip(
    text: String,
    service: String,
    onClick: () -> Unit
) {
    val colors = ziaColors()
    val chipShape = RoundedCornerShape(26.dp)
    // Keyed on service, so the icon lookup runs again only when the chip's service changes, not on
    // every recomposition.
    val chipIconRes = remember(service) { ZOSServiceUtil.getIconResID(service) }

    // Clipping comes first, so the fill and the click ripple stay inside the rounded shape.
    // Padding comes last, so the padded area is also clickable.
    Box(
        modifier = Modifier
            .clip(chipShape)
            .border(1.dp, GradientBorderBrush, chipShape)
            .background(colors.suggestionChipFill)
            .clickable(onClick = onClick)
            .padding(6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Zero is never a valid Android resource ID. For a service without an icon, the chip
            // shows text only.
            if (chipIconRes != 0) {
                Icon(
                    painter = painterResource(chipIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = Color.Unspecified
                )
            }
            // Long suggestions are cut to one line with an ellipsis, so every chip stays the same
            // height in the row.
            Text(
                text = text,
                modifier = Modifier.padding(4.dp),
                color = colors.textDark,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
