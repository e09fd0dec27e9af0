/*
 * Declares one FontResource for each weight of the puvi TrueType font in the module's
 * composeResources font folder, and exposes each as an extension property on
 * OneAdminResources.FontSourceResources. Each getter opts in to the internal resource API and
 * reads a private Lazy. The Lazy builds the resource on its first read and returns the cached one
 * afterwards. Each factory pairs a font: key with one unqualified ResourceItem for the .ttf path.
 */
package com.zoho.oneadmin.oneadminui

import kotlin.Lazy
import kotlin.collections.emptySet
import kotlin.collections.setOf

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Six weights are declared, from light to extrabold. These values carry no numeric weight, so only
 * their names and file paths tell them apart.
 */
@InternalResourceApi
private val puviBold: Lazy<FontResource> = lazy { createPuvi_bold() }

@InternalResourceApi
private val puviExtrabold: Lazy<FontResource> = lazy { createPuvi_extrabold() }

@InternalResourceApi
private val puviLight: Lazy<FontResource> = lazy { createPuvi_light() }

@InternalResourceApi
private val puviMedium: Lazy<FontResource> = lazy { createPuvi_medium() }

@InternalResourceApi
private val puviRegular: Lazy<FontResource> = lazy { createPuvi_regular() }

@InternalResourceApi
private val puviSemibold: Lazy<FontResource> = lazy { createPuvi_semibold() }

/**
 * The public names drop the zoho_ prefix that the keys and file names carry. For example,
 * puvi_bold reads the resource keyed font:zoho_puvi_bold.
 */
val OneAdminResources.FontSourceResources.puvi_bold: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviBold.value

val OneAdminResources.FontSourceResources.puvi_extrabold: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviExtrabold.value

val OneAdminResources.FontSourceResources.puvi_light: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviLight.value

val OneAdminResources.FontSourceResources.puvi_medium: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviMedium.value

val OneAdminResources.FontSourceResources.puvi_regular: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviRegular.value

val OneAdminResources.FontSourceResources.puvi_semibold: FontResource
    @OptIn(InternalResourceApi::class)
    get() = puviSemibold.value

/**
 * The key is font: plus the file's base name, and the path adds .ttf under the font folder. For
 * bold that gives font:zoho_puvi_bold and zoho_puvi_bold.ttf, and nothing here checks that the
 * file exists.
 */
@InternalResourceApi
private fun createPuvi_bold(): FontResource {
    return FontResource(
        "font:zoho_puvi_bold",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_bold.ttf",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPuvi_extrabold(): FontResource {
    return FontResource(
        "font:zoho_puvi_extrabold",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_extrabold.ttf",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPuvi_light(): FontResource {
    return FontResource(
        "font:zoho_puvi_light",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_light.ttf",
                -1L, -1L,
            ),
        ),
    )
}

@InternalResourceApi
private fun createPuvi_medium(): FontResource {
    return FontResource(
        "font:zoho_puvi_medium",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_medium.ttf",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * As with the drawables, the single item has an empty qualifier set, so one file serves every
 * configuration.
 */
@InternalResourceApi
private fun createPuvi_regular(): FontResource {
    return FontResource(
        "font:zoho_puvi_regular",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_regular.ttf",
                -1L, -1L,
            ),
        ),
    )
}

/**
 * The two -1L arguments are the same in every item across both resource files. Keep them unchanged
 * when copying this block for another weight.
 */
@InternalResourceApi
private fun createPuvi_semibold(): FontResource {
    return FontResource(
        "font:zoho_puvi_semibold",
        setOf(
            ResourceItem(
                emptySet(),
                "composeResources/com.zoho.oneadmin.oneadminui/font/zoho_puvi_semibold.ttf",
                -1L, -1L,
            ),
        ),
    )
}
