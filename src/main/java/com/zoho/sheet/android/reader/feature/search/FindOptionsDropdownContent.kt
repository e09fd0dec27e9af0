/*
 * Builds the body of the find options dropdown: one column whose modifier combines a 150f value
 * with the theme background color, holding FindOptionDropdownContentChromebook for the view model.
 */
package com.zoho.sheet.android.reader.feature.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.material3.k3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.q4_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.v_2
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Lambda

import s.j_2

import z2.f_2

internal class FindOptionsDropdownContent(private val viewModel: SearchViewModel) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Returns after composer.m() without building anything when the change-flag test and
        // composer.b() both pass.
        if (changed and 11 == 2 && composer!!.b()) {
            composer.m()
            return
        }
        if (y_2.j()) {
            y_2.n(203833509, changed, -1, "com.zoho.sheet.android.reader.feature.search.FindOptionsDropdown.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdvancedSearchView.kt:661)")
        }
        val modifier = j_2.d(l3_2.w(Modifier.a_5, f_2.h(150f)), k3_2.a.a(composer, k3_2.b).a(), null, 2, null)

        // Column holding the dropdown content
        composer!!.K(-483455358)
        val measurePolicy: MeasurePolicy = c0_2.a(Arrangement.a.j(), Alignment.a.k(), composer, 0)
        composer.K(-1323940314)
        val keyHash = k_2.a(composer, 0)
        val localMap: CompositionLocalMap = composer.f()
        val node = ComposeUiNode.k
        val factory = node.b()
        val content = v_2.b(modifier)
        // k_2.d() runs only when composer.A() is null; then composer.y() picks between passing the
        // factory to R and calling g.
        if (composer.A() == null) {
            k_2.d()
        }
        composer.k()
        if (composer.y()) {
            composer.R(factory)
        } else {
            composer.g()
        }
        val updater = q4_2.c(composer)
        q4_2.i(updater, measurePolicy, node.d())
        q4_2.i(updater, localMap, node.f())
        val setKeyHash = node.c()
        // The key hash is written with F and applied through c only when y() is true or the stored
        // L() differs from keyHash; the measure policy and local map are set on every pass.
        if (updater.y() || updater.L() != keyHash) {
            updater.F(keyHash)
            updater.c(keyHash, setKeyHash)
        }
        content.invoke(b3_2.a(b3_2.b(composer)), composer, 0)
        composer.K(2058660585)
        val columnScope = f0_2.a
        FindOptionDropdownContentChromebook(viewModel, composer, 8)
        // These four calls balance the earlier K(-483455358), K(-1323940314), k() and
        // K(2058660585) in reverse order and must stay in step with them.
        composer.V()
        composer.i()
        composer.V()
        composer.V()
        // Matches the y_2.n call above, under the same y_2.j() check.
        if (y_2.j()) {
            y_2.m()
        }
    }
}
