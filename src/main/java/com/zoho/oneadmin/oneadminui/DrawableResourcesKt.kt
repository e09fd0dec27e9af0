/*
 * Declares one DrawableResource for each XML drawable in the module's composeResources drawable
 * folder, and exposes each as a read-only extension property on
 * OneAdminResources.FontFamilyResources. Each public getter reads a private Lazy. The Lazy calls a
 * private factory the first time it is read and returns the cached instance on every later read.
 * Each factory builds a resource from a string key and a single unqualified ResourceItem that
 * points at the packaged file path. The internal-API marker sits only on the private values and
 * factories, and the getters opt in, so the marker stops at this file's public properties.
 */
package com.zoho.oneadmin.oneadminui

import kotlin.Lazy
import kotlin.collections.emptySet
import kotlin.collections.setOf

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Kotlin's lazy uses synchronized mode by default, so if two threads read arrow_back at once, the
 * factory still runs once and both threads get the same instance. Nothing is built until a getter
 * is first read.
 */
@InternalResourceApi
private val arrowBack: Lazy<DrawableResource> = lazy { createArrowBack() }

@InternalResourceApi
private val arrowDown: Lazy<DrawableResource> = lazy { createArrowDown() }

@InternalResourceApi
private val arrowUp: Lazy<DrawableResource> = lazy { createArrowUp() }

@InternalResourceApi
private val closeDrawable: Lazy<DrawableResource> = lazy { createClose() }

@InternalResourceApi
private val icCamera: Lazy<DrawableResource> = lazy { createIcCamera() }

@InternalResourceApi
private val icDelete: Lazy<DrawableResource> = lazy { createIcDelete() }

@InternalResourceApi
private val icEdit: Lazy<DrawableResource> = lazy { createIcEdit() }

@InternalResourceApi
private val icGallery: Lazy<DrawableResource> = lazy { createIcGallery() }

@InternalResourceApi
private val icGenerateImage: Lazy<DrawableResource> = lazy { createIcGenerateImage() }

@InternalResourceApi
private val memberDrawable: Lazy<DrawableResource> = lazy { createMember() }

@InternalResourceApi
private val moderatorDrawable: Lazy<DrawableResource> = lazy { createModerator() }

/**
 * The pelnoLor backing values feed the public smart_group getters, and the private and public
 * names differ. When renaming or adding one, trace the getter to its backing value and then to its
 * factory rather than matching by name.
 */
@InternalResourceApi
private val pelnoLorConflictWarning: Lazy<DrawableResource> = lazy { createPelnoLorConflictWarning() }

@InternalResourceApi
private val pelnoLorRuleConflictDark: Lazy<DrawableResource> = lazy { createPelnoLorRuleConflictDark() }

/**
 * The light and night variants are two separate resources, each with an empty qualifier set, not
 * one resource with theme qualifiers. The resource system therefore has nothing to choose between,
 * and the caller must pick smart_group_rule_empty_light or smart_group_rule_empty_night itself.
 */
@InternalResourceApi
private val pelnoLorRuleEmptyLight: Lazy<DrawableResource> = lazy { createPelnoLorRuleEmptyLight() }

@InternalResourceApi
private val pelnoLorRuleEmptyNight: Lazy<DrawableResource> = lazy { createPelnoLorRuleEmptyNight() }

@InternalResourceApi
private val pelnoLorRuleWarning: Lazy<DrawableResource> = lazy { createPelnoLorRuleWarning() }

@InternalResourceApi
private val toastSad: Lazy<DrawableResource> = lazy { createToastSad() }

@InternalResourceApi
private val toastSmile: Lazy<DrawableResource> = lazy { createToastSmile() }

/**
 * These getters hang off OneAdminResources.FontFamilyResources even though they return drawables,
 * so callers reach ic_gallery and the rest through that holder.
 */
val OneAdminResources.FontFamilyResources.ic_gallery: DrawableResource
    /**
     * The getter opts in to InternalResourceApi itself, so callers need no opt-in.
     */
    @OptIn(InternalResourceApi::class)
    get() = icGallery.value

/**
 * Every getter from here down has the same shape: a getter-level opt-in and a read of its backing
 * Lazy's value, which runs the factory on the first read only.
 */
val OneAdminResources.FontFamilyResources.arrow_back: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = arrowBack.value

val OneAdminResources.FontFamilyResources.arrow_down: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = arrowDown.value

val OneAdminResources.FontFamilyResources.arrow_up: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = arrowUp.value

val OneAdminResources.FontFamilyResources.close: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = closeDrawable.value

val OneAdminResources.FontFamilyResources.ic_camera: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = icCamera.value

val OneAdminResources.FontFamilyResources.ic_delete: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = icDelete.value

val OneAdminResources.FontFamilyResources.ic_edit: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = icEdit.value

val OneAdminResources.FontFamilyResources.ic_generate_image: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = icGenerateImage.value

val OneAdminResources.FontFamilyResources.member: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = memberDrawable.value

val OneAdminResources.FontFamilyResources.moderator: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = moderatorDrawable.value

/**
 * The key and file behind this getter are smart_group_conflict_warning, without the word rule that
 * the three smart_group_rule entries carry. Keep the getter name, key and file name aligned when
 * editing any one of them.
 */
val OneAdminResources.FontFamilyResources.smart_group_conflict_warning: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = pelnoLorConflictWarning.value

val OneAdminResources.FontFamilyResources.smart_group_rule_conflict_dark: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = pelnoLorRuleConflictDark.value

val OneAdminResources.FontFamilyResources.smart_group_rule_empty_light: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = pelnoLorRuleEmptyLight.value

val OneAdminResources.FontFamilyResources.smart_group_rule_empty_night: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = pelnoLorRuleEmptyNight.value

val OneAdminResources.FontFamilyResources.smart_group_rule_warning: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = pelnoLorRuleWarning.value

val OneAdminResources.FontFamilyResources.toast_sad: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = toastSad.value

val OneAdminResources.FontFamilyResources.toast_smile: DrawableResource
    @OptIn(InternalResourceApi::class)
    get() = toastSmile.value

/**
 * Every factory in this file follows one shape. The key is drawable: plus the file's base name,
 * and the path is the module's composeResources drawable folder plus that base name and .xml.
 */
@InternalResourceApi
private fun createIcCamera(): DrawableResource {
    // Worked example: for ic_camera the key is drawable:ic_camera and the path ends in
    // drawable/ic_camera.xml. Nothing in this code checks that the file exists, so a mistyped path
    // still builds a resource object. The set holds exactly one item with an empty qualifier set,
    // so this drawable has a single variant for every configuration.
    return DrawableResource(
        "drawable:ic_camera",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/ic_camera.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createIcDelete(): DrawableResource {
    return DrawableResource(
        "drawable:ic_delete",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/ic_delete.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createIcEdit(): DrawableResource {
    return DrawableResource(
        "drawable:ic_edit",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/ic_edit.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createIcGallery(): DrawableResource {
    return DrawableResource(
        "drawable:ic_gallery",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/ic_gallery.xml",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * The key and file share the base name ic_generate_image, while the backing value is named
 * icGenerateImage in camel case. The backing value's name does not appear in the key or the path.
 */
@InternalResourceApi
private fun createIcGenerateImage(): DrawableResource {
    return DrawableResource(
        "drawable:ic_generate_image",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/ic_generate_image.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createMember(): DrawableResource {
    return DrawableResource(
        "drawable:member",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/member.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createModerator(): DrawableResource {
    return DrawableResource(
        "drawable:moderator",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/moderator.xml",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * The two -1L arguments are identical in every ResourceItem in this file. Keep them the same when
 * copying this block for a new drawable.
 */
@InternalResourceApi
private fun createPelnoLorConflictWarning(): DrawableResource {
    return DrawableResource(
        "drawable:smart_group_conflict_warning",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/smart_group_conflict_warning.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPelnoLorRuleConflictDark(): DrawableResource {
    return DrawableResource(
        "drawable:smart_group_rule_conflict_dark",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/smart_group_rule_conflict_dark.xml",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * This factory pairs with the night factory below. Their keys and file names differ only in the
 * light or night suffix, so they are distinct resources and each needs its own packaged file.
 */
@InternalResourceApi
private fun createPelnoLorRuleEmptyLight(): DrawableResource {
    return DrawableResource(
        "drawable:smart_group_rule_empty_light",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/smart_group_rule_empty_light.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPelnoLorRuleEmptyNight(): DrawableResource {
    return DrawableResource(
        "drawable:smart_group_rule_empty_night",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/smart_group_rule_empty_night.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPelnoLorRuleWarning(): DrawableResource {
    return DrawableResource(
        "drawable:smart_group_rule_warning",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/smart_group_rule_warning.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createToastSad(): DrawableResource {
    return DrawableResource(
        "drawable:toast_sad",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/toast_sad.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createToastSmile(): DrawableResource {
    return DrawableResource(
        "drawable:toast_smile",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/toast_smile.xml",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * The arrow and close factories come last in the file even though their backing values are
 * declared first. The order of top-level functions does not matter here, because each factory is
 * called only from its lazy block on first read.
 */
@InternalResourceApi
private fun createArrowBack(): DrawableResource {
    return DrawableResource(
        "drawable:arrow_back",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/arrow_back.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createArrowDown(): DrawableResource {
    return DrawableResource(
        "drawable:arrow_down",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/arrow_down.xml",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createArrowUp(): DrawableResource {
    return DrawableResource(
        "drawable:arrow_up",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/arrow_up.xml",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * closeDrawable backs the public close getter. The backing value has a suffix that the key and
 * file name lack, so search for the key drawable:close when tracing it.
 */
@InternalResourceApi
private fun createClose(): DrawableResource {
    return DrawableResource(
        "drawable:close",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/drawable/close.xml",
                -1L, -1L,
            ),
        ),
    )
}
