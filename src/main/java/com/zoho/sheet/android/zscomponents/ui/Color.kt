/*
 * Defines the module's fixed colour constants as top-level values that only this module can see.
 * They come in groups: a base light and dark set, a "Revised" light and dark set, a "Tab" light
 * and dark set, a theme_one light and dark set named after Material colour roles, and a few
 * single-purpose control colours for snackbar, checkbox and switch. Each value is built once from
 * a packed ARGB number, so editing a number changes every place that reads that constant. Matching
 * light and dark names share a stem, so a change to one mode has an obvious counterpart to check.
 */
package com.zoho.sheet.android.zscomponents.ui

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color(Long) reads the low 32 bits of the number as alpha, red, green and blue bytes
 * from high to low, so each L-suffixed value here is a whole ARGB word, not an index or a resource
 * id.
 */
internal val ZSSurfaceColorLight = Color(4294967295L)
internal val ZSOnSurfaceColorLight = Color(4292993505L)
internal val ZSSurfaceVariantLight = Color(4294112245L)
internal val ZSOnSurfaceVariantLight = Color(2399141888L)
internal val ZSBackgroundColorLight = Color(4294967295L)
internal val ZSOnBackgroundColorLight = Color(4278190080L)
internal val ZSPrimaryColorLight = Color(4279479659L)
internal val ZSOutlineLight = Color(4292993505L)
internal val ZSSecondaryColorLight = Color(4294967295L)
/**
 * Unsuffixed literals up to Int.MAX_VALUE, 2147483647, are Kotlin Int values and go through
 * Color(Int), which reads the same ARGB byte order, so the Int and Long overloads give the same
 * colour for the same 32-bit pattern.
 */
internal val ZSOnSecondaryColorLight = Color(1627389952)
internal val ZSSecondaryContainerColorLight = Color(4294046193L)
internal val ZSOnSecondaryContainerColorLight = Color(4280164385L)
internal val ZSOnErrorLight = Color(4294585890L)
/**
 * ZSOnErrorLight and ZSOnErrorContainerLight hold the same numbers as the dark, Revised and Tab
 * error entries, 4294585890 and 536489506, so error content has one look across every set and
 * mode.
 */
internal val ZSOnErrorContainerLight = Color(536489506)
internal val ZSPrimaryContainerLight = Color(4294967295L)
internal val ZSTertiaryColorLight = Color(4294112245L)
internal val ZSTertiaryContainerColorLight = Color(4294309365L)
internal val ZSOnPrimaryContainerColorLight = Color(4279479659L)

/**
 * Dark half of the base set. ZSPrimaryColorDark and ZSOnPrimaryContainerColorDark keep the
 * light-mode number 4279479659, so the base primary accent does not change between modes.
 */
internal val ZSSurfaceColorDark = Color(4279374354L)
internal val ZSOnSurfaceColorDark = Color(4294967295L)
internal val ZSSurfaceVariantDark = Color(4279374354L)
internal val ZSOnSurfaceVariantDark = Color(3271557119L)
internal val ZSBackgroundColorDark = Color(4280953386L)
internal val ZSOnBackgroundColorDark = Color(4294967295L)
internal val ZSPrimaryColorDark = Color(4279479659L)
internal val ZSOutlineDark = Color(4282466625L)
internal val ZSSecondaryColorDark = Color(4280427042L)
internal val ZSOnSecondaryColorDark = Color(1728053247)
internal val ZSSecondaryContainerColorDark = Color(4280163870L)
internal val ZSOnSecondaryContainerColorDark = Color(4294967295L)
internal val ZSOnErrorDark = Color(4294585890L)
internal val ZSOnErrorContainerDark = Color(536489506)
internal val ZSPrimaryContainerDark = Color(4280163870L)
internal val ZSTertiaryColorDark = Color(4280953386L)
internal val ZSTertiaryContainerColorDark = Color(4280163870L)
internal val ZSOnPrimaryContainerColorDark = Color(4279479659L)


/**
 * The Revised set reuses the base role names and adds an OutlineVariant entry, but has no
 * primary-container or tertiary entries. Some values differ from the base set; for example,
 * ZSRevisedOnSurfaceColorLight is 4294112245 where ZSOnSurfaceColorLight is 4292993505.
 */
internal val ZSRevisedSurfaceColorLight = Color(4294967295L)
internal val ZSRevisedOnSurfaceColorLight = Color(4294112245L)
internal val ZSRevisedSurfaceVariantLight = Color(4294112245L)
internal val ZSRevisedOnSurfaceVariantLight = Color(2399141888L)
internal val ZSRevisedBackgroundColorLight = Color(4294967295L)
internal val ZSRevisedOnBackgroundColorLight = Color(4278190080L)
internal val ZSRevisedOutlineLight = Color(4292993505L)
/**
 * In light mode the outline variant equals ZSRevisedOutlineLight, 4292993505, while the dark pair
 * below holds two different numbers, 4282532418 and 4284243036.
 */
internal val ZSRevisedOutlineVariantLight = Color(4292993505L)
internal val ZSRevisedPrimaryColorLight = Color(4279479659L)
internal val ZSRevisedSecondaryColorLight = Color(4294967295L)
internal val ZSRevisedOnSecondaryColorLight = Color(1627389952)
internal val ZSRevisedSecondaryContainerColorLight = Color(4294112245L)
internal val ZSRevisedOnSecondaryContainerColorLight = Color(4280164385L)
internal val ZSRevisedOnErrorLight = Color(4294585890L)
internal val ZSRevisedOnErrorContainerLight = Color(536489506)

/**
 * Dark Revised values differ from the base dark set in places, such as on-surface 4280756007
 * against 4294967295 and background 4280163870 against 4280953386, so the two dark sets are not
 * interchangeable.
 */
internal val ZSRevisedSurfaceColorDark = Color(4279374354L)
internal val ZSRevisedOnSurfaceColorDark = Color(4280756007L)
internal val ZSRevisedSurfaceVariantDark = Color(4279374354L)
internal val ZSRevisedOnSurfaceVariantDark = Color(3271557119L)
internal val ZSRevisedBackgroundColorDark = Color(4280163870L)
internal val ZSRevisedOnBackgroundColorDark = Color(4294967295L)
internal val ZSRevisedOutlineDark = Color(4282532418L)
internal val ZSRevisedOutlineVariantDark = Color(4284243036L)
internal val ZSRevisedPrimaryColorDark = Color(4279479659L)
internal val ZSRevisedSecondaryColorDark = Color(4280953386L)
internal val ZSRevisedOnSecondaryColorDark = Color(1728053247)
internal val ZSRevisedSecondaryContainerColorDark = Color(4280163870L)
internal val ZSRevisedOnSecondaryContainerColorDark = Color(4294967295L)
internal val ZSRevisedOnErrorDark = Color(4294585890L)
internal val ZSRevisedOnErrorContainerDark = Color(536489506)

/**
 * The Tab set is the fullest ZS group: it adds primary container, outline variant and a full
 * tertiary family with OnTertiary and OnTertiaryContainer, which the base set only partly defines
 * and the Revised set does not define at all.
 */
internal val ZSTabSurfaceColorLight = Color(4294112245L)
internal val ZSTabOnSurfaceColorLight = Color(4294111986L)
internal val ZSTabSurfaceVariantLight = Color(4294967295L)
internal val ZSTabOnSurfaceVariantLight = Color(4294967295L)
internal val ZSTabBackgroundColorLight = Color(4294967295L)
internal val ZSTabOnBackgroundColorLight = Color(4278190080L)
/**
 * ZSTabPrimaryColorLight and ZSTabPrimaryColorDark share 4279873372, which differs from the
 * 4279479659 primary used by the base and Revised sets.
 */
internal val ZSTabPrimaryColorLight = Color(4279873372L)
internal val ZSTabPrimaryContainerColorLight = Color(4294309365L)
internal val ZSTabOutlineLight = Color(4292993505L)
internal val ZSTabOutlineVariantLight = Color(4292993505L)
internal val ZSTabSecondaryColorLight = Color(4294967295L)
internal val ZSTabOnSecondaryColorLight = Color(1627389952)
internal val ZSTabSecondaryContainerColorLight = Color(4294440951L)
internal val ZSTabOnSecondaryContainerColorLight = Color(4280164385L)
internal val ZSTabTertiaryColorLight = Color(4294309365L)
internal val ZSTabOnTertiaryColorLight = Color(4294967295L)
internal val ZSTabTertiaryContainerColorLight = Color(4294967295L)
internal val ZSTabOnTertiaryContainerColorLight = Color(4294967295L)
internal val ZSTabOnErrorLight = Color(4294585890L)
internal val ZSTabOnErrorContainerLight = Color(536489506)


internal val ZSTabSurfaceColorDark = Color(4279374354L)
internal val ZSTabOnSurfaceColorDark = Color(4280756007L)
internal val ZSTabSurfaceVariantDark = Color(4282532418L)
internal val ZSTabOnSurfaceVariantDark = Color(4278190080L)
internal val ZSTabBackgroundColorDark = Color(4280756007L)
internal val ZSTabOnBackgroundColorDark = Color(4294967295L)
internal val ZSTabPrimaryColorDark = Color(4279873372L)
internal val ZSTabPrimaryContainerColorDark = Color(4282532418L)
internal val ZSTabOutlineDark = Color(4281479730L)
internal val ZSTabOutlineVariantDark = Color(4283585106L)
internal val ZSTabSecondaryColorDark = Color(4280163870L)
internal val ZSTabOnSecondaryColorDark = Color(1728053247)
internal val ZSTabSecondaryContainerColorDark = Color(318767103)
internal val ZSTabOnSecondaryContainerColorDark = Color(4294967295L)
internal val ZSTabTertiaryColorDark = Color(4280163870L)
internal val ZSTabOnTertiaryColorDark = Color(4281874488L)
internal val ZSTabTertiaryContainerColorDark = Color(4279374354L)
internal val ZSTabOnTertiaryContainerColorDark = Color(4294967295L)
internal val ZSTabOnErrorDark = Color(4294585890L)
internal val ZSTabOnErrorContainerDark = Color(536489506)

// region Theme Colors
internal val theme_one_light_primary = Color(4278218035L)
/**
 * The theme_one values use Material colour-role names such as primary, onPrimary and
 * primaryContainer, with a light or dark infix. Unlike the ZS groups, they define error and
 * errorContainer themselves, and they have no outlineVariant.
 */
internal val theme_one_light_onPrimary = Color(4294967295L)
internal val theme_one_light_primaryContainer = Color(4286119071L)
internal val theme_one_light_onPrimaryContainer = Color(4278198538L)
internal val theme_one_light_secondary = Color(4283458386L)
internal val theme_one_light_onSecondary = Color(4294967295L)
internal val theme_one_light_secondaryContainer = Color(4292077779L)
internal val theme_one_light_onSecondaryContainer = Color(4279115538L)
internal val theme_one_light_tertiary = Color(4282017134L)
internal val theme_one_light_onTertiary = Color(4294967295L)
internal val theme_one_light_tertiaryContainer = Color(4290636533L)
internal val theme_one_light_onTertiaryContainer = Color(4278198053L)
internal val theme_one_light_error = Color(4290386715L)
internal val theme_one_light_errorContainer = Color(4294957780L)
internal val theme_one_light_onError = Color(4294967295L)
internal val theme_one_light_onErrorContainer = Color(4282449921L)
internal val theme_one_light_background = Color(4294704631L)
internal val theme_one_light_onBackground = Color(4279901209L)
internal val theme_one_light_surface = Color(4294704631L)
internal val theme_one_light_onSurface = Color(4279901209L)
internal val theme_one_light_surfaceVariant = Color(4292732122L)
internal val theme_one_light_onSurfaceVariant = Color(4282468673L)
internal val theme_one_light_outline = Color(4285692273L)

/**
 * Dark theme_one values often mirror light ones. For example, dark onPrimaryContainer reuses light
 * primaryContainer 4286119071, dark onSecondaryContainer reuses 4292077779, dark onErrorContainer
 * reuses light errorContainer 4294957780, and dark background and surface reuse light onBackground
 * 4279901209. Changing one of these numbers therefore usually needs a matching change in the other
 * mode.
 */
internal val theme_one_dark_primary = Color(4284145542L)
internal val theme_one_dark_onPrimary = Color(4278204695L)
internal val theme_one_dark_primaryContainer = Color(4278211108L)
internal val theme_one_dark_onPrimaryContainer = Color(4286119071L)
internal val theme_one_dark_secondary = Color(4290235575L)
internal val theme_one_dark_onSecondary = Color(4280497190L)
internal val theme_one_dark_secondaryContainer = Color(4281879355L)
internal val theme_one_dark_onSecondaryContainer = Color(4292077779L)
internal val theme_one_dark_error = Color(4294948009L)
internal val theme_one_dark_errorContainer = Color(4287823878L)
internal val theme_one_dark_onError = Color(4285005827L)
internal val theme_one_dark_onErrorContainer = Color(4294957780L)
internal val theme_one_dark_background = Color(4279901209L)
internal val theme_one_dark_onBackground = Color(4293059550L)
internal val theme_one_dark_surface = Color(4279901209L)
internal val theme_one_dark_onSurface = Color(4293059550L)
internal val theme_one_dark_surfaceVariant = Color(4282468673L)
internal val theme_one_dark_onSurfaceVariant = Color(4290890175L)
internal val theme_one_dark_outline = Color(4287337354L)
// endregion Theme Colors

internal val ZSSnackbarActionColor= Color(4294939136L)
/**
 * These control colours have no light or dark counterpart in this file, so each one is a single
 * value whichever palette is in use. ZSCheckBoxUnCheckedBgColor holds the same 4294967295 as many
 * of the surface entries above.
 */
internal val ZSCheckBoxBorderColor= Color(4287401100L)
internal val ZSCheckBoxUnCheckedBgColor= Color(4294967295L)
internal val ZSSwitchUnCheckedThumbColorEnabled= Color(4294967295L)
/**
 * The disabled unchecked thumb, 4287466893, is set apart from the enabled one, 4294967295, and the
 * unchecked track uses yet another number, 4287203721.
 */
internal val ZSSwitchUnCheckedThumbColorDisabled= Color(4287466893L)
internal val ZSSwitchUnCheckedTrackColor= Color(4287203721L)
