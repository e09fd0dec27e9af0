/*
 * Draws one note card from a ZNNoteCard as a box filled with the note's color, outlined in a
 * darker shade of it, with text in a color that contrasts with the fill. The description is passed
 * through HtmlParser, and only its text is shown, under an optional bold name and above a gray
 * relative modification time. The bordered flag picks one of two layouts: a Row with larger type
 * and two description lines, or a Column with smaller type. In both, a weighted spacer pushes the
 * time down, and a locked note gets a dark overlay with a lock icon.
 */
package listings.notecards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import html.parse.HtmlParser

import coil.compose.AsyncImage

import api.response.ZNNoteCard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import app.util.contrastingColor
import app.util.darken
import app.util.parseColorSafely
import app.util.parseHexColor
import app.util.relativeTimeAgo
import app.util.toHexCode

/**
 * The caller's modifier goes on the outer Box, so the caller sets the card's size. zNote.color
 * must be non-null, because every color below is derived from it with !!, and a null color throws
 * before anything is drawn.
 */
@Composable
fun TextCardView(
    modifier: Modifier,
    zNote: ZNNoteCard,
    bordered: Boolean = false,
) {
    // The description is parsed once per composition and shared by both layouts.
    val description = zNote.description
    val parsedDescription = description?.let { HtmlParser.parse(it) }
    // A null description skips the parse and ends up as an empty string, so the description Text
    // still appears but shows nothing.
    val descriptionText = parsedDescription?.text().orEmpty()

    // The two branches build the same parts, which are the name, description, time and lock
    // overlay, but differ in container, font sizes and line limits.
    if (bordered) {
        // The border color goes parseColorSafely, then darken, then toHexCode, then parseHexColor,
        // so the outline is a darker shade of the fill. The shape cardPadding is also passed to
        // the overlay background, so the overlay corners match the border.
        Box(
            modifier = modifier
                .background(Color(parseHexColor(zNote.color!!)))
                .border(
                    1.dp,
                    Color(parseHexColor(toHexCode(darken(parseColorSafely(zNote.color!!))))),
                    cardPadding
                )
        ) {
            val name = zNote.name
            // The text color is computed from the fill color, so the name and description stay
            // readable on any note color. The time label ignores it and stays gray.
            val textColor = Color(contrastingColor(parseHexColor(zNote.color!!)))
            Row {
                // The image column is never shown while the image URL is empty.
                Column(modifier = Modifier.weight(if ("".isNotEmpty()) 0.8f else 1f)) {
                    // With a name, the card shows a one-line bold 16sp title and then the
                    // description at 14.5sp Medium. Without a name, the description takes the
                    // title's bold 16sp style and the full 8dp padding.
                    if (!name.isNullOrEmpty()) {
                        Text(
                            text = name,
                            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                        )
                        // It has only start and end padding, so it sits directly under the title,
                        // whose bottom padding supplies the gap.
                        Text(
                            text = descriptionText,
                            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 14.5.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Start
                            )
                        )
                    } else {
                        Text(
                            text = descriptionText,
                            modifier = Modifier.padding(8.dp),
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(
                                color = textColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                    // The weighted Spacer takes whatever height the text leaves in the Column, so
                    // the time label is drawn at the bottom of the card and not right under the
                    // description.
                    Spacer(modifier = Modifier.weight(1f))
                    // relativeTimeAgo turns modifiedTime into the label text. It is gray
                    // regardless of the fill, unlike the contrasting text above.
                    Text(
                        text = relativeTimeAgo(zNote.modifiedTime),
                        modifier = Modifier.padding(8.dp),
                        style = TextStyle(
                            color = Color.Gray,
                            fontSize = 14.5.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                if ("".isNotEmpty()) {
                    Column(modifier = Modifier.aspectRatio(1f).fillMaxSize()) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                            AsyncImage(
                                modifier = Modifier.fillMaxSize(),
                                model = "",
                                contentDescription = "Image",
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }

            // Optional lock overlay if needed.
            if (zNote.isLocked == true) {
                // It is declared after the Row inside the same Box, so it is drawn on top and
                // fills the whole card. Black at alpha 0.5 dims the content without hiding it.
                // Only isLocked == true shows it, and a null isLocked counts as unlocked.
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f), cardPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The 40dp lock icon is centered by the overlay Box's contentAlignment.
                    Image(
                        painter = rememberVectorPainter(Icons.Default.Lock),
                        contentDescription = "Locked",
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    } else {
        // The non-bordered card uses the same fill and darker border as the bordered one, but
        // stacks everything in a single Column.
        val backgroundColor = Color(parseHexColor(zNote.color!!))
        // It starts at 2 and is reassigned inside the Column before either description Text reads
        // it, so that assignment must stay above the Text calls. As a plain local it starts again
        // at 2 on every recomposition.
        var maxLines = 2
        Box(
            modifier = modifier
                .background(backgroundColor)
                .border(
                    1.dp,
                    Color(parseHexColor(toHexCode(darken(parseColorSafely(zNote.color!!))))),
                    cardPadding
                )
        ) {
            val name = zNote.name
            // Unlike the bordered branch, the color is normalised through parseColorSafely and
            // toHexCode before the contrasting color is picked.
            val textColor = Color(contrastingColor(parseHexColor(toHexCode(parseColorSafely(zNote.color!!)))))
            Column {
                // Without an image there is room for more description lines.
                if ("".isEmpty()) {
                    maxLines = 5
                }
                // The split mirrors the bordered layout, with smaller type: a 14.5sp title with a
                // 13sp description, or, without a name, the description alone in bold 14.5sp. Both
                // description Texts use the maxLines variable and not a fixed limit.
                if (!name.isNullOrEmpty()) {
                    Text(
                        text = name,
                        modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = descriptionText,
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    )
                } else {
                    Text(
                        text = descriptionText,
                        modifier = Modifier.padding(8.dp),
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines,
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // As in the bordered layout, this spacer pushes whatever follows to the bottom
                // edge of the Column.
                Spacer(modifier = Modifier.weight(1f))
                if ("".isNotEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(84.dp),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        AsyncImage(
                            model = "",
                            contentDescription = "Image",
                            contentScale = ContentScale.Crop
                        )
                        Text(
                            text = relativeTimeAgo(zNote.modifiedTime),
                            modifier = Modifier.padding(8.dp),
                            style = TextStyle(
                                color = Color.Gray,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                } else {
                    // The 13sp time label matches the smaller type of this layout.
                    Text(
                        text = relativeTimeAgo(zNote.modifiedTime),
                        modifier = Modifier.padding(8.dp),
                        style = TextStyle(
                            color = Color.Gray,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }

            // Optional lock overlay if needed.
            if (zNote.isLocked == true) {
                // It has the same overlay as the bordered card: drawn last, so it covers the
                // Column, and clipped to cardPadding like the border.
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f), cardPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = rememberVectorPainter(Icons.Default.Lock),
                        contentDescription = "Locked",
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
