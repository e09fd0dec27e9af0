package com.zoho.zohoone.advanceFilter

import androidx.recyclerview.widget.RecyclerView

import com.zoho.zohoone.utils.Constants

/**
 * Presenter side of the filter screen. It works against the view passed to attachView until
 * detachView.
 */
interface IAdvanceFilterViewPresenter {
    fun attachView(iAdvanceFilterView: IAdvanceFilterView)
    fun detachView()
    fun bindRecyclerView(filterType: RecyclerView)
    fun removeFilter(filterName: String)
    fun clearAllFilters()
    fun showCalendar()
    fun showLastLoginFilter()
    fun loadDepartmentFilter(filterName: String, lastLoginFilter: List<Any>)
    fun loadWorkLocationFilter(filterName: String, lastLoginFilter: List<Any>)
    fun loadReportingToFilter(filterKey: String, lastLoginFilter: List<Any>)
    fun loadGroupFilter(filterName: String, lastLoginFilter: List<Any>)
    fun selectUserFilter(filter: Constants.USER_FILTER)
    /**
     * Takes the same name, list and string shape that ResetPasswordFilterListener.onSuccess
     * delivers.
     */
    fun applyFilter(filterName: String, key: List<Any>, value: String)
    fun resetFilters()
}
