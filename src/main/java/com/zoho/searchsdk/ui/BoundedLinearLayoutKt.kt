/*
 * Extension properties that wrap any Number as Dp or Sp for pixel conversion.
 */
@file:JvmName("BoundedLinearLayoutKt")

package com.zoho.searchsdk.ui

val Number.sp get() = Sp(this)
val Number.dp get() = Dp(this)
