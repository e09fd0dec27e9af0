/*
 * Builds the animated content of the find options dropdown by calling l8_2.f with a container
 * color read from the k3_2 theme, a shape built by h_2.c from 8f, and 4f elevation. Its body is a
 * FindOptionsDropdownContent lambda for the same view model.
 */
package com.zoho.sheet.android.reader.feature.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.l8_2
import androidx.compose.material3.k3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2

import d0.h_2

import kotlin.jvm.internal.Lambda

import z2.f_2

internal class FindOptionsDropdownAnimated(private val viewModel: SearchViewModel) :
    Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        if (y_2.j()) {
            y_2.n(-438850711, changed, -1, "com.zoho.sheet.android.reader.feature.search.FindOptionsDropdown.<anonymous>.<anonymous>.<anonymous> (AdvancedSearchView.kt:654)")
        }
        val shadowElevation = f_2.h(4f)
        val containerColor = k3_2.a.a(composer, k3_2.b).V()
        // The key 203833509 given to c1.y_2.b is the same key FindOptionsDropdownContent passes to
        // y_2.n; 1769472 and 25 are passed through unchanged.
        l8_2.f(
            null,
            h_2.c(f_2.h(8f)),
            containerColor,
            0L,
            null,
            shadowElevation,
            c1.y_2.b(composer, 203833509, true, FindOptionsDropdownContent(viewModel)),
            composer, 1769472, 25)
        if (y_2.j()) {
            y_2.m()
        }
    }
}
