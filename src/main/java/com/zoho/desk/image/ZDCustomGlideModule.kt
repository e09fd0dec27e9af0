/*
 * Registers Glide components when Glide initializes. It reflectively calls a static
 * registerComponents(Registry) in an svg utilities class when that call succeeds, and otherwise
 * appends an OkHttp-backed loader that serves GlideUrl models as InputStreams.
 */
package com.zoho.desk.image

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import com.bumptech.glide.load.model.GlideUrl

import java.io.InputStream

@GlideModule
class ZDCustomGlideModule : com.bumptech.glide.module.a_2() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            val svgUtilsClass = Class.forName("com.zoho.desk.image.svg.ZDImageSVGUtilsKt")
            val registerComponentsMethod = svgUtilsClass.getDeclaredMethod("registerComponents", Registry::class.java)
            registerComponentsMethod.invoke(null, registry)
        } catch (e: Exception) {
            registry.append(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(enableTls12OnPreLollipop().build())
            )
        }
    }
}
