/*
 * Collects thumbs-up or thumbs-down feedback for one message in a modal bottom sheet and hands the
 * result to the caller as a ZiaFeedbackSubmission. ZiaFeedbackSheet holds all form state (chosen
 * type key, description, include-query flag, attached image URIs, preview URI) and passes plain
 * values and callbacks down to small private composables, which hold no form state of their own.
 * Images come either from the system photo picker or from captureScreenshotToUri, which renders
 * the host Activity's decor view into a PNG in the cache directory. Submit stays disabled until a
 * type is chosen and the description is within its limit. A successful submit calls onSubmit first
 * and then onDismiss.
 */
package com.zoho.searchsdk.zia.compose.components.sheets

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.searchsdk.R
import com.zoho.searchsdk.zia.compose.ZiaFeedbackSubmission
import com.zoho.searchsdk.zia.compose.ziaColors
import com.zoho.searchsdk.zia.data.ZiaNegativeFeedbackType
import com.zoho.searchsdk.zia.data.ZiaPositiveFeedbackType

/**
 * Soft limit only: the text field never truncates input. Going past it turns the counter and
 * border to the error color and disables Submit.
 */
private const val MAX_DESCRIPTION_LENGTH = 1000
/**
 * Cap on attached images, enforced separately for the photo picker callback and for screenshots,
 * so the list never grows past three through either path.
 */
private const val MAX_IMAGES = 3

/**
 * Feedback form shown as a modal bottom sheet when the user taps a feedback button.
 *
 * @param messageId Unique id of the message the feedback refers to.
 * @param isPositive `true` when the user tapped the thumbs-up button, `false` for thumbs-down.
 * @param query The search query that produced the response. Can optionally be included in the submission.
 * @param onSubmit Receives the fully-assembled [ZiaFeedbackSubmission] on submit.
 * @param onDismiss Called when the sheet is dismissed or cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ZiaFeedbackSheet(
    messageId: String,
    isPositive: Boolean,
    query: String,
    onSubmit: (ZiaFeedbackSubmission) -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height, so the
    // footer buttons are visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val ziaColors = ziaColors()
    val context = LocalContext.current
    val rootView = LocalView.current

    // Keyed on isPositive so the chip list is rebuilt from the other enum if the polarity changes.
    // Each option's key is the enum constant's name, and that string later becomes the submitted
    // feedbackType.
    val feedbackTypes = remember(isPositive) {
        if (isPositive) ZiaPositiveFeedbackType.values().map { FeedbackTypeOption(it.name, it.displayNameResId) }
        else ZiaNegativeFeedbackType.values().map { FeedbackTypeOption(it.name, it.displayNameResId) }
    }

    // Also keyed on isPositive: a key from the other enum would match no chip, so the selection
    // resets to none and Submit goes back to disabled.
    var selectedTypeKey by remember(isPositive) { mutableStateOf<String?>(null) }
    var descriptionText by remember { mutableStateOf("") }
    // Starts checked only when there is a non-blank query, and resets to that default whenever the
    // query string changes.
    var includeQuery by remember(query) { mutableStateOf(query.isNotBlank()) }
    // A snapshot state list, so adding or removing a URI recomposes the count label and
    // thumbnails. Screenshots and picker results are both appended in arrival order.
    val attachmentUris = remember { mutableStateListOf<Uri>() }
    // While non-null, the full-screen preview dialog is shown for this URI. Setting it back to
    // null closes the dialog.
    var previewUri by remember { mutableStateOf<Uri?>(null) }

    // The picker caps each session at MAX_IMAGES but does not know how many images are already
    // attached, so the callback trims the result.
    val pickImagesLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_IMAGES),
    ) { uris ->
        val remaining = MAX_IMAGES - attachmentUris.size
        // Example: with 2 images attached and 3 picked, remaining is 1, so only the first pick is
        // kept. With 3 attached, remaining is 0 and take(0) adds nothing. A cancelled picker
        // returns an empty list and changes nothing.
        uris.take(remaining).forEach { attachmentUris.add(it) }
    }

    // Counts UTF-16 chars of the untrimmed text: 1000 passes, 1001 is over. Trailing spaces count
    // here even though they are trimmed on submit.
    val isOverLimit = descriptionText.length > MAX_DESCRIPTION_LENGTH
    // Both conditions are needed: no chosen type, or any over-limit text, keeps the Submit button
    // disabled.
    val canSubmit = selectedTypeKey != null && !isOverLimit

    // onDismissRequest fires on a swipe-down or a scrim tap. Dismissal this way never calls
    // onSubmit.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = ziaColors.background,
    ) {
        // Header and footer sit outside the scrolling column, so they stay fixed while the form
        // between them scrolls.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            FeedbackHeader(
                isPositive = isPositive,
                onDismiss = onDismiss,
            )
            HorizontalDivider(thickness = 1.dp, color = ziaColors.lineSeparator)

            // Vertical scroll lets the form grow, for example when the query preview and thumbnail
            // row both appear, without pushing the footer off screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                FieldLabel(text = stringResource(R.string.searchsdk_zia_feedback_type_label))
                Spacer(Modifier.height(8.dp))

                // FlowRow wraps chips onto new lines when the localized labels do not fit on one
                // row.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Tapping a chip only ever sets the selection. Tapping the selected chip again
                    // keeps it selected, so there is no way back to "none".
                    feedbackTypes.forEach { type ->
                        FeedbackChip(
                            label = stringResource(type.labelResId),
                            selected = selectedTypeKey == type.key,
                            onClick = { selectedTypeKey = type.key },
                        )
                    }
                }

                // Include query — only when a query is available
                if (query.isNotBlank()) {
                    Spacer(Modifier.height(20.dp))
                    // Toggling here only changes what is submitted. The query text itself is never
                    // edited in this sheet.
                    IncludeQueryRow(
                        checked = includeQuery,
                        onToggle = { includeQuery = it },
                    )
                    // The preview box shows only while the box is checked, so it reflects what
                    // will actually be sent.
                    if (includeQuery) {
                        Spacer(Modifier.height(10.dp))
                        QueryPreviewBox(query = query)
                    }
                }

                // Privacy note
                Spacer(Modifier.height(12.dp))
                // Shown whether or not a query exists, directly above the description field.
                PrivacyNoteRow()

                Spacer(Modifier.height(20.dp))
                // The label takes the remaining width (weight 1f), which pushes the counter to the
                // row's end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    FieldLabel(
                        text = stringResource(R.string.searchsdk_zia_feedback_description_label),
                        modifier = Modifier.weight(1f),
                    )

                    // Hidden while empty. Example: 1005 chars shows "(1005/1000)" in the error
                    // color, 40 chars shows "(40/1000)" in the light text color.
                    if (descriptionText.isNotEmpty()) {
                        Text(
                            text = "(${descriptionText.length}/$MAX_DESCRIPTION_LENGTH)",
                            color = if (isOverLimit) MaterialTheme.colorScheme.error
                            else ziaColors.textLight,
                            fontSize = 12.sp,
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))

                // The placeholder reuses the same positive or negative title string shown in the
                // header.
                DescriptionField(
                    value = descriptionText,
                    onValueChange = { descriptionText = it },
                    isOverLimit = isOverLimit,
                    placeholder = stringResource(
                        if (isPositive) R.string.searchsdk_zia_feedback_positive_title
                        else R.string.searchsdk_zia_feedback_negative_title,
                    ),
                )

                Spacer(Modifier.height(16.dp))

                // "Take screenshot" and "Upload Images" side by side
                AttachmentActionsRow(
                    onScreenshot = {
                        val uri = captureScreenshotToUri(rootView)
                        if (uri != null) {
                            // The capture happens before this check, so at the limit the user sees
                            // the max-images toast and the list stays at MAX_IMAGES.
                            if (attachmentUris.size < MAX_IMAGES) attachmentUris.add(uri)
                            else Toast.makeText(
                                context,
                                context.getString(R.string.searchsdk_zia_feedback_max_images, MAX_IMAGES),
                                Toast.LENGTH_SHORT,
                            ).show()
                        } else {
                            // Reached when the capture helper returns null: no Activity found, an
                            // unmeasured window, or any exception while drawing or writing.
                            Toast.makeText(context, "Could not capture screenshot", Toast.LENGTH_SHORT).show()
                        }
                    },
                    onUpload = {
                        pickImagesLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                        )
                    },
                )

                // Attached images list
                if (attachmentUris.isNotEmpty()) {
                    // This block appears only once at least one image exists, and disappears again
                    // when the last one is removed.
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(
                            R.string.searchsdk_zia_feedback_attachments_count,
                            attachmentUris.size,
                            MAX_IMAGES,
                        ),
                        color = ziaColors.textDark,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
                    )

                    // A horizontal scroll keeps thumbnails on one line. At most three 72 dp
                    // thumbnails with 12 dp gaps fit on most widths anyway.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Thumbnails are iterated from a copy with no explicit key, so slots are
                        // reused by position after a removal. The ImageView's update lambda
                        // re-sets the URI so a reused slot shows the right image. For duplicate
                        // URIs, remove drops the first equal entry.
                        attachmentUris.toList().forEach { uri ->
                            AttachedImageThumbnail(
                                uri = uri,
                                onPreview = { previewUri = uri },
                                onRemove = { attachmentUris.remove(uri) },
                            )
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
            }

            // onSubmit here closes over the current state, so the submission reflects the latest
            // text, flags and images at the moment of the tap.
            FeedbackFooter(
                isEnabled = canSubmit,
                onCancel = onDismiss,
                onSubmit = {
                    val feedbackType = selectedTypeKey ?: return@FeedbackFooter
                    onSubmit(
                        ZiaFeedbackSubmission(
                            messageId = messageId,
                            isPositive = isPositive,
                            feedbackType = feedbackType,
                            description = descriptionText.trim(),
                            images = attachmentUris.toList(),
                            query = query,
                            includeQuery = includeQuery && query.isNotBlank(),
                        ),
                    )
                    onDismiss()
                },
            )
        }
    }

    // Full-screen image preview dialog
    previewUri?.let { uri ->
        ImagePreviewDialog(uri = uri, onDismiss = { previewUri = null })
    }
}

// ── Sub-components ────────────────────────────────────────────────────────────

/** Header row: thumb icon left, title, close button right. */
@Composable
private fun FeedbackHeader(
    isPositive: Boolean,
    onDismiss: () -> Unit,
) {
    // Theme colors are read per composable, so each sub-component resolves them itself instead of
    // receiving them as parameters.
    val ziaColors = ziaColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of tinting the thumb icon.
        Icon(
            painter = painterResource(
                if (isPositive) R.drawable.searchsdk_zia_thumbs_up else R.drawable.searchsdk_zia_thumbs_down,
            ),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) lets the title fill the space between icon and close button and pushes the
        // close button to the end.
        Text(
            text = stringResource(
                if (isPositive) R.string.searchsdk_zia_feedback_positive_title
                else R.string.searchsdk_zia_feedback_negative_title,
            ),
            modifier = Modifier.weight(1f),
            color = ziaColors.textDark,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // The close button uses the same onDismiss as swiping the sheet away, so nothing is
        // submitted.
        IconButton(onClick = onDismiss, modifier = Modifier.size(28.dp)) {
            Icon(
                painter = painterResource(R.drawable.searchsdk_zia_close),
                contentDescription = "Close",
                modifier = Modifier.size(28.dp).padding(4.dp),
                tint = ziaColors.textDark,
            )
        }
    }
}

/** Small bold field label above each input area. */
@Composable
private fun FieldLabel(text: String, modifier: Modifier = Modifier) {
    // Padding is applied after the caller's modifier, so a weight passed in from a Row still works
    // and the text is inset 4 dp within that space.
    Text(
        text = text,
        modifier = modifier.padding(start = 4.dp),
        color = ziaColors().textDark,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * A single selectable feedback-type chip. Selected state shows a theme-primary border
 * and a translucent theme-primary background; unselected shows a neutral outline.
 */
@Composable
private fun FeedbackChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val ziaColors = ziaColors()
    // All three colors derive from one selected flag. The selected state uses the theme primary
    // with 10% alpha for the fill.
    val borderColor = if (selected) MaterialTheme.colorScheme.primary else ziaColors.lineSeparator
    val bgColor = if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.10f) else Color.Transparent
    val textColor = if (selected) MaterialTheme.colorScheme.primary else ziaColors.textDark

    // The clip comes before clickable so the ripple follows the pill shape. The padding comes
    // after clickable, so the padded area is part of the tap target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(bgColor, RoundedCornerShape(50))
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .defaultMinSize(minHeight = 28.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = label, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Normal, maxLines = 1)
    }
}

/** Include-query checkbox row. */
@Composable
private fun IncludeQueryRow(
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    val ziaColors = ziaColors()
    val themePrimary = MaterialTheme.colorScheme.primary

    // A drawn checkbox rather than a Material Checkbox. The whole row, label included, is the tap
    // target, and each tap passes the inverted value to onToggle.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable { onToggle(!checked) }
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Checked draws a filled primary square and unchecked draws only the primary outline. The
        // 1.5 dp border is drawn over the background in both states.
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(if (checked) themePrimary else Color.Transparent)
                .border(1.5.dp, themePrimary, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The tick is a text glyph in white, which relies on the primary fill behind it for
            // contrast.
            if (checked) {
                // draw a simple tick
                Text(text = "✓", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.searchsdk_zia_feedback_include_query),
            color = ziaColors.textDark,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** The muted privacy note with an info glyph. */
@Composable
private fun PrivacyNoteRow() {
    val ziaColors = ziaColors()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A text glyph stands in for an info icon, so it scales with font size rather than with a
        // drawable.
        Text(
            text = "ⓘ",
            color = ziaColors.textLight,
            fontSize = 14.sp,
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = stringResource(R.string.searchsdk_zia_feedback_privacy_note),
            color = ziaColors.textLight,
            fontSize = 12.sp,
        )
    }
}

/** A read-only box showing the user's original query text (up to 3 lines). */
@Composable
private fun QueryPreviewBox(query: String) {
    val ziaColors = ziaColors()
    // The fill uses the suggestion-chip color so the read-only query looks distinct from the
    // editable description box below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ziaColors.suggestionChipFill)
            .padding(horizontal = 14.dp, vertical = 14.dp),
    ) {
        // Long queries are cut at three lines with an ellipsis. The full query is still submitted
        // unchanged.
        Text(
            text = query,
            color = ziaColors.textDark,
            fontSize = 14.sp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The multi-line description text field with a placeholder. */
@Composable
private fun DescriptionField(
    value: String,
    onValueChange: (String) -> Unit,
    isOverLimit: Boolean,
    placeholder: String,
) {
    val ziaColors = ziaColors()
    // Shares the isOverLimit flag with the counter, so border and counter turn to the error color
    // together.
    val borderColor = if (isOverLimit) MaterialTheme.colorScheme.error else ziaColors.lineSeparator

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .background(ziaColors.background, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
    ) {
        // Fixed at 120 dp, so longer text scrolls inside the field instead of growing the sheet.
        // The cursor uses the text color so it stays visible on either theme.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(12.dp),
            textStyle = TextStyle(color = ziaColors.textDark, fontSize = 15.sp),
            cursorBrush = SolidColor(ziaColors.textDark),
            decorationBox = { innerTextField ->
                if (value.isEmpty()) {
                    // The placeholder is drawn only while the value is empty and disappears on the
                    // first typed character.
                    Text(
                        text = placeholder,
                        color = ziaColors.textLight,
                        fontSize = 15.sp,
                    )
                }
                innerTextField()
            },
        )
    }
}

/**
 * Side-by-side "Take screenshot" / "Upload Images" chips in a single row.
 */
@Composable
private fun AttachmentActionsRow(
    onScreenshot: () -> Unit,
    onUpload: () -> Unit,
) {
    val ziaColors = ziaColors()
    val themePrimary = MaterialTheme.colorScheme.primary

    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Both chips share one style, and only the icon, label and callback differ.
        AttachmentChip(
            icon = R.drawable.searchsdk_zia_take_screenshot,
            label = stringResource(R.string.searchsdk_zia_feedback_take_screenshot),
            iconColor = themePrimary,
            textColor = ziaColors.textDark,
            borderColor = ziaColors.lineSeparator,
            onClick = onScreenshot,
        )
        AttachmentChip(
            icon = R.drawable.searchsdk_attachement,
            label = stringResource(R.string.searchsdk_zia_feedback_upload_images),
            iconColor = themePrimary,
            textColor = ziaColors.textDark,
            borderColor = ziaColors.lineSeparator,
            onClick = onUpload,
        )
    }
}

/**
 * Pill-shaped action chip. The icon is a drawable resource id, tinted with iconColor.
 */
@Composable
private fun AttachmentChip(
    icon: Int,
    label: String,
    iconColor: Color,
    textColor: Color,
    borderColor: Color,
    onClick: () -> Unit,
) {
    // The clip comes before clickable so the press ripple stays inside the rounded outline.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, borderColor, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp), tint = iconColor)
        Spacer(Modifier.width(8.dp))
        Text(text = label, color = textColor, fontSize = 14.sp)
    }
}

/**
 * Thumbnail for a single attached image. Shows a 72 dp preview with a small X overlay
 * in the top-end corner to remove the image. Tapping the thumbnail opens a full-screen preview.
 */
@Composable
private fun AttachedImageThumbnail(
    uri: Uri,
    onPreview: () -> Unit,
    onRemove: () -> Unit,
) {
    val ziaColors = ziaColors()
    // requiredSize keeps the thumbnail at 72 dp regardless of the Row's constraints. Tapping
    // anywhere except the X opens the preview.
    Box(
        modifier = Modifier
            .requiredSize(72.dp)
            .clip(RoundedCornerShape(6.dp))
            .border(1.dp, ziaColors.lineSeparator, RoundedCornerShape(6.dp))
            .clickable(onClick = onPreview),
    ) {
        // The factory runs once per slot, and update re-applies the URI on later recompositions.
        // CENTER_CROP fills the square and cuts off the edges of non-square images.
        AndroidView(
            factory = { context ->
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageURI(uri)
                }
            },
            modifier = Modifier.matchParentSize(),
            update = { it.setImageURI(uri) },
        )

        // Small X overlay in top-end corner
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(2.dp)
                .requiredSize(20.dp)
                .clip(RoundedCornerShape(50))
                .clickable(onClick = onRemove),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.searchsdk_zia_close),
                contentDescription = "Remove",
                modifier = Modifier.requiredSize(14.dp),
                tint = ziaColors.textDark,
            )
        }
    }
}

/**
 * Full-screen image preview dialog. The image fills the screen. A small X button in the
 * top-end corner closes it. Also dismissible by tapping outside or pressing back.
 */
@Composable
private fun ImagePreviewDialog(
    uri: Uri,
    onDismiss: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the dialog content span the full screen width instead
    // of the platform's narrower default.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.95f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
        ) {
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // FIT_CENTER shows the entire image letterboxed within the padded area,
                        // unlike the cropping thumbnail.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setImageURI(uri)
                        adjustViewBounds = true
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                update = { it.setImageURI(uri) },
            )

            // Small X button
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 16.dp)
                    .requiredSize(36.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.searchsdk_zia_close),
                    contentDescription = "Close",
                    modifier = Modifier.requiredSize(20.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/** Footer with Cancel and Submit buttons. */
@Composable
private fun FeedbackFooter(
    isEnabled: Boolean,
    onCancel: () -> Unit,
    onSubmit: () -> Unit,
) {
    val ziaColors = ziaColors()
    // Each button gets weight 0.5f, so Cancel and Submit split the row into equal halves whatever
    // their label lengths.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ziaColors.serviceCardFill)
            .padding(6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Cancel uses the same dismissal path as the header's close button.
        OutlinedButton(
            onClick = onCancel,
            modifier = Modifier.weight(0.5f).padding(horizontal = 6.dp),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.dp, ziaColors.lineSeparator),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = ziaColors.textMedium),
        ) { Text(stringResource(R.string.searchsdk_zia_feedback_cancel), color = ziaColors.textMedium, fontSize = 14.sp) }

        // While isEnabled is false, Material renders the button as disabled and taps are ignored.
        Button(
            onClick = onSubmit,
            modifier = Modifier.weight(0.5f).padding(horizontal = 6.dp),
            enabled = isEnabled,
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
            ),
        ) { Text(stringResource(R.string.searchsdk_zia_feedback_submit), fontSize = 14.sp) }
    }
}

// ── Helpers ───────────────────────────────────────────────────────────────────

/**
 * Captures the current window decor view as a PNG, saves it to the app cache directory,
 * and returns a `file://` URI. Returns `null` on any error.
 */
private fun captureScreenshotToUri(view: View): Uri? {
    // Every step that can fail either returns null directly or throws into the catch, so callers
    // only ever need a null check.
    return try {
        // Walk up the Context chain to find the host Activity, then grab its decor view.
        var ctx = view.context
        // LocalView's context may be a wrapper such as a themed context. The loop follows
        // baseContext until it reaches an Activity or a non-wrapper, and gives up with null if it
        // finds no Activity.
        val activity = (ctx as? Activity) ?: run {
            while (ctx is android.content.ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
            // This return exits captureScreenshotToUri itself, not only the run block.
            ctx as? Activity ?: return null
        }
        val decorView = activity.window?.decorView ?: return null
        // A zero size means the window has not been laid out yet, and Bitmap.createBitmap would
        // reject it, so null is returned instead.
        val width = decorView.width.takeIf { it > 0 } ?: return null
        val height = decorView.height.takeIf { it > 0 } ?: return null
        // ARGB_8888 uses 4 bytes per pixel. A 1080×2400 window needs about 10.4 MB while the
        // bitmap is alive.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        // Draws the view hierarchy in software onto the bitmap's canvas, capturing what the decor
        // view renders at this moment.
        decorView.draw(canvas)
        // A dedicated cache subfolder. mkdirs' result is not checked: if the folder cannot be
        // created, opening the stream throws and the catch returns null.
        val dir = java.io.File(activity.cacheDir, "zia_feedback")
        dir.mkdirs()
        // File names use millisecond timestamps. Two captures within the same millisecond would
        // write to the same file.
        val file = java.io.File(dir, "screenshot_${System.currentTimeMillis()}.png")
        // use closes the stream even if compress throws. PNG is lossless, so the quality value 100
        // has no effect on the output.
        file.outputStream().use { os ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
        }
        // Frees the pixel memory right after the PNG is written, since only the file is kept.
        bitmap.recycle()
        Uri.fromFile(file)
    } catch (_: Throwable) {
        // Catching Throwable also covers OutOfMemoryError from a large bitmap, so a failed capture
        // shows a toast instead of crashing.
        null
    }
}
