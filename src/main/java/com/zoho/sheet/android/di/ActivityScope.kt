/*
 * Dagger scope for bindings kept once per activity-level component instance.
 */
package com.zoho.sheet.android.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
