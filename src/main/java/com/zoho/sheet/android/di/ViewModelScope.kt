package com.zoho.sheet.android.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Scope for components built for and held by a view model.
 */
@Scope
@Retention(RUNTIME)
annotation class ViewModelScope
