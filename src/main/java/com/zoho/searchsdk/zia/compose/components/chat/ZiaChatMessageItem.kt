/*
 * Renders one chat turn: the user's query as a tappable bubble on the right, then a response area
 * whose content is chosen by the message's response state. Loading shows only the loading
 * indicator with its status text. Error shows the avatar row, an error message with an optional
 * retry button, and, once the message is complete, a thumbs-only footer. Success shows the avatar
 * row with a service label, each skill response in list order, an optional stopped banner, and,
 * once complete, the full action footer. Every user action is forwarded through the callbacks
 * passed in; the only state kept here is the remembered service icon and name lookup in the
 * service label.
 */
package com.zoho.searchsdk.zia.compose.components.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.searchsdk.R
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.zia.compose.ZiaDimens
import com.zoho.searchsdk.zia.compose.ZiaIcons
import com.zoho.searchsdk.zia.compose.ZiaMessageState
import com.zoho.searchsdk.zia.compose.ZiaResponseState
import com.zoho.searchsdk.zia.compose.ziaColors
import com.zoho.searchsdk.zia.compose.ZiaServiceCardBorderGradient
import com.zoho.searchsdk.zia.compose.components.results.ZiaAnalyticalCard
import com.zoho.searchsdk.zia.compose.components.results.ZiaSearchResultCard
import com.zoho.searchsdk.zia.data.ZiaSkillResponse

/**
 * Composable for a single chat interaction (user query + Zia response).
 *
 * Layout:
 * - User query: bubble, right-aligned
 * - Zia icon + service name (service label)
 * - Response content (loading / results / error), results and errors padded by answerpadding horizontally
 * - Like/Dislike + Copy + speaker action footer
 */
@Composable
fun ZiaChatMessageItem(
    message: ZiaMessageState,
    onCopy: () -> Unit,
    onThumbsUp: () -> Unit,
    onThumbsDown: () -> Unit,
    onReadAloud: () -> Unit,
    onRetry: () -> Unit,
    /** "Tap to view more" handler of search result cards. */
    onViewMore: (String?) -> Unit,
    /** Link tap handler of markdown answers. */
    onSummaryLinkClick: (List<Int>?) -> Unit,
    /** Link tap handler of analytical cards. */
    onUrlOpen: (String) -> Unit,
    onQueryClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The palette is read once here and used by the query bubble; the nested composables each read
    // their own copy.
    val colors = ziaColors()

    // Bottom padding on the whole item provides the gap before the next chat item.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = ZiaDimens.itemPaddingBottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── User query bubble (right-aligned) ───────────────────────────
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Modifier order matters here. The first padding sits outside the clip and background,
            // so it acts as a margin. Clip, background and border then draw the bubble, and
            // clickable makes only the bubble area tappable. The last padding insets the text
            // inside the bubble.
            Box(
                modifier = Modifier
                    .padding(
                        start = ZiaDimens.queryBubbleMarginStart,
                        end = ZiaDimens.queryBubbleMarginEnd,
                        top = ZiaDimens.queryBubbleMarginTopBottom,
                        bottom = ZiaDimens.queryBubbleMarginTopBottom,
                    )
                    .clip(RoundedCornerShape(ZiaDimens.queryBubbleCorner))
                    .background(colors.queryBubbleFill)
                    .border(
                        width = ZiaDimens.queryBubbleStrokeWidth,
                        color = colors.queryBubbleStroke,
                        shape = RoundedCornerShape(ZiaDimens.queryBubbleCorner)
                    )
                    .clickable(onClick = onQueryClick)
                    .padding(ZiaDimens.queryBubblePadding)
            ) {
                // The query text is shown as given, with no length limit or truncation applied
                // here.
                Text(
                    text = message.query,
                    color = colors.queryBubbleText,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // ── Spacer between query and response ──────────────────────────
        Spacer(modifier = Modifier.height(8.dp))

        // ── Response area ──────────────────────────────────────────────
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Icon row and body are rendered per response state.
            when (val state = message.responseState) {
                is ZiaResponseState.Loading -> {
                    // While loading there is no avatar row and no footer; only the indicator is
                    // drawn.
                    ZiaLoadingIndicator(statusText = state.statusText)
                }

                is ZiaResponseState.Error -> {
                    // No service content is passed, so the error row shows the avatar alone with
                    // no trailing spacer.
                    ZiaIconRow()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ZiaDimens.answerPaddingHorizontal),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The retry button appears only when the message reports that it can be
                        // retried; otherwise only the error text is shown.
                        ZiaErrorView(canRetry = message.canRetry, onRetry = onRetry)
                    }
                    // The footer waits for isComplete, so feedback cannot be given while the
                    // message is still in progress.
                    if (message.isComplete) {
                        ZiaFeedbackOnlyFooter(
                            message = message,
                            onThumbsUp = onThumbsUp,
                            onThumbsDown = onThumbsDown
                        )
                    }
                }

                is ZiaResponseState.Success -> {
                    // A non-null lambda is always passed, so ZiaIconRow always adds its spacer.
                    // When serviceName is null or blank, the early return leaves that spacer with
                    // no label after it.
                    ZiaIconRow(
                        serviceContent = {
                            val serviceName = message.serviceName
                            if (serviceName.isNullOrBlank()) return@ZiaIconRow
                            ZiaServiceLabel(
                                serviceName = serviceName,
                                portalId = message.portalId
                            )
                        }
                    )

                    // Skill responses — all inside answerpadding
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ZiaDimens.answerPaddingHorizontal),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Null skills are treated as an empty list. An empty list makes
                        // allUnsupported false and the loop draws nothing, so only the stopped
                        // banner or footer can appear.
                        val skills = state.skills ?: emptyList()
                        // Example: [Unsupported, Unsupported] shows the single unsupported notice.
                        // [MarkDownText, Unsupported] renders the markdown and silently skips the
                        // unsupported entry.
                        val allUnsupported = skills.isNotEmpty() && skills.all { it is ZiaSkillResponse.Unsupported }

                        if (allUnsupported) {
                            ZiaUnsupportedView()
                        } else {
                            // Skills are drawn in list order, each stacked under the previous one
                            // inside the padded column.
                            for (skill in skills) {
                                when (skill) {
                                    is ZiaSkillResponse.MarkDownText -> {
                                        // The link handler is passed as the third positional
                                        // argument, after the modifier.
                                        ZiaMarkdownText(
                                            markdownContent = skill.content,
                                            modifier = Modifier.fillMaxWidth(),
                                            onSummaryLinkClick
                                        )
                                    }
                                    is ZiaSkillResponse.SearchResults -> {
                                        ZiaSearchResultCard(
                                            searchResponse = skill.response,
                                            onViewMore = onViewMore
                                        )
                                    }
                                    is ZiaSkillResponse.AnalyticalData -> {
                                        ZiaAnalyticalCard(
                                            htmlContent = skill.response,
                                            onUrlOpen = onUrlOpen
                                        )
                                    }
                                    is ZiaSkillResponse.Unsupported -> Unit
                                }
                            }
                        }

                        // The banner is placed after whatever skill content was drawn, so a
                        // partial answer stays visible above it.
                        if (message.stopped) {
                            Spacer(modifier = Modifier.height(4.dp))
                            ZiaStoppedBanner()
                        }
                    }

                    // The footer is shown only after the response finishes, which keeps copy,
                    // read-aloud and feedback unavailable during streaming.
                    if (message.isComplete) {
                        ZiaActionFooter(
                            message = message,
                            onCopy = onCopy,
                            onThumbsUp = onThumbsUp,
                            onThumbsDown = onThumbsDown,
                            onReadAloud = onReadAloud
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ZiaErrorView(canRetry: Boolean, onRetry: () -> Unit) {
    // Shows fixed error text and, when allowed, a Retry button that calls onRetry directly.
    val colors = ziaColors()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The line height is the text size plus 5. For example, a 16.sp answer size gives a 21.sp
        // line height.
        Text(
            text = "Sorry, something went wrong. Please try again.",
            color = colors.textDark,
            fontSize = ZiaDimens.answerTextSize,
            lineHeight = (ZiaDimens.answerTextSize.value + 5).sp
        )
        // The spacer is inside the condition, so no extra gap is left when retry is not offered.
        if (canRetry) {
            Spacer(modifier = Modifier.height(8.dp))
            TextButton(onClick = onRetry) {
                Text(text = "Retry")
            }
        }
    }
}

/**
 * Single-icon feedback button shared by the two thumbs actions. When active,
 * the icon is tinted with [activeTintRes].
 */
@Composable
private fun FeedbackThumbsButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    isActive: Boolean,
    activeTintRes: Int,
    enabled: Boolean = true
) {
    // When enabled is false the button ignores taps, so onClick is not invoked.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(ZiaDimens.actionIconSize),
        enabled = enabled
    ) {
        // Color.Unspecified leaves the drawable's own colors. When active, the tint color from the
        // resource replaces them.
        val tint = if (isActive) colorResource(activeTintRes) else Color.Unspecified
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            tint = tint,
            modifier = Modifier
                .size(ZiaDimens.actionIconSize)
                .padding(ZiaDimens.actionIconPadding)
        )
    }
}

/**
 * Full action footer: thumbs always; copy + read-aloud only when there is markdown text
 * to speak.
 */
@Composable
private fun ZiaActionFooter(
    message: ZiaMessageState,
    onCopy: () -> Unit,
    onThumbsUp: () -> Unit,
    onThumbsDown: () -> Unit,
    onReadAloud: () -> Unit
) {
    // textLight is used for the copy icon and for the idle read-aloud icon.
    val colors = ziaColors()
    // The safe cast makes hasSpeakableText false for any state other than Success.
    val successState = message.responseState as? ZiaResponseState.Success
    // Comparing with == true turns a null skills list into false. Copy and read-aloud therefore
    // appear only if at least one markdown skill exists.
    val hasSpeakableText = successState?.skills?.any {
        it is ZiaSkillResponse.MarkDownText
    } == true

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ZiaDimens.actionFooterPaddingHorizontal,
                vertical = ZiaDimens.actionFooterPaddingVertical
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // feedback is three-valued: null means none has been given, true means liked, false means
        // disliked. Both buttons are enabled only while it is null. After a choice, both are
        // disabled and only the chosen one is tinted.
        FeedbackThumbsButton(
            iconRes = R.drawable.searchsdk_zia_thumbs_up,
            contentDescription = "Like",
            onClick = onThumbsUp,
            isActive = message.feedback == true,
            activeTintRes = R.color.searchsdk_green_light_card_color,
            // Disabled once feedback has been given.
            enabled = message.feedback == null
        )

        Spacer(modifier = Modifier.width(ZiaDimens.actionIconSpacing))

        // Mirrors the like button: it is active when feedback is false, and it is disabled as soon
        // as any feedback is recorded.
        FeedbackThumbsButton(
            iconRes = R.drawable.searchsdk_zia_thumbs_down,
            contentDescription = "Dislike",
            onClick = onThumbsDown,
            isActive = message.feedback == false,
            activeTintRes = R.color.searchsdk_zoho_workplace_red_color,
            enabled = message.feedback == null
        )

        // Each leading spacer is inside this branch, so no trailing gap is left after the thumbs
        // buttons when the buttons are hidden.
        if (hasSpeakableText) {
            Spacer(modifier = Modifier.width(ZiaDimens.actionIconSpacing))

            IconButton(
                onClick = onCopy,
                modifier = Modifier.size(ZiaDimens.actionIconSize)
            ) {
                Icon(
                    imageVector = ZiaIcons.contentCopy,
                    contentDescription = "Copy",
                    tint = colors.textLight,
                    modifier = Modifier
                        .size(ZiaDimens.actionIconSize)
                        .padding(ZiaDimens.actionIconPadding)
                )
            }

            Spacer(modifier = Modifier.width(ZiaDimens.actionIconSpacing))

            IconButton(
                onClick = onReadAloud,
                modifier = Modifier.size(ZiaDimens.actionIconSize)
            ) {
                // The same onReadAloud callback serves both starting and stopping. Only the icon,
                // description and tint switch on isSpeaking.
                val isSpeaking = message.isSpeaking
                Icon(
                    imageVector = if (isSpeaking) ZiaIcons.volumeOff else ZiaIcons.volumeUp,
                    contentDescription = if (isSpeaking) "Stop reading" else "Read aloud",
                    tint = if (isSpeaking) MaterialTheme.colorScheme.primary else colors.textLight,
                    modifier = Modifier
                        .size(ZiaDimens.actionIconSize)
                        .padding(ZiaDimens.actionIconPadding)
                )
            }
        }
    }
}

/**
 * Feedback-only row shown under error responses.
 */
@Composable
private fun ZiaFeedbackOnlyFooter(
    message: ZiaMessageState,
    onThumbsUp: () -> Unit,
    onThumbsDown: () -> Unit
) {
    // Uses the same two thumbs buttons and enable rules as the full footer, but has no copy or
    // read-aloud actions.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = ZiaDimens.actionFooterPaddingHorizontal,
                vertical = ZiaDimens.actionFooterPaddingVertical
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        FeedbackThumbsButton(
            iconRes = R.drawable.searchsdk_zia_thumbs_up,
            contentDescription = "Like",
            onClick = onThumbsUp,
            isActive = message.feedback == true,
            activeTintRes = R.color.searchsdk_green_light_card_color,
            enabled = message.feedback == null
        )

        Spacer(modifier = Modifier.width(ZiaDimens.actionIconSpacing))

        FeedbackThumbsButton(
            iconRes = R.drawable.searchsdk_zia_thumbs_down,
            contentDescription = "Dislike",
            onClick = onThumbsDown,
            isActive = message.feedback == false,
            activeTintRes = R.color.searchsdk_zoho_workplace_red_color,
            enabled = message.feedback == null
        )
    }
}

/**
 * Draws the Zia avatar at the start of the response area and, when given, trailing service content
 * after a gap.
 */
@Composable
private fun ZiaIconRow(serviceContent: (@Composable () -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = ZiaDimens.ziaIconRowPaddingStart, top = ZiaDimens.ziaIconRowPaddingTop, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZiaAvatarLabel()
        if (serviceContent != null) {
            // The gap reuses the answer's horizontal padding width.
            Spacer(modifier = Modifier.width(ZiaDimens.answerPaddingHorizontal))
            serviceContent()
        }
    }
}

@Composable
private fun ZiaServiceLabel(serviceName: String, portalId: String?) {
    val context = LocalContext.current
    val colors = ziaColors()

    // Resolve service icon + display name using existing SDK resources.
    val iconResId = remember(serviceName) {
        // The lookup is remembered per serviceName, so it reruns only when the name changes. Any
        // exception is mapped to 0, which later means no icon is drawn.
        try { ZOSServiceUtil.getIconResID(serviceName) } catch (_: Exception) { 0 }
    }
    // The display name falls back to the raw serviceName when the resource id is 0 or the lookup
    // throws.
    val displayName = remember(serviceName) {
        try {
            val resId = ZOSServiceUtil.getDisplayNameResID(serviceName)
            if (resId != 0) context.getString(resId) else serviceName
        } catch (_: Exception) {
            serviceName
        }
    }

    // The same shape is shared by the clip and the border so their outlines match.
    val cardShape = RoundedCornerShape(ZiaDimens.serviceCardCorner)

    // The two padding calls add together, placing the content inside both the outer and the inner
    // padding.
    Row(
        modifier = Modifier
            .widthIn(min = ZiaDimens.serviceCardMinWidth)
            .heightIn(min = ZiaDimens.serviceCardMinHeight)
            .clip(cardShape)
            .background(colors.serviceCardFill)
            .border(ZiaDimens.serviceCardStroke, brush = Brush.horizontalGradient(ZiaServiceCardBorderGradient), shape = cardShape)
            .padding(ZiaDimens.serviceCardOuterPadding)
            .padding(ZiaDimens.serviceCardInnerPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A zero id, from a missing icon or a failed lookup, skips both the icon and its spacer,
        // so the text starts at the card edge.
        if (iconResId != 0) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(ZiaDimens.serviceCardIconSize)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        Text(
            text = displayName,
            fontSize = ZiaDimens.serviceCardTextSize,
            color = colors.textDark,
            fontWeight = FontWeight.Medium
        )

        // Show " - portalId" unless the id is blank or "0".
        if (!portalId.isNullOrBlank() && portalId != "0") {
            // Example: portalId "123" shows "Name - 123"; a null, blank or "0" id shows the name
            // alone.
            Text(
                text = " - $portalId",
                modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                fontSize = ZiaDimens.serviceCardTextSize,
                color = colors.textMedium
            )
        }
    }
}

@Composable
private fun ZiaStoppedBanner() {
    val colors = ziaColors()
    // The size and line height are fixed here rather than taken from ZiaDimens.
    Text(
        text = "Stopped generating answers",
        modifier = Modifier.padding(top = 4.dp),
        fontSize = 16.sp,
        lineHeight = 21.sp,
        color = colors.textLight
    )
}

@Composable
private fun ZiaUnsupportedView() {
    val cardShape = RoundedCornerShape(12.dp)
    // This card takes its colors from MaterialTheme instead of ziaColors. It is shown only when
    // every skill in a non-empty list is unsupported.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(12.dp)
    ) {
        Text(
            text = "This type of response is not supported in this app.",
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
