/*
 * Holds the display values for one result cell as a single immutable value: title text and flags,
 * a leading image described by mode, resource id, URL, initials or dates, then the second row,
 * third row, labels, event details and contact flags. Only title must be passed in. Every other
 * field has a default, so a caller sets just what its result type needs.
 */
package com.zoho.searchsdk.zia.compose.components.results

import androidx.compose.ui.graphics.Color

/**
 * As a data class it gets structural equals, hashCode and copy, so two cells with the same values
 * compare equal and a variant can be made with copy(subtitle = ...) without restating the other
 * fields. Note the defaults: secondRowVisible starts true, but thirdRowVisible, labelsVisible,
 * recurrenceVisible and eventStatusVisible start false. subtitleMaxLines starts at 1, and fields
 * left out stay null or empty.
 */
data class ServiceResultCellData(
    val title: String,
    val titleEndText: String? = null,
    val isBoldTitle: Boolean = false,
    val titleEndIconRes: Int? = null,
    val titleFlagColor: Color? = null,
    val showAttachment: Boolean = false,
    val showRecurrenceInline: Boolean = false,

    val mode: LeadingImageMode = LeadingImageMode.Image,
    val iconResId: Int? = null,
    val iconTint: Color? = null,
    val imageUrl: String? = null,
    val circularImage: Boolean = false,
    val textInitials: String? = null,
    val initialsColor: Color? = null,
    val initialsBgColor: Color? = null,
    val dateTop: String? = null,
    val dateBottom: String? = null,

    val subtitle: String? = null,
    val subtitleHtml: Boolean = false,
    val subtitleMaxLines: Int = 1,
    val subtitleLeadingIconRes: Int? = null,
    val subtitleColorOverride: Color? = null,
    val subtitleNumberBadge: String? = null,
    val subtitleStatusIconColor: Color? = null,
    val secondRowVisible: Boolean = true,
    val timeOrMeta: String? = null,
    val timeOrMetaPrefix: String? = null,
    val timeOrMetaPrefixColor: Color? = null,
    val timeOrMetaColor: Color? = null,

    val thirdRowVisible: Boolean = false,
    val thirdRowFirstText: String? = null,
    val thirdRowFirstIconRes: Int? = null,
    val thirdRowFirstBold: Boolean = false,
    val thirdRowSecondText: String? = null,
    val thirdRowSecondIconRes: Int? = null,
    val thirdRowSecondBold: Boolean = false,
    val thirdRowSecondTextColor: Color? = null,
    val thirdRowThirdText: String? = null,

    val resultType: String? = null,
    val labelsVisible: Boolean = false,
    val labels: List<String> = emptyList(),
    val labelMore: String? = null,
    val labelTime: String? = null,
    val recurrenceVisible: Boolean = false,
    val recurrenceText: String? = null,
    val attendees: List<AttendeeChipData> = emptyList(),
    val attendeesMore: String? = null,
    val eventStatusVisible: Boolean = false,
    val eventStatusText: String? = null,
    val eventStatusBgColor: Color? = null,
    val eventStatusTextColor: Color? = null,

    val employeeId: String? = null,
    val extension: String? = null,
    val location: String? = null,
    val contactCallEnabled: Boolean = false,
    val contactMailEnabled: Boolean = false,
    val contactChatEnabled: Boolean = false,

    val isQuickPreview: Boolean = false
)
