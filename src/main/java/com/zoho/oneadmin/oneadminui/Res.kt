@file:OptIn(InternalResourceApi::class)

package com.zoho.oneadmin.oneadminui

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The resource holder that the Compose resources build generates for this module: `Res.string`
 * names the strings that CommonStrings holds under other names, `Res.DrawableResources` receives the
 * drawables that DrawableResourcesKt does not hold (CommonDrawables).
 */
object Res {
    object string
    object DrawableResources
}

val Res.string.close: StringResource get() = CommonStrings.close
val Res.string.cancel: StringResource get() = CommonStrings.cancel
val Res.string.confirm: StringResource get() = CommonStrings.confirm
val Res.string.groupsPelnoLorRulesCardText: StringResource by lazy {
    StringResource(
        "string:groups_smart_group_rules_card_text", "groups_smart_group_rules_card_text",
        setOf(ResourceItem(emptySet(), "$RES_DIR/values/strings_admin.cvr", 10, 142))
    )
}

private const val RES_DIR = "composeResources/com.zoho.oneadmin.oneadminui"

private fun drawable(name: String) = DrawableResource(
    "drawable:$name", setOf(ResourceItem(emptySet(), "$RES_DIR/drawable/$name.xml", -1L, -1L))
)

/** Drawables of the smart-group rules screen. */
object CommonDrawables {
    private val ruleIcon by lazy { drawable("rule_icon") }
    private val infoIconLight by lazy { drawable("info_icon_light") }
    private val infoIconDark by lazy { drawable("info_icon_dark") }

    fun getRuleIcon(res: Res.DrawableResources): DrawableResource = ruleIcon
    fun getInfoIconLight(res: Res.DrawableResources): DrawableResource = infoIconLight
    fun getInfoIconDark(res: Res.DrawableResources): DrawableResource = infoIconDark
}
