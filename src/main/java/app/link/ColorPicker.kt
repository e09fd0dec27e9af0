/*
 * Compose UI for choosing a note colour. ColorPickerContent shows a title, the recent colour
 * strings in a seven-column lazy grid, and a Done button. ColorItem draws one swatch. The
 * selection is shared through the MutableState passed in: a tap writes the swatch's colour into it
 * and then calls onColorSelected. Done only calls onDismiss and neither applies nor resets the
 * choice.
 */
package app.link

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.editor.toolbar.StringResourceIds
import app.media.ColorUtil2

/**
 * The note colour picker: the recent colours in a grid of seven a row; a tap selects a colour,
 * Done closes the picker.
 */
@Composable
fun ColorPickerContent(
    context: Context,
    mSelectedColor: MutableState<String>,
    mRecentColors: List<String>,
    onColorSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // This is the whole display's width in pixels, not the column's, and it is handed to the cell
    // builder.
    val width = context.resources.displayMetrics.widthPixels
    // The grid's item count and the cell builder index the same array of colours.
    val colors = mRecentColors.toTypedArray()
    val cell = ColorPickerContent.LazyGridColorItem(width, colors, mSelectedColor, onColorSelected)
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(8.dp)) {
        Text(
            text = stringResource(StringResourceIds.choose_color),
            modifier = Modifier.padding(8.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // Fixed(7) gives seven equal columns. For example, ten recent colours fill one row and put
        // three in the next. With no colours only the title and Done show.
        LazyVerticalGrid(columns = GridCells.Fixed(7)) {
            // Each slot passes its grid scope and its index to the cell builder.
            items(colors.size) { pos -> cell(this, pos) }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(StringResourceIds.done), color = Color.Black)
            }
        }
    }
}

/**
 * One colour swatch: a filled circle, ringed when it is the selected one.
 */
@Composable
fun ColorItem(
    size: Dp,
    color: String,
    selected: MutableState<String>,
    isSelected: Boolean,
    onColorSelected: (String) -> Unit
) {
    // The selected swatch gets a black 3 dp ring, and every other swatch gets a light grey 1 dp
    // ring.
    val ring = if (isSelected) Color.Black else Color.LightGray
    // Padding comes before size, so size is the circle's diameter and the 4 dp gap lies outside
    // it.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(size)
            .border(if (isSelected) 3.dp else 1.dp, ring, CircleShape)
            .background(Color(ColorUtil2.parseColorOrDefault(color)), CircleShape)
            .clickable {
                // The state is written before the callback, so onColorSelected runs with the new
                // value already in the shared state.
                selected.value = color
                onColorSelected(color)
            }
    )
}
