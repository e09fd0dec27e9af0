/*
 * Wraps composable cells, tab labels and pager jumps in small classes whose operator invoke uses
 * values captured at construction. Color cells read a shared MutableState holding the selected
 * color string and pass each pick to onColorSelected. The scroll classes suspend, so they must be
 * invoked from a coroutine.
 */
package app.link

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.calculateRelativeItemWidth
import kotlinx.coroutines.CoroutineScope

object ColorPickerContent {
    /**
     * Renders the stored label as Text padded 8dp on every side.
     */
    internal class TabLabel(private val label: String) {
        @Composable
        operator fun invoke(scope: ColumnScope) {
            Text(
                label,
                modifier = Modifier
                    .padding(8.dp)
            )
        }
    }

    /**
     * Animates the captured pager to its first page and suspends until the animation ends.
     */
    internal class ScrollToPageZero(private val state: PagerState) {
        suspend operator fun invoke(scope: CoroutineScope) {
            state.animateScrollToPage(0)
        }
    }

    internal class ScrollToPageOne(private val state: PagerState) {
        suspend operator fun invoke(scope: CoroutineScope) {
            state.animateScrollToPage(1)
        }
    }

    /**
     * Cell for a lazy list where names supplies the shown text and values supplies the string
     * compared with selected.value, so pos must be a valid index in both lists.
     */
    internal class LazyColorItem(
        private val width: Int,
        private val names: List<String>,
        private val selected: MutableState<String>,
        private val values: SnapshotStateList<String>,
        private val onColorSelected: (String) -> Unit
    ) {
        @Composable
        operator fun invoke(item:LazyItemScope, pos: Int) {
            // width / 7 is integer division, so a width of 700 or 706 both pass 100; remember
            // keyed on onColorSelected keeps one wrapper lambda across recompositions until the
            // callback changes.
            ColorItem(
                calculateRelativeItemWidth(width / 7),
                names[pos],
                selected,
                values[pos] == selected.value,
                remember(onColorSelected) {
                    { s: String -> onColorSelected(s) }
                }
            )
        }
    }

    /**
     * Grid variant where a single array entry is both the displayed text and the value matched
     * against selected.value.
     */
    internal class LazyGridColorItem(
        private val width: Int,
        private val colors: Array<String>,
        private val selected: MutableState<String>,
        private val onColorSelected: (String) -> Unit
    ) {
        @Composable
        operator fun invoke(item:LazyGridItemScope, pos: Int) {
            ColorItem(
                calculateRelativeItemWidth(width / 7),
                colors[pos],
                selected,
                colors[pos] == selected.value,
                remember(onColorSelected) {
                    { s: String -> onColorSelected(s) }
                }
            )
        }
    }
}
