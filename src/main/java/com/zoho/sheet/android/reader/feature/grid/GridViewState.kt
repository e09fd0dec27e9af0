package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.x_2

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

import app.grid.selection2.SelectionBoxProperty

import geometry.SourceRect

/**
 * Holds grid UI state as observable holders, scoped to the ViewModel.
 */
@ViewModelScope
class GridViewState @Inject constructor() {

    /** Margin of the grid view on its four edges. */
    private val gridViewMargin = SourceRect(0f, 0f, 0f, 0f)

    /**
     * Starts at -1, not null, so readers always get an Int.
     */
    val gotoError = x_2(-1)

    /**
     * No initial value, and it holds Any, so observers must check the type.
     */
    val cellOverlayCheckRange = x_2<Any>()

    /**
     * Starts as one empty list instance.
     */
    val selectionBoxPropList = x_2(ArrayList<SelectionBoxProperty>())

    /**
     * The initial value is the gridViewMargin object, with all four edges at zero.
     */
    val gridLayoutMargin = x_2(gridViewMargin)

    val zoomFactor = x_2(1.0f)

    /** Whether fill-series mode is active. */
    val fillSeriesMode = x_2(false)
}
