/*
 * Renders a checklist note card from a ZNNoteCard. It parses the HTML description and collects its
 * checkbox elements, then stacks an optional bold title, a few read-only checkbox rows and a
 * relative modified-time footer. All three colors come from the note's single color string: the
 * background uses it directly, the border uses its darkened form, and the text uses the value from
 * contrastingColor. CheckboxWithText draws each row with that shared text color.
 */
package listings.notecards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.util.contrastingColor
import app.util.darken
import app.util.parseColorSafely
import app.util.parseHexColor
import app.util.relativeTimeAgo
import app.util.toHexCode

import com.fleeksoft.ksoup.nodes.Element

import html.parse.HtmlParser

import api.response.ZNNoteCard

@Composable
fun CheckboxWithText(text: String, color: Color, checked: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box is sized to 10dp and then scaled to 0.7, so the checkbox draws smaller than its
        // laid-out slot.
        Checkbox(
            checked = checked,
            onCheckedChange = null, // Read-only display
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .size(10.dp)
                .scale(0.7f)
                .aspectRatio(1f, matchHeightConstraintsFirst = true),
            colors = CheckboxDefaults.colors(
                checkedColor = color,
                uncheckedColor = color
            )
        )
        // weight(1f) gives the text all the width left after the checkbox, so long items are cut
        // with an ellipsis on one line.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )
        )
    }
}

@Composable
fun ChecklistCardView(modifier: Modifier, zNote: ZNNoteCard, checked: Boolean = false) {
    // zNote.color!! throws if the note has no color, and the other two colors below repeat that
    // assertion. The border color goes through parseColorSafely, darken, toHexCode and back
    // through parseHexColor.
    val borderColor = Color(
        parseHexColor(
            toHexCode(darken(parseColorSafely(zNote.color!!)))
        )
    )
    val backgroundColor = Color(parseHexColor(zNote.color!!))
    val textColor = Color(contrastingColor(parseHexColor(zNote.color!!)))

    // A null description leaves document and checkboxes null, so no rows are drawn, but the title
    // and footer still appear.
    val document = zNote.description?.let { HtmlParser.parse(it) }
    // Matches every element with the tag name "checkbox", in document order.
    val checkboxes = document?.select("checkbox")

    // The caller's modifier is applied before background and border, so any size or padding it
    // sets also bounds the colored area.
    Box(
        modifier = Modifier
            .then(modifier)
            .background(backgroundColor)
            .border(width = 1.dp, color = borderColor, shape = cardPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            zNote.name?.let {
                // An empty name skips the title, so the checklist rows start at the top of the
                // card.
                if (it.isNotEmpty()) {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
            // Limit how many checklist items are shown on the card
            val checkboxList: List<Element>?
            if (checked) {
                // take never fails on short lists: six items show two here, and one item shows
                // just that one.
                checkboxList = checkboxes?.take(2)
            } else {
                checkboxList = checkboxes?.take(4)
            }
            checkboxList?.forEach { checkboxElement ->
                val cbChecked = checkboxElement.hasAttr("checked") && checkboxElement.attr("checked") == "true"
                CheckboxWithText(checkboxElement.text(), textColor, cbChecked)
            }
            // The weighted spacer takes the leftover height, which pins the timestamp to the
            // bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = relativeTimeAgo(zNote.modifiedTime),
                modifier = Modifier.padding(8.dp),
                style = TextStyle(
                    color = Color.Gray,
                    fontSize = 14.5.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}
