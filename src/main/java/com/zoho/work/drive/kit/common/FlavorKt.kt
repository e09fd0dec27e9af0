/*
 * Flags a flavor by an exact, case-sensitive match on its company.
 */
@file:JvmName("FlavorKt")

package com.zoho.work.drive.kit.common

val Flavor.isZoho: Boolean
    get() = company == "Zoho"
