/*
 * Registers the app's Glide module so Glide's annotation processor generates its API.
 */
package com.zoho.work.drive.kit.core.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
internal class WDGlideModule : AppGlideModule()
