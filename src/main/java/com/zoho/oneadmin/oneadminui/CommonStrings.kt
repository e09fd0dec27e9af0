/*
 * Declares the UI's localized string resources for Compose Multiplatform, each as a StringResource
 * that records where its text sits inside packed string files. For every key, the internal
 * CommonStrings object lazily builds one StringResource. Its ResourceItem set lists a
 * zh-with-region-TW variant, a plain zh variant and a qualifier-free default, or only some of
 * these. At lookup time the Compose resources runtime picks the item whose language and region
 * qualifiers best match the current environment, then reads that item's byte range from its file.
 * Public extension properties on OneAdminResources.FontAssetResources return the cached
 * CommonStrings values, so callers never build resources themselves.
 */
package com.zoho.oneadmin.oneadminui

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path of the qualifier-free string file. Items pointing here have an empty qualifier set, so they
 * serve any locale that no more specific item matches.
 */
private const val MD: String = "composeResources/com.zoho.oneadmin.oneadminui/values/strings.commonMain.cvr"

/**
 * Path of the file chosen for language zh with region TW. The resource items mirror the
 * values-zh-rTW folder with LanguageQualifier("zh") plus RegionQualifier("TW").
 */
private const val MD_ZH_RTW: String = "composeResources/com.zoho.oneadmin.oneadminui/values-zh-rTW/strings.commonMain.cvr"

/**
 * Path of the file for language zh without a region. A zh locale whose region is not TW fails the
 * region check on the TW items and falls back to items pointing here.
 */
private const val MD_ZH: String = "composeResources/com.zoho.oneadmin.oneadminui/values-zh/strings.commonMain.cvr"

/** Lazily built string resources, each pointing at its entries in the packed string files. */
@OptIn(InternalResourceApi::class)
internal object CommonStrings {

  /**
   * Each property uses a lazy delegate, so its StringResource and item set are built once on first
   * read and that same instance is returned afterwards. Under Kotlin's default lazy mode that
   * first build is synchronized across threads. Nothing is read from the files at this point; only
   * their locations are recorded.
   */
  val editOwnProfileDesc: StringResource by lazy {
      // The first argument is the resource id and the second the key. Each ResourceItem then gives
      // qualifiers, file path, byte offset and byte length. Both zh files share offset 10 and
      // length 97 here while the default file uses length 105, because each file stores its own
      // text for the key; offsets and lengths are per file and belong only to their own item.
      StringResource("string:common_zo_admin_edit_own_profile_desc", "common_zo_admin_edit_own_profile_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 10, 97),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 10, 97),
          ResourceItem(emptySet(), MD, 10, 105),
          ))
    }

  /**
   * Entries in one file follow each other with one byte between them. In the default file the
   * previous entry spans 10 plus 105, and 10 + 105 + 1 gives this offset of 116. In both zh files
   * 10 + 97 + 1 gives 108. A changed text length moves every later offset in that same file, so
   * the numbers must match the file they point into.
   */
  val editUserProfileDesc: StringResource by lazy {
      StringResource("string:common_zo_admin_edit_user_profile_desc", "common_zo_admin_edit_user_profile_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 108, 102),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 108, 102),
          ResourceItem(emptySet(), MD, 116, 114),
          ))
    }

  /**
   * The same chain continues: 116 + 114 + 1 = 231 in the default file and 108 + 102 + 1 = 211 in
   * the zh files. This is why the default and zh offsets drift further apart down the list.
   */
  val back: StringResource by lazy {
      StringResource("string:common_zo_back", "common_zo_back", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 211, 30),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 211, 30),
          ResourceItem(emptySet(), MD, 231, 30),
          ))
    }

  val cancel: StringResource by lazy {
      StringResource("string:common_zo_cancel", "common_zo_cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 242, 32),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 242, 32),
          ResourceItem(emptySet(), MD, 262, 32),
          ))
    }

  /**
   * Only a default item exists, so every locale, zh and zh-TW included, receives the default text
   * for this key. Its offset 295 follows cancel (262 + 32 + 1), while the zh files skip it and
   * continue at 275 with the next entry.
   */
  val cdPelnoLorExpandOrCollapseArrowIcon: StringResource by lazy {
      StringResource("string:common_zo_cd_smart_group_expand_or_collapse_arrow_icon", "common_zo_cd_smart_group_expand_or_collapse_arrow_icon", setOf(
          ResourceItem(emptySet(), MD, 295, 122),
          ))
    }

  val chooseFromGallery: StringResource by lazy {
      StringResource("string:common_zo_choose_from_gallery", "common_zo_choose_from_gallery", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 275, 61),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 275, 61),
          ResourceItem(emptySet(), MD, 418, 65),
          ))
    }

  val close: StringResource by lazy {
      StringResource("string:common_zo_close", "common_zo_close", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 337, 31),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 337, 31),
          ResourceItem(emptySet(), MD, 484, 31),
          ))
    }

  val confirm: StringResource by lazy {
      StringResource("string:common_zo_confirm", "common_zo_confirm", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 369, 33),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 369, 33),
          ResourceItem(emptySet(), MD, 516, 37),
          ))
    }

  val cropAndScale: StringResource by lazy {
      StringResource("string:common_zo_crop_and_scale", "common_zo_crop_and_scale", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 403, 52),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 403, 52),
          ResourceItem(emptySet(), MD, 554, 52),
          ))
    }

  val crop: StringResource by lazy {
      StringResource("string:common_zo_crop", "common_zo_crop", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 456, 30),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 456, 30),
          ))
    }

  /**
   * In the zh files this entry starts at 456 + 30 + 1 = 487, just after crop. In the default file
   * it starts at 554 + 52 + 1 = 607, right after cropAndScale, since crop has no item in the
   * default file.
   */
  val done: StringResource by lazy {
      StringResource("string:common_zo_done", "common_zo_done", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 487, 30),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 487, 30),
          ResourceItem(emptySet(), MD, 607, 30),
          ))
    }

  val edit: StringResource by lazy {
      StringResource("string:common_zo_edit", "common_zo_edit", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 565, 30),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 565, 30),
          ResourceItem(emptySet(), MD, 685, 30),
          ))
    }

  /**
   * Byte order in the files does not follow declaration order here. editProfile occupies 518..563
   * in the zh files and 638..683 in the default file, and edit comes after it at 565 and 685.
   */
  val editProfile: StringResource by lazy {
      StringResource("string:common_zo_edit_profile", "common_zo_edit_profile", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 518, 46),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 518, 46),
          ResourceItem(emptySet(), MD, 638, 46),
          ))
    }

  val generateImage: StringResource by lazy {
      StringResource("string:common_zo_generate_image", "common_zo_generate_image", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 596, 48),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 596, 48),
          ResourceItem(emptySet(), MD, 716, 52),
          ))
    }

  /**
   * Default-only entry taking 122 bytes from 769 in the default file. The zh files continue from
   * generateImage at 596 + 48 + 1 = 645 for the next key.
   */
  val groupImageViewOnlyPermission: StringResource by lazy {
      StringResource("string:common_zo_group_image_view_only_permission", "common_zo_group_image_view_only_permission", setOf(
          ResourceItem(emptySet(), MD, 769, 122),
          ))
    }

  val groupProfilePictureDesc: StringResource by lazy {
      StringResource("string:common_zo_group_profile_picture_desc", "common_zo_group_profile_picture_desc", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 645, 120),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 645, 120),
          ResourceItem(emptySet(), MD, 892, 132),
          ))
    }

  val groupPelnoLorRules: StringResource by lazy {
      StringResource("string:common_zo_group_smart_group_rules", "common_zo_group_smart_group_rules", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 766, 57),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 766, 57),
          ResourceItem(emptySet(), MD, 1025, 57),
          ))
    }

  val groupsRule: StringResource by lazy {
      StringResource("string:common_zo_groups_rule", "common_zo_groups_rule", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 824, 37),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 824, 37),
          ResourceItem(emptySet(), MD, 1083, 37),
          ))
    }

  /**
   * This entry and the conflict note below are default-only, so zh users see the default text for
   * both. The zh chain resumes at 824 + 37 + 1 = 862 with the rules-not-found entry.
   */
  val groupsPelnoLorAppliedPatterns: StringResource by lazy {
      StringResource("string:common_zo_groups_smart_group_applied_patterns", "common_zo_groups_smart_group_applied_patterns", setOf(
          ResourceItem(emptySet(), MD, 1121, 77),
          ))
    }

  val groupsPelnoLorConflictNote: StringResource by lazy {
      StringResource("string:common_zo_groups_smart_group_conflict_note", "common_zo_groups_smart_group_conflict_note", setOf(
          ResourceItem(emptySet(), MD, 1199, 234),
          ))
    }

  val groupsPelnoLorRulesNoFound: StringResource by lazy {
      StringResource("string:common_zo_groups_smart_group_rules_no_found", "common_zo_groups_smart_group_rules_no_found", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 862, 75),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 862, 75),
          ResourceItem(emptySet(), MD, 1434, 71),
          ))
    }

  /**
   * One key can have different lengths in different files, here 69 in the zh files and 81 in the
   * default. A lookup reads the offset and length of the item it selected and no other.
   */
  val imageTooLarge: StringResource by lazy {
      StringResource("string:common_zo_image_too_large", "common_zo_image_too_large", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 938, 69),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 938, 69),
          ResourceItem(emptySet(), MD, 1506, 81),
          ))
    }

  /**
   * Default-only entry placed at 1506 + 81 + 1 = 1588 in the default file. The zh files go
   * straight from imageTooLarge to photoDeleteFailed at 938 + 69 + 1 = 1008.
   */
  val internetMessage: StringResource by lazy {
      StringResource("string:common_zo_internet_message", "common_zo_internet_message", setOf(
          ResourceItem(emptySet(), MD, 1588, 106),
          ))
    }

  val photoDeleteFailed: StringResource by lazy {
      StringResource("string:common_zo_photo_delete_failed", "common_zo_photo_delete_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1008, 61),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1008, 61),
          ResourceItem(emptySet(), MD, 1695, 81),
          ))
    }

  val photoDeleteSuccess: StringResource by lazy {
      StringResource("string:common_zo_photo_delete_success", "common_zo_photo_delete_success", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1070, 58),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1070, 58),
          ResourceItem(emptySet(), MD, 1777, 70),
          ))
    }

  /**
   * Default-only entry at 1777 + 70 + 1 = 1848. The default chain then resumes with
   * photoUploadFailed at 1848 + 80 + 1 = 1929.
   */
  val photoUploadError: StringResource by lazy {
      StringResource("string:common_zo_photo_upload_error", "common_zo_photo_upload_error", setOf(
          ResourceItem(emptySet(), MD, 1848, 80),
          ))
    }

  val photoUploadFailed: StringResource by lazy {
      StringResource("string:common_zo_photo_upload_failed", "common_zo_photo_upload_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1129, 61),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1129, 61),
          ResourceItem(emptySet(), MD, 1929, 81),
          ))
    }

  val photoUploadSuccess: StringResource by lazy {
      StringResource("string:common_zo_photo_upload_success", "common_zo_photo_upload_success", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1191, 58),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1191, 58),
          ResourceItem(emptySet(), MD, 2011, 70),
          ))
    }

  val profilePicture: StringResource by lazy {
      StringResource("string:common_zo_profile_picture", "common_zo_profile_picture", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1250, 41),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1250, 41),
          ResourceItem(emptySet(), MD, 2082, 53),
          ))
    }

  val removePhoto: StringResource by lazy {
      StringResource("string:common_zo_remove_photo", "common_zo_remove_photo", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1292, 46),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1292, 46),
          ResourceItem(emptySet(), MD, 2136, 46),
          ))
    }

  /**
   * The following save entry starts at 1339 + 97 + 1 = 1437 in the zh files and 2183 + 125 + 1 =
   * 2309 in the default file. So this entry's lengths fix where save is read.
   */
  val removeProfilePictureConfirmation: StringResource by lazy {
      StringResource("string:common_zo_remove_profile_picture_confirmation", "common_zo_remove_profile_picture_confirmation", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1339, 97),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1339, 97),
          ResourceItem(emptySet(), MD, 2183, 125),
          ))
    }

  val save: StringResource by lazy {
      StringResource("string:common_zo_save", "common_zo_save", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1437, 30),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1437, 30),
          ResourceItem(emptySet(), MD, 2309, 30),
          ))
    }

  val takePhoto: StringResource by lazy {
      StringResource("string:common_zo_take_photo", "common_zo_take_photo", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1468, 36),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1468, 36),
          ResourceItem(emptySet(), MD, 2340, 44),
          ))
    }

  val unsupportedFormat: StringResource by lazy {
      StringResource("string:common_zo_unsupported_format", "common_zo_unsupported_format", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1505, 92),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1505, 92),
          ResourceItem(emptySet(), MD, 2385, 112),
          ))
    }

  val update: StringResource by lazy {
      StringResource("string:common_zo_update", "common_zo_update", setOf(
          ResourceItem(setOf(LanguageQualifier("zh"), RegionQualifier("TW")), MD_ZH_RTW, 1598, 32),
          ResourceItem(setOf(LanguageQualifier("zh")), MD_ZH, 1598, 32),
          ResourceItem(emptySet(), MD, 2498, 32),
          ))
    }

  /**
   * The last two entries are default-only and close the default file's chain: 2498 + 32 + 1 =
   * 2531, then 2531 + 115 + 1 = 2647, and viewProfile ends at byte 2647 + 46 = 2693.
   */
  val userProfileViewOnlyPermission: StringResource by lazy {
      StringResource("string:common_zo_user_profile_view_only_permission", "common_zo_user_profile_view_only_permission", setOf(
          ResourceItem(emptySet(), MD, 2531, 115),
          ))
    }

  val viewProfile: StringResource by lazy {
      StringResource("string:common_zo_view_profile", "common_zo_view_profile", setOf(
          ResourceItem(emptySet(), MD, 2647, 46),
          ))
    }
}

/**
 * Each public extension getter forwards to the matching CommonStrings property. The first read
 * through either path triggers the lazy build, and later reads through both return that one
 * instance. The getter never uses its receiver, so which receiver value is used makes no
 * difference to the result.
 */
public val OneAdminResources.FontAssetResources.editOwnProfileDesc: StringResource
  get() = CommonStrings.editOwnProfileDesc

public val OneAdminResources.FontAssetResources.editUserProfileDesc: StringResource
  get() = CommonStrings.editUserProfileDesc

public val OneAdminResources.FontAssetResources.back: StringResource
  get() = CommonStrings.back

public val OneAdminResources.FontAssetResources.cancel: StringResource
  get() = CommonStrings.cancel

/**
 * The text returned is fixed by the recorded file offsets, not by the property name. Renaming a
 * property like this one never changes which text it yields.
 */
public val OneAdminResources.FontAssetResources.cdPelnoLorExpandOrCollapseArrowIcon: StringResource
  get() = CommonStrings.cdPelnoLorExpandOrCollapseArrowIcon

public val OneAdminResources.FontAssetResources.chooseFromGallery: StringResource
  get() = CommonStrings.chooseFromGallery

public val OneAdminResources.FontAssetResources.close: StringResource
  get() = CommonStrings.close

public val OneAdminResources.FontAssetResources.confirm: StringResource
  get() = CommonStrings.confirm

public val OneAdminResources.FontAssetResources.cropAndScale: StringResource
  get() = CommonStrings.cropAndScale

public val OneAdminResources.FontAssetResources.edit: StringResource
  get() = CommonStrings.edit

public val OneAdminResources.FontAssetResources.editProfile: StringResource
  get() = CommonStrings.editProfile

public val OneAdminResources.FontAssetResources.generateImage: StringResource
  get() = CommonStrings.generateImage

/**
 * Some getters, this one included, expose default-only entries. Callers therefore get the default
 * text even when a zh locale is active.
 */
public val OneAdminResources.FontAssetResources.groupImageViewOnlyPermission: StringResource
  get() = CommonStrings.groupImageViewOnlyPermission

public val OneAdminResources.FontAssetResources.groupProfilePictureDesc: StringResource
  get() = CommonStrings.groupProfilePictureDesc

public val OneAdminResources.FontAssetResources.groupPelnoLorRules: StringResource
  get() = CommonStrings.groupPelnoLorRules

public val OneAdminResources.FontAssetResources.groupsRule: StringResource
  get() = CommonStrings.groupsRule

public val OneAdminResources.FontAssetResources.groupsPelnoLorAppliedPatterns: StringResource
  get() = CommonStrings.groupsPelnoLorAppliedPatterns

public val OneAdminResources.FontAssetResources.groupsPelnoLorConflictNote: StringResource
  get() = CommonStrings.groupsPelnoLorConflictNote

public val OneAdminResources.FontAssetResources.groupsPelnoLorRulesNoFound: StringResource
  get() = CommonStrings.groupsPelnoLorRulesNoFound

public val OneAdminResources.FontAssetResources.imageTooLarge: StringResource
  get() = CommonStrings.imageTooLarge

/**
 * This is another default-only entry. Its text is read from the default file at 1588 for 106 bytes
 * in every locale.
 */
public val OneAdminResources.FontAssetResources.internetMessage: StringResource
  get() = CommonStrings.internetMessage

public val OneAdminResources.FontAssetResources.photoDeleteFailed: StringResource
  get() = CommonStrings.photoDeleteFailed

public val OneAdminResources.FontAssetResources.photoDeleteSuccess: StringResource
  get() = CommonStrings.photoDeleteSuccess

public val OneAdminResources.FontAssetResources.photoUploadFailed: StringResource
  get() = CommonStrings.photoUploadFailed

public val OneAdminResources.FontAssetResources.photoUploadSuccess: StringResource
  get() = CommonStrings.photoUploadSuccess

public val OneAdminResources.FontAssetResources.profilePicture: StringResource
  get() = CommonStrings.profilePicture

public val OneAdminResources.FontAssetResources.removePhoto: StringResource
  get() = CommonStrings.removePhoto

public val OneAdminResources.FontAssetResources.removeProfilePictureConfirmation: StringResource
  get() = CommonStrings.removeProfilePictureConfirmation

public val OneAdminResources.FontAssetResources.save: StringResource
  get() = CommonStrings.save

public val OneAdminResources.FontAssetResources.takePhoto: StringResource
  get() = CommonStrings.takePhoto

public val OneAdminResources.FontAssetResources.unsupportedFormat: StringResource
  get() = CommonStrings.unsupportedFormat

public val OneAdminResources.FontAssetResources.userProfileViewOnlyPermission: StringResource
  get() = CommonStrings.userProfileViewOnlyPermission

/**
 * Last forwarding getter. A new string needs both a CommonStrings property whose items fit the
 * files' offset chains and a getter like this to be visible outside the module.
 */
public val OneAdminResources.FontAssetResources.viewProfile: StringResource
  get() = CommonStrings.viewProfile
