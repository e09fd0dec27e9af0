/*
 * Contract for the presenter of an advanced-filter screen. It takes a view through attachView and
 * releases it through detachView. It also binds the chosen filters to a RecyclerView, loads the
 * choices for each filter type, and applies, removes, clears or resets filters.
 */
package com.zoho.zohoone.advanceFilter

import androidx.recyclerview.widget.RecyclerView

import com.zoho.zohoone.utils.Constants

interface IAdvanceFilterViewPresenter {
    fun attachView(iAdvanceFilterView: IAdvanceFilterView)
    fun detachView()
    fun bindRecyclerView(filterType: RecyclerView)
    fun removeFilter(filterName: String)
    fun clearAllFilters()
    fun showCalendar()
    fun showLastLoginFilter()
    fun loadDepartmentFilter(filterName: String?, lastLoginFilter: List<*>?)
    fun loadDesignationFilter(filterName: String?, lastLoginFilter: List<*>?)
    fun loadReportingToFilter(filterKey: String?, lastLoginFilter: List<*>?)
    fun loadGroupFilter(filterName: String?, lastLoginFilter: List<*>?)
    fun selectUserFilter(filter: Constants.USER_FILTER)
    fun applyFilter(filterName: String, key: List<*>?, value: String?)
    fun resetFilters()
}
