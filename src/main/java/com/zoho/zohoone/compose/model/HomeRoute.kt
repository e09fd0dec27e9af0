/*
 * Argument-free navigation route; SerialName fixes the route name independently of this class's
 * name.
 */
package com.zoho.zohoone.compose.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.zohoone.compose.model.ZOHome.Home")
object HomeRoute
