/*
 * Builds the expanded body of the advanced search panel as a lambda taking a Composer and change
 * flags. It emits an outer box sized from the constructor's height and 220f, and inside it a
 * padded, scrollable column listing the search controls in a fixed order: find mode, divider,
 * search-in label and choices, divider, match options. Every control gets the same viewModel, so
 * all choices go through one SearchViewModel. Each composer.K and composer.k call made for the box
 * and the column is balanced at the end by a V or i call, in reverse order.
 */
package com.zoho.sheet.android.reader.feature.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t2_2
import androidx.compose.foundation.layout.w_2
import androidx.compose.material.m1_2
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
import s.m2_2
import s.x2_2

import z2.f_2

/**
 * Holds only constructor values; scrollState belongs to the caller, so the scroll position is kept
 * outside this lambda.
 */
internal class AdvancedSearchExpandedContent(private val height: Float,
                                    private val scrollState: x2_2,
                                    private val viewModel: SearchViewModel) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        // Returns after composer.m() without building anything when the change-flag test and
        // composer.b() both pass.
        if (changed and 11 == 2 && composer!!.b()) {
            composer.m()
            return
        }
        // y_2.n runs only when y_2.j() is true, and the y_2.m call at the end uses the same check.
        if (y_2.j()) {
            y_2.n(-1003358248, changed, -1, "com.zoho.sheet.android.reader.feature.search.AdvancedSearchViewExpanded.<anonymous>.<anonymous> (AdvancedSearchView.kt:552)")
        }
        val baseModifier = Modifier.a_5
        // The constructor height goes into the inner l3_2.i call and 220f into the outer l3_2.w
        // call; baseModifier itself is left as is and reused for the background and both dividers.
        val boxModifier = l3_2.w(l3_2.i(baseModifier, height), f_2.h(220f))

        // Outer box holding the options
        composer!!.K(733328855)
        val alignment = Alignment.a
        val boxMeasurePolicy: MeasurePolicy = r_2.k(alignment.o(), false, composer, 0)
        composer.K(-1323940314)
        val boxKeyHash = k_2.a(composer, 0)
        val boxLocalMap: CompositionLocalMap = composer.f()
        val node = ComposeUiNode.k
        val boxFactory = node.b()
        val boxContent = v_2.b(boxModifier)
        if (composer.A() == null) {
            k_2.d()
        }
        composer.k()
        // When composer.y() is true boxFactory is passed to R, otherwise g is called and the
        // factory goes unused.
        if (composer.y()) {
            composer.R(boxFactory)
        } else {
            composer.g()
        }
        val boxUpdater = q4_2.c(composer)
        q4_2.i(boxUpdater, boxMeasurePolicy, node.d())
        q4_2.i(boxUpdater, boxLocalMap, node.f())
        val boxSetKeyHash = node.c()
        // The key hash is written with F and applied through c only when y() is true or the stored
        // L() differs from boxKeyHash; the measure policy and local map above are set on every
        // pass.
        if (boxUpdater.y() || boxUpdater.L() != boxKeyHash) {
            boxUpdater.F(boxKeyHash)
            boxUpdater.c(boxKeyHash, boxSetKeyHash)
        }
        boxContent.invoke(b3_2.a(b3_2.b(composer)), composer, 0)
        composer.K(2058660585)
        val boxScope = w_2.a
        val theme = k3_2.a
        val themeKey = k3_2.b

        // Scrollable advanced options
        val backgroundModifier = j_2.d(baseModifier, theme.a(composer, themeKey).a(), null, 2, null)
        // This 12f value is used three times: in the second slot of t2_2.p for the column and in
        // the first slot for each divider, so changing it moves all three.
        val padding = 12f
        // Chain order: background first, then padding, then m2_2.i with scrollState.
        val columnModifier = m2_2.i(t2_2.p(backgroundModifier, 0f, f_2.h(padding), 1, null), scrollState, false, null, false, 14, null)
        composer.K(-483455358)
        val columnMeasurePolicy: MeasurePolicy = c0_2.a(Arrangement.a.j(), alignment.k(), composer, 0)
        composer.K(-1323940314)
        val columnKeyHash = k_2.a(composer, 0)
        val columnLocalMap: CompositionLocalMap = composer.f()
        val columnFactory = node.b()
        val columnContent = v_2.b(columnModifier)
        if (composer.A() == null) {
            k_2.d()
        }
        composer.k()
        if (composer.y()) {
            composer.R(columnFactory)
        } else {
            composer.g()
        }
        val columnUpdater = q4_2.c(composer)
        q4_2.i(columnUpdater, columnMeasurePolicy, node.d())
        q4_2.i(columnUpdater, columnLocalMap, node.f())
        val columnSetKeyHash = node.c()
        // Same key-hash check as for the box, here against columnKeyHash.
        if (columnUpdater.y() || columnUpdater.L() != columnKeyHash) {
            columnUpdater.F(columnKeyHash)
            columnUpdater.c(columnKeyHash, columnSetKeyHash)
        }
        columnContent.invoke(b3_2.a(b3_2.b(composer)), composer, 0)
        composer.K(2058660585)
        val columnScope = f0_2.a

        // "Find" option
        SearchMode(viewModel, true, composer, 56)

        // Divider
        val dividerWidth = 1f
        val firstThickness = f_2.h(dividerWidth)
        // The divider color is read from the theme separately for each divider.
        val firstColor = theme.a(composer, themeKey).K()
        // Both dividers use the same 1f thickness, 12f padding and the constants 390 and 8.
        m1_2.b(t2_2.p(baseModifier, f_2.h(padding), 0f, 2, null), firstColor, firstThickness, 0f, composer, 390, 8)

        // Search In option
        SearchInLabel(composer, 0)

        // Search In choices
        SearchInOptionsView(viewModel, true, composer, 56)

        // Divider
        val secondThickness = f_2.h(dividerWidth)
        val secondColor = theme.a(composer, themeKey).K()
        m1_2.b(t2_2.p(baseModifier, f_2.h(padding), 0f, 2, null), secondColor, secondThickness, 0f, composer, 390, 8)

        // Match options
        MatchOptionsView(viewModel, true, composer, 56)

        // First four calls balance the column's K, K, k, K in reverse; the last four do the same
        // for the box, so inner column before outer box.
        composer.V()
        composer.i()
        composer.V()
        composer.V()
        composer.V()
        composer.i()
        composer.V()
        composer.V()
        // Matches the y_2.n call above under the same y_2.j() check.
        if (y_2.j()) {
            y_2.m()
        }
    }

    }
