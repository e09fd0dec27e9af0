/*
 * Draws the indicators shown while a sheet is loading, saving, being created or being switched.
 * Each is a stateless composable that emits nothing unless its visibility flag is true, so callers
 * own the flags and the UI follows them on recomposition. The load and switch indicators cover the
 * whole area with a tinted overlay carrying an empty pointer-input handler. The banner and the
 * saving indicator take only the space they need.
 */
package com.zoho.sheet.android.reader.feature.loadsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.ui.ZSDialogShape

/**
 * Shows a one-line label at the top center of the area it is given, spaced 10dp down from the top
 * edge.
 */
@Composable
fun ZSNewSheetCreationBanner(isVisible : Boolean) {
    // When false nothing is emitted, so the banner takes no layout space at all.
    if (isVisible) {
        // Fills the parent only to position the banner at the top center; the transparent
        // background leaves the content beneath visible.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier
                .height(10.dp)
                .fillMaxWidth())

            // Sets a 24dp minimum height and a white backing with the same 8dp radius as the
            // tinted box inside it.
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .heightIn(min = 24.dp)
                    .background(Color.White, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.TopCenter
            ) {

                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(Color(0xFFC3EBEE), RoundedCornerShape(8.dp))
                        .padding(4.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Text sits 8dp from the tinted edge on every side (4dp box padding plus 4dp
                    // text padding); long labels are cut to one line.
                    Text(
                        modifier = Modifier
                            .padding(4.dp),
                        text = stringResource(id = R.string.create_sheet_banner_label),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }

    }
}

/**
 * Draws a small spinner centered horizontally across the full width; nothing is drawn when hidden.
 */
@Composable
fun ZSSavingProgressIndicator(isVisible : Boolean) {

    if (isVisible) {

        // Height wraps to the indicator, so the row is 16dp tall when shown.
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.Center
        ) {

            // Percent-based corners give a circular background behind the indicator
            CircularProgressIndicator(
                modifier = Modifier
                    .size(16.dp)
                    .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
                    .padding(2.dp),
                color = MaterialTheme.colorScheme.onSurface,
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * Shows if either flag is true, for example isVisible false with isSheetLoadProgressBarVisible
 * true. isFromInsertSheet only changes the label text.
 */
@Composable
fun ZSSheetLoadProgressIndicator(
    isVisible : Boolean,
    isSheetLoadProgressBarVisible : Boolean,
    isFromInsertSheet: Boolean,
) {
    if (isVisible || isSheetLoadProgressBarVisible) {

        // The test tag is the resolved string resource text, so tests must look up the same
        // resource to find this node.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag(stringResource(id = R.string.loading_progress_bar))
                .background(colorResource(id = R.color.doc_listing_item_loading_overlay))
                // Consumes touches so the content underneath cannot be interacted with
                .pointerInput(Unit) {},
            contentAlignment = Alignment.Center
        ) {

            // The shadow clips the card to ZSDialogShape, and the white 12dp rounded background is
            // painted inside that clip.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .shadow(elevation = 8.dp, shape = ZSDialogShape, clip = true)
                    .background(Color.White, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // A 30dp spinner with a thin 2.2dp stroke, above the label.
                    CircularProgressIndicator(
                        modifier = Modifier.size(30.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        strokeWidth = 2.2.dp
                    )

                    // With isFromInsertSheet true this reuses the new-sheet banner's label;
                    // otherwise it shows the generic loading text.
                    Text(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp, top = 12.dp),
                        text = if (isFromInsertSheet) stringResource(id = R.string.create_sheet_banner_label) else
                            stringResource(id = R.string.loading_doc_label),
                        color = Color.Black,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * A lighter variant with a single flag and no label, showing only a spinner card over the overlay.
 */
@Composable
fun ZSSheetSwitchLoadProgressIndicator(
    isVisible : Boolean
) {

    if (isVisible) {

        // Uses the same overlay color and empty pointer-input handler as the load indicator;
        // Center arrangement puts the card in the middle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.doc_listing_item_loading_overlay))
                .pointerInput(Unit) {},
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            Box (
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {

                // An 18dp spinner inside the 40dp card leaves 11dp of surface color around it on
                // each side.
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    strokeWidth = 1.6.dp
                )
            }
        }
    }
}
