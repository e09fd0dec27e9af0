/*
 * Turns user actions in the search screens into calls on an event tracker supplied by the host,
 * and routes diagnostic log lines to a separate collector. Each method fetches the listener holder
 * from the SDK's static accessor on every call and checks that holder and its tracker for null. It
 * then invokes exactly one tracker callback, passing its own arguments through unchanged. When
 * nothing is registered, the event is dropped without error, so callers need no setup order and
 * get no result back. The class has no fields, and three methods also filter by service key before
 * forwarding.
 */
package com.zoho.searchsdk.analytics;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;

/**
 * <p>Used to track events related with each search service.</p>
 */
public class EventTracker {

    /**
     * Both arguments go to didTapViewAll untouched. sectionPosition is not range-checked here, so
     * whatever index the caller supplies, negative or out of range included, is what the tracker
     * receives.
     */
    public static void viewAll(String section, int sectionPosition) {
        // The holder is looked up on each call instead of being kept in a field. A listener that
        // is registered or cleared after startup therefore affects the very next event, with no
        // stale copy held here.
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        // The && short-circuits, so getSearchSdkEventTracker is never called on a null holder. If
        // either the holder or its tracker is null, the tap is discarded with no exception,
        // queueing or retry.
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapViewAll(section, sectionPosition);
    }

    /**
     * Only sort changes whose service key matches one of the five cases reach the tracker; any
     * other key is dropped. The switch runs only inside the holder null check. So a null serviceName
     * throws NullPointerException, as any Java switch on a null String does, but only once a
     * holder is registered. Both strings are forwarded in the same order, sortOptionName first.
     */
    public static void changeSortOption(String sortOptionName, String serviceName) {
        // The holder is read before the switch. With no holder registered the switch never runs,
        // and a null serviceName returns quietly instead of throwing.
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null) {
            // A String switch compares with equals and is case-sensitive, so "Wiki" or "wiki "
            // match no case. For example, changeSortOption("Date", "mails") forwards nothing,
            // because "mails" is not among the five keys listed here.
            switch (serviceName) {
                case "connect":
                case "wiki":
                case "documents":
                case "support":
                case "cliq":
                    // The tracker check sits inside the matched cases, so for an unmatched key the
                    // tracker getter is never even called.
                    if (getSearchSdkEventListeners.getSearchSdkEventTracker() != null) {
                        getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeSortByOption(sortOptionName, serviceName);
                    }
                    // This break closes the only case group. The switch has no default branch, so
                    // every other key leaves the method without any effect.
                    break;
            }
        }
    }

    /**
     * The callback takes no arguments, so the tracker learns only that settings were opened, not
     * which screen or service they were opened from.
     */
    public static void searchSettingOption() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectSearchSettings();
    }

    /**
     * The department change is reported with no value. A tracker that needs the new department has
     * to obtain it elsewhere.
     */
    public static void changeDeskDepartment() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeDeskDepartment();
    }

    /**
     * The module change is forwarded without the chosen module and follows the same null-guard
     * pattern as the other Desk events.
     */
    public static void changeDeskModule() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeDeskModule();
    }

    /**
     * The portal change likewise carries no portal identifier to the tracker.
     */
    public static void changeDeskPortal() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeDeskPortal();
    }

    /**
     * This method is a zero-argument notification for changes to the search-in option.
     */
    public static void changeSearchInOption() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeSearchInOption();
    }

    /**
     * This forwards to didChangeSearchInOption, the same tracker callback that
     * changeSearchInOption uses.
     */
    public static void changeConnectSearchIn() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeSearchInOption();
    }

    /**
     * The Connect portal change has its own callback, separate from the Desk portal event above.
     */
    public static void changeConnectPortal() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeConnectPortal();
    }

    /**
     * The wiki type change is forwarded with no type value.
     */
    public static void changeWikiType() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeWikiType();
    }

    /**
     * The mail account change carries no account identifier. It is sent only when a holder and a
     * tracker are both present.
     */
    public static void changeMailAccount() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeMailAccount();

    }

    /**
     * The mail folder change maps to the tracker's didChangeFolder, a callback name without a
     * service prefix.
     */
    public static void changeMailFolder() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeFolder();
    }

    /**
     * The mail tag change maps to didChangeTag, which likewise carries no tag value.
     */
    public static void changeMailTag() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeTag();
    }

    /**
     * This class neither reads nor checks actionContext before handing it to onChatAction. A null
     * context therefore reaches the tracker as null.
     */
    public static void startChat(ActionContext actionContext) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onChatAction(actionContext);
    }

    /**
     * The phone call action forwards actionContext unchanged, with the same pass-through behaviour
     * as startChat.
     */
    public static void makeCall(ActionContext actionContext) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onPhoneCallAction(actionContext);
    }

    /**
     * The send-mail action also passes its context straight through to the tracker.
     */
    public static void sendMail(ActionContext actionContext) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onSendMailAction(actionContext);
    }


    /**
     * Logging uses the diagnostic log collector, a hook separate from the event listener holder.
     * Log lines are therefore delivered even when no event tracker is registered, and events are
     * delivered when no collector is set.
     */
    public static void logMessage(String identifier, ZSViewSDKDiagnosticLogCollector.ViewSDKLogType logType) {
        ZSViewSDKDiagnosticLogCollector zsViewSDKDiagnosticLogCollector = ZohoOneSearchSDK.getDiagnosticLogCollector();
        // Only the collector is null-checked. identifier and logType are passed through as given,
        // null included.
        if (zsViewSDKDiagnosticLogCollector != null)
            zsViewSDKDiagnosticLogCollector.logMessage(identifier, logType);
    }

    /**
     * This reports the search button tap. The query text is not passed, so the tracker sees only
     * that a search was triggered.
     */
    public static void search() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onSearchButtonClick();
    }

    /**
     * The voice input tap is forwarded with no payload.
     */
    public static void voiceInput() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onVoiceInputClick();
    }

    /**
     * Enable and disable arrive as two separate callbacks rather than one flag. A tracker that
     * keeps state infers it from which of the two arrived last.
     */
    public static void enableSearchHighlighting() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didEnableSearchHighlighting();
    }

    /**
     * This is the disable half of the highlighting pair and needs the same holder and tracker to
     * be present.
     */
    public static void disableSearchHighlighting() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDisableSearchHighlighting();
    }

    /**
     * Opening a card from the cards section is reported separately from opening one from the
     * dashboards section, so the tracker can tell the two entry points apart.
     */
    public static void openCardFromCardsSection() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().openCardFromCardsSection();
    }

    /**
     * This is the dashboards-section counterpart of openCardFromCardsSection, and the tracker
     * method name mirrors it one-to-one.
     */
    public static void openCardFromDashboardsSection() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().openCardFromDashboardsSection();
    }

    /**
     * Opening a specific dashboard carries no identifier for that dashboard.
     */
    public static void openSpecificDashboard() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().openSpecificDashboard();
    }

    /**
     * Selecting a new search is reported without the query or the service.
     */
    public static void newSearchOption() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectNewSearch();
    }

    /**
     * The boolean goes along with serviceName in a single callback, unlike the paired enable/disable
     * methods.
     */
    public static void savedTheSearch(String serviceName, boolean isChecked) {
        // This is the only place where serviceName and isChecked are forwarded together. Neither
        // is validated here.
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSaveSearch(serviceName, isChecked);
    }

    /**
     * This reports that the save-search option was selected. savedTheSearch reports the outcome,
     * along with the service and the checked state.
     */
    public static void saveSearchOption() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectSaveSearch();
    }

    /**
     * The widget data sync is forwarded with no count or status.
     */
    public static void syncWidgetData() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSyncData();
    }

    /**
     * The contact sync is forwarded the same way, with no details of what was synced.
     */
    public static void syncContacts() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSyncContacts();
    }

    /**
     * This reports a tap on the control that shows the service section.
     */
    public static void showServiceSection() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onShowServiceSectionClick();
    }

    /**
     * Picking a service from the suggestions is reported, but which service was picked is not
     * passed.
     */
    public static void selectService() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onServiceSelectFromSuggestion();
    }

    /**
     * Pull-to-refresh follows the enable/disable pair pattern. The disable event is listed here
     * before its enable counterpart.
     */
    public static void disablePullToRefresh() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDisablePullToRefresh();
    }

    /**
     * This is the enable half of the pull-to-refresh pair.
     */
    public static void enablePullToRefresh() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didEnablePullToRefresh();
    }

    /**
     * The default service change is reported without naming the new default.
     */
    public static void changeDefaultService() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeDefaultService();
    }

    /**
     * Redirect-to-app is a paired setting. This method is the enable side.
     */
    public static void enableRedirectToRespectiveApp() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didEnableRedirectToRespectiveApp();
    }

    /**
     * This is the disable side of the redirect-to-app pair.
     */
    public static void disableRedirectToRespectiveApp() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDisableRedirectToRespectiveApp();
    }

    /**
     * Both serviceName and actionContext are forwarded unchanged. Unlike openSearchResult, no
     * result position is included.
     */
    public static void openSearchResultInOtherApp(String serviceName, ActionContext actionContext) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onResultOpenInDeeplinkedApp(serviceName, actionContext);
    }

    /**
     * This is a mail search option event for searching with a flag, sent with no flag value.
     */
    public static void searchWithFlag() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectSearchWithFlag();
    }

    /**
     * Searching for and selecting a folder is reported without the folder.
     */
    public static void searchAndSelectFolder() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSearchAndSelectFolder();
    }

    /**
     * Searching with reply is forwarded with no arguments.
     */
    public static void searchWithReply() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectSearchWithReply();
    }

    /**
     * Clearing the query is reported as a single event. The text that was cleared is not passed
     * on.
     */
    public static void clearSearchQuery() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().clearedSearchQuery();
    }

    /**
     * Here serviceName only decides whether to fire. didSelectCustomDateRangeOption receives no
     * argument, so the tracker cannot tell which of the accepted services sent it.
     */
    public static void selectCustomDateRangeOption(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null) {
            // The accepted keys are "mails", "connect", "wiki" and "cliq". For example,
            // selectCustomDateRangeOption("documents") sends nothing, even though "documents"
            // passes the sort filter. A null serviceName throws NullPointerException once a holder
            // is registered.
            switch (serviceName) {
                case "mails":
                case "connect":
                case "wiki":
                case "cliq":
                    // The tracker is checked only for matched keys, after the switch has already
                    // accepted the service.
                    if (getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
                        getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectCustomDateRangeOption();
                    break;
            }
        }
    }

    /**
     * This gate uses the same four keys as selectCustomDateRangeOption, so the preset and custom
     * date-range events currently cover identical services. Editing one list without the other
     * would make them diverge.
     */
    public static void selectDateRangeOptions(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null) {
            // Matching is exact and case-sensitive, and a null serviceName throws here when a
            // holder is present. An unmatched key leaves the method silently.
            switch (serviceName) {
                case "mails":
                case "connect":
                case "wiki":
                case "cliq":
                    if (getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
                        getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectDateRangeOptions();
                    break;
            }
        }
    }

    /**
     * The filter events are not gated by service key. Any string, including null or an unknown
     * service, is forwarded as is.
     */
    public static void applyFilter(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapApplyFilter(serviceName);
    }

    /**
     * Reset takes the same ungated pass-through path as apply, with serviceName handed on
     * unchanged.
     */
    public static void resetFilter(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapResetFilter(serviceName);
    }

    /**
     * Opening the filter UI maps to didTapFilterIcon and carries serviceName with no filtering
     * applied.
     */
    public static void openFilterUI(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapFilterIcon(serviceName);
    }

    /**
     * Reordering the default services is reported without the new order.
     */
    public static void changeServiceOrder() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didReorderDefaultServiceOrder();
    }

    /**
     * position is passed to onHistoryAppend as is. Its base and range are whatever the caller
     * uses, since nothing here adjusts them.
     */
    public static void appendHistory(int position) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onHistoryAppend(position);
    }

    /**
     * The user append event forwards position the same way as appendHistory, with no check.
     */
    public static void appendUser(int position) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onUserAppend(position);
    }


    /**
     * serviceName and resultPosition go to onResultOpen unchanged. For example,
     * openSearchResult("wiki", 3) delivers ("wiki", 3), and a negative position would be delivered
     * just the same.
     */
    public static void openSearchResult(String serviceName, int resultPosition) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onResultOpen(serviceName, resultPosition);
    }

    /**
     * Searching within the saved searches is reported as a single event.
     */
    public static void searchSavedSearches() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSearchSavedSearches();
    }

    /**
     * A tap on a saved search item is forwarded without its position. searchSavedSearch is the
     * variant that carries an index.
     */
    public static void searchSavedSearchItem() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapSavedSearchItem();
    }

    /**
     * Deleting a saved search item carries no identifier for the item.
     */
    public static void deleteSavedSearchItem() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDeleteSavedSearchItem();
    }

    /**
     * Searching within the history is reported with no query text.
     */
    public static void searchHistories() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSearchHistories();
    }

    /**
     * A tap on a history item is forwarded without its position. searchHistory carries the index
     * instead.
     */
    public static void searchHistoryItem() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapSearchHistoryItem();
    }

    /**
     * Deleting a single history item is kept apart from deleteAllHistory, so a tracker can count
     * the two actions separately.
     */
    public static void deleteHistoryItem() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDeleteSearchHistoryItem();
    }

    /**
     * Deleting all history is one event, no matter how many entries were removed.
     */
    public static void deleteAllHistory() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didDeleteAllSearchHistory();
    }

    /**
     * Searching with attachments is reported with no arguments.
     */
    public static void searchWithAttachment() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didSelectSearchWithAttachment();
    }

    /**
     * The attachment download forwards only serviceName. The attachment itself is not passed.
     */
    public static void downloadAttachment(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onAttachmentDownload(serviceName);
    }

    /**
     * The attachment preview carries serviceName only, just as the download event does.
     */
    public static void showAttachmentPreview(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onAttachmentPreview(serviceName);
    }

    /**
     * Expanding the extra metadata is reported per service, with no result position.
     */
    public static void showMoreMetaData(String serviceName) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onShowMoreMetaData(serviceName);
    }

    /**
     * A long press forwards serviceName and resultPosition, the same pair that openSearchResult
     * sends to its own callback.
     */
    public static void longPressedResult(String serviceName, int resultPosition) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onLongPress(serviceName, resultPosition);
    }

    /**
     * The wiki portal change carries no portal value, unlike nothing else in the wiki events,
     * which also send none.
     */
    public static void changeWikiPortal() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeWikiPortal();
    }

    /**
     * The Docs file-type change maps to didChangeFileType, a callback with no service prefix.
     */
    public static void changeDocsFileType() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeFileType();
    }

    /**
     * The ownership-type change maps to didChangeOwnershipType with no value.
     */
    public static void changeDocsOwnershipType() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeOwnershipType();
    }

    /**
     * The CRM module change is forwarded with no module identifier.
     */
    public static void changeCRMModule() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didChangeCRMModule();
    }

    /**
     * Only position reaches onSavedSearchClick. Which saved search it refers to depends on the
     * caller's list order at the moment of the click.
     */
    public static void searchSavedSearch(int position) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onSavedSearchClick(position);
    }

    /**
     * A tap on the action menu icon is reported with no context about which result it belongs to.
     */
    public static void openActionMenu() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().didTapActionMenuIcon();
    }

    /**
     * position is forwarded unchanged to onHistoryClick and is not range-checked.
     */
    public static void searchHistory(int position) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onHistoryClick(position);
    }

    /**
     * This mail action takes no ActionContext, unlike startChat, makeCall and sendMail.
     */
    public static void forwardMail() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onMailForward();
    }

    /**
     * Reply and reply-all use two separate callbacks, so a tracker can count them independently.
     */
    public static void replyMail() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onMailReply();
    }

    /**
     * Show-more events are split by list: history, saved searches and users. Each has its own
     * callback.
     */
    public static void showMoreRecentSearches() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onHistoryShowMore();
    }

    /**
     * This show-more event is for the saved searches list.
     */
    public static void showMoreSavedSearches() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onSavedSearchShowMore();
    }


    /**
     * This show-more event is for the users list.
     */
    public static void showMoreUsers() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onUserShowMore();
    }
    /**
     * Reply-all follows the same null-guard and no-argument pattern as replyMail.
     */
    public static void replyAllMail() {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onMailReplyAll();
    }

    /**
     * position is forwarded unchanged to onUserSearchClick.
     */
    public static void searchUser(int position) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onUserSearchClick(position);
    }

    /**
     * pageIndex is forwarded as given, and no record of pages already reported is kept here.
     * Calling twice for the same page produces two events.
     */
    public static void searchPagination(String serviceName, int pageIndex) {
        SearchSDKEventListeners getSearchSdkEventListeners = ZohoOneSearchSDK.getSearchSDKEventListeners();
        if (getSearchSdkEventListeners != null && getSearchSdkEventListeners.getSearchSdkEventTracker() != null)
            getSearchSdkEventListeners.getSearchSdkEventTracker().onResultPagination(serviceName, pageIndex);
    }

}
