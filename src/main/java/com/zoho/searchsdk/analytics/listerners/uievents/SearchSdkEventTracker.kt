/*
 * Declares the analytics callbacks that the search SDK fires for user actions and sync events.
 * Each event arrives as a method call with no return value, so recording or forwarding it is left
 * entirely to the implementation. No method has a default body, so every implementer must supply
 * all of them.
 */
package com.zoho.searchsdk.analytics.listerners.uievents

import com.zoho.searchsdk.analytics.ActionContext

/**
 * The section comments group the methods by screen area. Most take no arguments. Those that do
 * pass a service name, a position or page index, or an action context that identifies what was
 * acted on.
 */
interface SearchSdkEventTracker {

    // Search settings Sync
    fun didSyncData()
    fun didSyncContacts()

    // Search action bar actions
    fun didSelectSearchSettings()
    fun didTapActionMenuIcon()

    // Searching action
    fun didSelectNewSearch()
    fun didSelectSearchWithAttachment()
    fun didSelectSearchWithFlag()
    fun didSelectSearchWithReply()
    fun didEnablePullToRefresh()
    fun didDisablePullToRefresh()
    fun didSelectSaveSearch()
    fun openSpecificDashboard()
    fun openCardFromDashboardsSection()
    fun openCardFromCardsSection()
    fun clearedSearchQuery()

    // Search Settings actions
    fun didEnableRedirectToRespectiveApp()
    fun didDisableRedirectToRespectiveApp()
    fun didEnableSearchHighlighting()
    fun didDisableSearchHighlighting()

    // Tap on services section
    fun didTapFilterIcon(serviceName: String)
    fun didChangeDeskPortal()
    fun didChangeFolder()
    fun didSearchAndSelectFolder()
    fun didChangeTag()
    fun didChangeFileType()
    fun didChangeMailAccount()
    fun onMailReply()
    fun onMailReplyAll()
    fun onMailForward()
    /**
     * All four action callbacks here take a nullable ActionContext, so implementations must handle
     * a missing context.
     */
    fun onSendMailAction(actionContext : ActionContext?)
    fun onResultOpenInDeeplinkedApp(serviceName: String, actionContext : ActionContext?)
    fun onChatAction(actionContext : ActionContext?)
    fun onPhoneCallAction(actionContext : ActionContext?)
    fun didChangeOwnershipType()
    fun didChangeDefaultService()
    fun didTapViewAll(serviceName : String, sectionPosition : Int)
    fun didChangeDeskDepartment()
    fun didChangeCRMModule()
    fun didDeleteSearchHistoryItem()
    // Features
    fun didChangeSortByOption(sortOptionName : String, serviceName : String)
    fun didChangeSearchInOption()
    fun didChangeWikiPortal()
    fun didChangeWikiType()
    fun didChangeConnectPortal()
    fun didChangeDeskModule()
    fun didTapApplyFilter(serviceName : String)
    fun didTapResetFilter(serviceName : String)
    fun didSelectDateRangeOptions()
    fun didSelectCustomDateRangeOption()

    // Search History / Saved Search actions
    fun didTapSavedSearchItem()
    fun didTapSearchHistoryItem()
    fun didDeleteSavedSearchItem()
    fun didDeleteAllSearchHistory()
    fun didReorderDefaultServiceOrder()
    fun didSearchHistories()
    fun didSearchSavedSearches()

    // UI events
    fun onServiceSelectFromSuggestion()
    fun onVoiceInputClick()
    fun onSearchButtonClick()
    fun onShowServiceSectionClick()

    // Paginations
    fun onResultPagination(serviceName: String, pageIndex: Int)
    fun onHistoryAppend(position: Int)
    fun onHistoryShowMore()
    fun onUserAppend(position: Int)
    fun onUserShowMore()
    fun onSavedSearchShowMore()

    // Result section
    fun onAttachmentDownload(serviceName: String)
    fun onAttachmentPreview(serviceName: String)
    fun onResultOpen(serviceName: String, resultPosition: Int)
    fun onLongPress(serviceName: String, resultPosition: Int)
    fun onShowMoreMetaData(serviceName: String)
    fun onHistoryClick(position: Int)
    fun onSavedSearchClick(position: Int)
    fun onUserSearchClick(position: Int)

    // Search save
    fun didSaveSearch(serviceName : String, containsFilters: Boolean)
}
