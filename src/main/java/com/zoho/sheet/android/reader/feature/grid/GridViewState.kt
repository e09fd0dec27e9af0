package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

import app.grid.selection2.SelectionBoxProperty

import androidx.compose.ui.geometry.Rect as SourceRect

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
    val gotoError = MutableLiveData(-1)

    /**
     * No initial value, and it holds Any, so observers must check the type.
     */
    val cellOverlayCheckRange = MutableLiveData<Range<SelectionProps>>()

    /**
     * Starts as one empty list instance.
     */
    val selectionBoxPropList = MutableLiveData(ArrayList<SelectionBoxProperty>())

    /**
     * The initial value is the gridViewMargin object, with all four edges at zero.
     */
    val gridLayoutMargin = MutableLiveData(gridViewMargin)

    val zoomFactor = MutableLiveData(1.0f)

    /** Whether fill-series mode is active. */
    val fillSeriesMode = MutableLiveData(false)

    val isGridVisible = MutableLiveData(false)

    val isFormulabarVisible = MutableLiveData(false)

    val isErrorBarState = MutableLiveData(false)
}
