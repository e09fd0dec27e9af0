/*
 * Dagger scope for bindings kept once per panel component.
 */
package com.zoho.sheet.android.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

@Scope
@Retention(RUNTIME)
annotation class PanelScope
