/*
 * Holds a fixed table of search service descriptors and answers lookups against it by key string.
 * Each entry is a Service built once, when the class initialises, through the
 * Service.ServiceClassBuilder chain, which bundles string, drawable and colour resource IDs, class
 * names given as strings, scope arrays and feature flags. getServiceObject maps a key to its entry
 * with an exact-match switch and builds a fresh minimal descriptor for any key it does not list.
 * Every other public method is a one-step wrapper that calls getServiceObject and reads a single
 * property. The class has no mutable fields and needs no call order, but a null key throws from
 * the switch.
 */
package com.zoho.searchsdk.util;

import com.zoho.searchsdk.R;

import java.util.Arrays;
import java.util.List;

import com.zoho.search.android.client.auth.ScopeConstants;

/**
 * All entries are private static final fields, so listed keys always get the same instances.
 * Adapter, dialog, activity, fragment and view-model classes are named by string rather than by
 * class literal, so the compiler does not check them, and renaming or moving such a class needs a
 * matching edit here. Adding a service takes both a field and a case in getServiceObject whose
 * label equals the name passed to setServiceName.
 */
public class ZOSServiceUtil {
    /**
     * Entry for key "mails". It is one of five entries that pass a supported-module list, here a
     * single module spelled like the key, so getSupportedModules("mails") yields a one-element
     * list. Filtering is on and sort-by is off, so isFilterEnabledService("mails") is true while
     * isSortByEnabledService("mails") is false. Because it is multi-portal, it also supplies the
     * all-portal, settings-portal and portal-name string IDs.
     */
    private static final Service MAIL = new Service.ServiceClassBuilder()
            .setServiceName("mails")
            .setDisplayStringResID(R.string.searchsdk_service_name_mail)
            .setParentAppNameResID(R.string.searchsdk_zoho_mail_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_mail)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_filter_mail_acc_title)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_mail_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_mail_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.MailFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.MailResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.MailCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.MailResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel")
            .setScopes(ScopeConstants.MAIL_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .setSupportedModules(Arrays.asList("mails"))
            .build();

    /**
     * Entry for key "connect", one of the entries with both filter and sort-by on. Its call-out
     * uses the CalloutActivity class string that MAIL, CLIQ and WIKI also set, and a
     * Connect-specific fragment and view model tell them apart. It uses the yellow colour pair
     * that NOTE_BOOK and the fallback also use.
     */
    private static final Service CONNECT = new Service.ServiceClassBuilder()
            .setServiceName("connect")
            .setDisplayStringResID(R.string.searchsdk_service_name_connect)
            .setParentAppNameResID(R.string.searchsdk_zoho_connect_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_connect)
            .setAllPortalResID(R.string.searchsdk_all_networks)
            .setSettingsPortalResID(R.string.searchsdk_filter_connect_portal_title)
            .setPortalNameResID(R.string.searchsdk_connect_portal_name)
            .setServiceActionIcon(R.drawable.searchsdk_service_connect_action)
            .setIconResourceID(R.drawable.searchsdk_service_connect_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ConnectFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ConnectResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ConnectCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ConnectCalloutViewModel")
            .setScopes(ScopeConstants.CONNECT_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_yellow_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_yellow_text_color)
            .build();

    /**
     * Entry for key "people". It is not multi-portal, so it sets none of the portal string IDs and
     * isMultiPortalEnabledService("people") returns false. It names its own call-out activity
     * class instead of the shared CalloutActivity. Filter, action, call-out, deep linking and list
     * view are on, and sort-by is off.
     */
    private static final Service PEOPLE = new Service.ServiceClassBuilder()
            .setServiceName("people")
            .setDisplayStringResID(R.string.searchsdk_service_name_people)
            .setParentAppNameResID(R.string.searchsdk_zoho_people_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_people)
            .setServiceActionIcon(R.drawable.searchsdk_service_people_action)
            .setIconResourceID(R.drawable.searchsdk_service_people_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.PeopleFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.PeopleResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.PeopleCallOutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.PeopleCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.PeopleCalloutViewModel")
            .setScopes(ScopeConstants.PEOPLE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_green_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_green_text_color)
            .build();

    /**
     * Entry for key "personalContacts". It sets no filter dialog and no parent-app name, and it
     * turns filtering, sort-by, multi-portal and deep linking off while action and call-out stay
     * on. For this key isFilterEnabledService and isDeeplinkingAvailable both return false.
     */
    private static final Service PERSONAL_CONTACTS = new Service.ServiceClassBuilder()
            .setServiceName("personalContacts")
            .setDisplayStringResID(R.string.searchsdk_service_name_contacts)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_contacts)
            .setIconResourceID(R.drawable.searchsdk_service_contacts_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_contact_action)
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ContactsResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.ContactCallOutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ContactCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ContactsCalloutViewModel")
            .setScopes(ScopeConstants.CONTACTS_SCOPES)
            .setFilterEnabledService(false)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_red_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_red_text_color)
            .build();

    /**
     * Differs from PERSONAL_CONTACTS only in key, strings and icons, and in which call-out classes
     * it sets. Both return ScopeConstants.CONTACTS_SCOPES from getScopes.
     */
    private static final Service ORG_CONTACTS = new Service.ServiceClassBuilder()
            .setServiceName("orgContacts")
            .setDisplayStringResID(R.string.searchsdk_service_name_org_contacts)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_org_contacts)
            .setIconResourceID(R.drawable.searchsdk_service_org_contact)
            .setServiceActionIcon(R.drawable.searchsdk_service_action_org_contact)
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ContactsResultsAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ContactCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel")
            .setScopes(ScopeConstants.CONTACTS_SCOPES)
            .setFilterEnabledService(false)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_red_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_red_text_color)
            .build();

    /**
     * Entry for key "cliq". Filtering and sort-by are both on and multi-portal is off, so it
     * carries no portal strings. Its call-out goes through the shared CalloutActivity class string
     * with a Cliq-specific fragment and view model.
     */
    private static final Service CLIQ = new Service.ServiceClassBuilder()
            .setServiceName("cliq")
            .setDisplayStringResID(R.string.searchsdk_service_name_chat)
            .setParentAppNameResID(R.string.searchsdk_zoho_cliq_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_chat)
            .setIconResourceID(R.drawable.searchsdk_service_cliq_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_cliq_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ChatFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ChatResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.CliqCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ChatResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CliqCalloutViewModel")
            .setScopes(ScopeConstants.CLIQ_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "documents". It sets no scopes, no action icon, no parent-app name and no
     * call-out classes, and it turns call-out off. So isCallOutEnabledService("documents") is
     * false even though action and deep linking are on, and getScopes and
     * getServiceActionIconRedId return the builder's unset values for this key.
     */
    private static final Service DOCUMENTS = new Service.ServiceClassBuilder()
            .setServiceName("documents")
            .setDisplayStringResID(R.string.searchsdk_service_name_docs)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_docs)
            .setIconResourceID(R.drawable.searchsdk_service_docs_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.DocsFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.DocsResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.DocsResultViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "crm", the only entry in the table that passes false to
     * setListViewSupportStatus. So isListViewSupportedService("crm") returns false, while every
     * other entry that sets the flag sets true. Its adapter, call-out and view-model class strings
     * are the same ones BIGIN sets.
     */
    private static final Service CRM = new Service.ServiceClassBuilder()
            .setServiceName("crm")
            .setDisplayStringResID(R.string.searchsdk_service_name_crm)
            .setParentAppNameResID(R.string.searchsdk_zoho_crm_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_crm)
            .setAllPortalResID(R.string.searchsdk_all_org)
            .setSettingsPortalResID(R.string.searchsdk_filter_crm_portal_title)
            .setPortalNameResID(R.string.searchsdk_crm_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_crm_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_crm_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CRMFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CrmResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CrmCalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.CrmCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CrmResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CrmCalloutViewModel")
            .setScopes(ScopeConstants.CRM_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(false)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "bigin". It reuses CRM's adapter, call-out and view-model class strings and
     * CRM's three portal string IDs. It has its own display name, icon, filter dialog and
     * ScopeConstants.BIGIN_SCOPES, and it sets no parent-app name. Deep linking is off and list
     * view is on, the opposite of CRM on both flags.
     */
    private static final Service BIGIN = new Service.ServiceClassBuilder()
            .setServiceName("bigin")
            .setDisplayStringResID(R.string.searchsdk_service_name_bigin)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_bigin)
            .setAllPortalResID(R.string.searchsdk_all_org)
            .setSettingsPortalResID(R.string.searchsdk_filter_crm_portal_title)
            .setPortalNameResID(R.string.searchsdk_crm_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_bigin_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_begin_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.BiginFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CrmResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CrmCalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.CrmCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CrmResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CrmCalloutViewModel")
            .setScopes(ScopeConstants.BIGIN_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_green_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_green_text_color)
            .build();

    /**
     * Entry stored under key "support", which does not match the field name. getServiceObject maps
     * "support" to it, and a lookup with "desk" falls to the default branch and gets a fresh
     * minimal descriptor instead. It sets a call-out fragment and view model but no call-out
     * activity class, and filter, sort-by and multi-portal are all on.
     */
    private static final Service DESK = new Service.ServiceClassBuilder()
            .setServiceName("support")
            .setDisplayStringResID(R.string.searchsdk_service_name_desk)
            .setParentAppNameResID(R.string.searchsdk_zoho_desk_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_desk)
            .setSettingsPortalResID(R.string.searchsdk_filter_desk_portal_title)
            .setAllPortalResID(R.string.searchsdk_all_portals)
            .setPortalNameResID(R.string.searchsdk_desk_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_desk_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_desk_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.DeskFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.SupportResultsAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.DeskContactCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.DeskResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel")
            .setScopes(ScopeConstants.DESK_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_green_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_green_text_color)
            .build();

    /**
     * Entry for key "creator". Action and call-out are both off, so
     * isActionEnabledService("creator") and isCallOutEnabledService("creator") return false. It
     * still sets a call-out view model class, but no call-out activity or fragment class. It is
     * single-portal and sets no portal strings.
     */
    private static final Service CREATOR = new Service.ServiceClassBuilder()
            .setServiceName("creator")
            .setDisplayStringResID(R.string.searchsdk_service_name_creator)
            .setParentAppNameResID(R.string.searchsdk_zoho_creator_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_creator)
            .setIconResourceID(R.drawable.searchsdk_service_creator_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_creator_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CreatorFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CreatorResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CreatorCalloutViewModel")
            .setScopes(ScopeConstants.CREATOR_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "reports". Action is off and call-out is on, with a fragment and a view model
     * but no call-out activity class. It is multi-portal with workspace-labelled settings-portal
     * and all-portal IDs. It uses the red colour pair that the two contact entries and CAMPAIGN
     * also use.
     */
    private static final Service REPORTS = new Service.ServiceClassBuilder()
            .setServiceName("reports")
            .setDisplayStringResID(R.string.searchsdk_service_name_reports)
            .setParentAppNameResID(R.string.searchsdk_zoho_analytics_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_reports)
            .setSettingsPortalResID(R.string.searchsdk_filter_reports_workspace_title)
            .setAllPortalResID(R.string.searchsdk_all_workspaces)
            .setPortalNameResID(R.string.searchsdk_reports_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_analytics_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_analytics_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ReportsFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ReportsResultsAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ReportsCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ReportsCalloutViewModel")
            .setScopes(ScopeConstants.REPORTS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_red_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_red_text_color)
            .build();

    /**
     * Entry for key "wiki". It sets no action icon and no parent-app name, and it turns action and
     * deep linking off. Call-out stays on through the shared CalloutActivity class string. Its
     * three portal string IDs are the same ones PROJECTS sets.
     */
    private static final Service WIKI = new Service.ServiceClassBuilder()
            .setServiceName("wiki")
            .setDisplayStringResID(R.string.searchsdk_service_name_wiki)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_wiki)
            .setSettingsPortalResID(R.string.searchsdk_filter_wiki_portal_title)
            .setAllPortalResID(R.string.searchsdk_all_portals)
            .setPortalNameResID(R.string.searchsdk_wiki_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_wiki_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WikiFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WikisResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.WikiCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WikiResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.WikiCalloutViewModel")
            .setScopes(ScopeConstants.WIKI_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "website". It sets neither scopes nor an action icon, so getScopes("website")
     * and getServiceActionIconRedId("website") return the builder's unset values. Action and
     * call-out are on, with its own call-out activity, fragment and view model, while deep linking
     * is off and it is single-portal.
     */
    private static final Service WEBSITE = new Service.ServiceClassBuilder()
            .setServiceName("website")
            .setDisplayStringResID(R.string.searchsdk_service_name_website)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_website)
            .setIconResourceID(R.drawable.searchsdk_service_help_pages_colored)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WebsiteFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WebsiteResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.WebsiteCalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.WebsiteCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.WebsiteCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "connector". Its settings-portal ID is the same string CONNECT uses, and its
     * all-portal and portal-name IDs are its own. It has no action icon and no parent-app name.
     * Action and deep linking are off, call-out is on with a dedicated activity, fragment and view
     * model, and scopes come from ScopeConstants.CONNECTORS_SCOPES.
     */
    private static final Service CONNECTOR = new Service.ServiceClassBuilder()
            .setServiceName("connector")
            .setDisplayStringResID(R.string.searchsdk_service_name_connector)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_connector)
            .setSettingsPortalResID(R.string.searchsdk_filter_connect_portal_title)
            .setAllPortalResID(R.string.searchsdk_filter_connector_all_orgs)
            .setPortalNameResID(R.string.searchsdk_connector_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_zdirectory)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ConnectorFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ConnectorResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.ConnectorCallOutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ConnectorCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ConnectorCalloutViewModel")
            .setScopes(ScopeConstants.CONNECTORS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "books". It shares its adapter, call-out fragment, result view model,
     * FinanceCalloutViewModel and three portal string IDs with INVOICE and INVENTORY. The three
     * entries differ mainly in key, display strings, icons, filter dialog, scopes and module list.
     * Its seven-module list has the same content as INVOICE's, and Arrays.asList gives a
     * fixed-size list whose elements can be replaced but which cannot grow or shrink.
     */
    private static final Service BOOKS = new Service.ServiceClassBuilder()
            .setServiceName("books")
            .setDisplayStringResID(R.string.searchsdk_service_name_books)
            .setParentAppNameResID(R.string.searchsdk_zoho_books_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_books)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setAllPortalResID(R.string.searchsdk_filter_books_all_orgs)
            .setPortalNameResID(R.string.searchsdk_books_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_books_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_books_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.BooksFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BooksResultAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.BooksCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BooksResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel")
            .setScopes(ScopeConstants.BOOK_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .setSupportedModules(Arrays.asList("estimates", "invoices", "creditnotes", "customerpayments", "contacts", "recurring_invoices", "items"))
            .build();

    /**
     * Entry for key "invoice". Apart from the key, display and parent-app names, recent-feed
     * title, icons, filter dialog and ScopeConstants.INVOICE_SCOPES, it repeats BOOKS field for
     * field. That includes the same seven modules, built by a separate Arrays.asList call. Action
     * is off, call-out is on, and no call-out activity class is set.
     */
    private static final Service INVOICE = new Service.ServiceClassBuilder()
            .setServiceName("invoice")
            .setDisplayStringResID(R.string.searchsdk_service_name_invoice)
            .setParentAppNameResID(R.string.searchsdk_zoho_invoice_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_invoice)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setAllPortalResID(R.string.searchsdk_filter_books_all_orgs)
            .setPortalNameResID(R.string.searchsdk_books_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_invoice_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_invoice_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.InvoiceFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BooksResultAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.BooksCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BooksResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel")
            .setScopes(ScopeConstants.INVOICE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .setSupportedModules(Arrays.asList("estimates", "invoices", "creditnotes", "customerpayments", "contacts", "recurring_invoices", "items"))
            .build();

    /**
     * Entry for key "inventory". It passes ScopeConstants.INVOICE_SCOPES to setScopes, the same
     * constant INVOICE passes. Its module list is a four-item subset of the BOOKS list:
     * "invoices", "customerpayments", "contacts" and "items", so getSupportedModules("inventory")
     * has four elements where "books" has seven.
     */
    private static final Service INVENTORY = new Service.ServiceClassBuilder()
            .setServiceName("inventory")
            .setDisplayStringResID(R.string.searchsdk_service_name_inventory)
            .setParentAppNameResID(R.string.searchsdk_zoho_inventory_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_inventory)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setAllPortalResID(R.string.searchsdk_filter_books_all_orgs)
            .setPortalNameResID(R.string.searchsdk_books_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_inventory)
            .setServiceActionIcon(R.drawable.searchsdk_service_inventory_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.InventoryFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BooksResultAdapter")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.BooksCalloutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BooksResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel")
            .setScopes(ScopeConstants.INVOICE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .setSupportedModules(Arrays.asList("invoices", "customerpayments", "contacts", "items"))
            .build();

    /**
     * Entry for key "campaigns". The field name is singular but the key and service name are
     * plural, so only "campaigns" reaches it. Its settings-portal ID is the one the BOOKS group
     * uses, while its all-portal and portal-name IDs are its own. Multi-portal and call-out are
     * on, with a dedicated call-out activity, and action is off.
     */
    private static final Service CAMPAIGN = new Service.ServiceClassBuilder()
            .setServiceName("campaigns")
            .setAllPortalResID(R.string.searchsdk_filter_campaigns_all_modules)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_campaigns)
            .setSettingsPortalResID(R.string.searchsdk_filter_books_org_title)
            .setDisplayStringResID(R.string.searchsdk_service_name_campaigns)
            .setParentAppNameResID(R.string.searchsdk_zoho_campaigns_app_name)
            .setPortalNameResID(R.string.searchsdk_campaign_portal_name)
            .setIconResourceID(R.drawable.searchsdk_service_campaings_colored)
            .setServiceActionIcon(R.drawable.searchsdk_service_campaigns_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CampaignFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CampaignResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CampaignsCallOutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.CampaignsCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel")
            .setScopes(ScopeConstants.CAMPAIGNS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_red_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_red_text_color)
            .build();

    /**
     * Entry for key "workdrive". Filtering, sort-by, multi-portal and call-out are all on, with
     * team-labelled portal strings and a dedicated call-out activity, and action is off. Scopes
     * come from ScopeConstants.WORK_DRIVE_SCOPES.
     */
    private static final Service WORK_DRIVE = new Service.ServiceClassBuilder()
            .setServiceName("workdrive")
            .setDisplayStringResID(R.string.searchsdk_service_name_workdrive)
            .setParentAppNameResID(R.string.searchsdk_zoho_workdrive_app_name)
            .setSettingsPortalResID(R.string.searchsdk_filter_workdrive_team_title)
            .setPortalNameResID(R.string.searchsdk_workdrive_portal_name)
            .setAllPortalResID(R.string.searchsdk_filter_workdrive_all_teams)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_workdrive)
            .setIconResourceID(R.drawable.searchsdk_service_workdrive)
            .setServiceActionIcon(R.drawable.searchsdk_service_workdrive_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.WorkDriveFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.WorkDriveResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.WorkDriveCalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel")
            .setScopes(ScopeConstants.WORK_DRIVE_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "notebook". It is single-portal with filter and sort-by on, action off, and
     * call-out on through a dedicated call-out activity, fragment and view model. Besides CONNECT
     * it is the only listed entry with the yellow colour pair.
     */
    private static final Service NOTE_BOOK = new Service.ServiceClassBuilder()
            .setServiceName("notebook")
            .setDisplayStringResID(R.string.searchsdk_service_name_notebook)
            .setParentAppNameResID(R.string.searchsdk_zoho_notebook_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_notebook)
            .setIconResourceID(R.drawable.searchsdk_service_notebook)
            .setServiceActionIcon(R.drawable.searchsdk_service_notebook_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.NoteBookFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.NoteBookResultAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.NoteBookCalloutActivity")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.NoteBookCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.NoteBookCalloutViewModel")
            .setScopes(ScopeConstants.NOTE_BOOK_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(false)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_yellow_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_yellow_text_color)
            .build();

    /**
     * Entry for key "calendar". It sets no parent-app name ID. Deep linking is off and call-out is
     * on with a dedicated activity, fragment and view model, so isDeeplinkingAvailable("calendar")
     * is false and isCallOutEnabledService("calendar") is true.
     */
    private static final Service CALENDAR = new Service.ServiceClassBuilder()
            .setServiceName("calendar")
            .setDisplayStringResID(R.string.searchsdk_service_name_calendar)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_calendar)
            .setIconResourceID(R.drawable.searchsdk_service_calendar)
            .setServiceActionIcon(R.drawable.searchsdk_service_calendar_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.CalendarFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.CalendarResultsAdapter")
            .setCallOutActivityClass("com.zoho.searchsdk.activities.callout.CalendarCalloutActivity")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.CalendarCallOutFragment")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.CalendarCalloutViewModel")
            .setScopes(ScopeConstants.CALENDAR_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(false)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(false)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "projects". Its three portal string IDs are the ones WIKI uses. It is one of
     * five entries with a supported-module list, and its list holds five strings written as
     * digits, passed as they stand, rather than names like the other four lists.
     */
    private static final Service PROJECTS = new Service.ServiceClassBuilder()
            .setServiceName("projects")
            .setDisplayStringResID(R.string.searchsdk_service_name_projects)
            .setParentAppNameResID(R.string.searchsdk_zoho_projects_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_projects)
            .setSettingsPortalResID(R.string.searchsdk_filter_wiki_portal_title)
            .setAllPortalResID(R.string.searchsdk_all_portals)
            .setPortalNameResID(R.string.searchsdk_wiki_portal_name)
            .setIconResourceID(R.drawable.searchsdk_projects)
            .setServiceActionIcon(R.drawable.searchsdk_service_projects_action)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ProjectFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ProjectsResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ProjectsCalloutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ProjectsCalloutViewModel")
            .setScopes(ScopeConstants.PROJECTS_SCOPES)
            .setFilterEnabledService(true)
            .setSortByEnabledService(true)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .setSupportedModules(Arrays.asList("3", "4", "5", "6", "7"))
            .build();

    /**
     * Entry for key "gdrive", the first of eight entries that call setNonZohoService(true). These
     * eight are also the only entries that set an about-service string ID, and none of them set
     * scopes. All eight share the all-accounts and portal-name IDs that MAIL uses, and they share
     * one flag pattern: multi-portal, filter, action, call-out, deep linking and list view on,
     * sort-by off, and no call-out activity class.
     */
    private static final Service G_DRIVE = new Service.ServiceClassBuilder()
            .setServiceName("gdrive")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_gdrive)
            .setParentAppNameResID(R.string.searchsdk_google_drive_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_gdrive)
            .setAboutServiceresID(R.string.searchsdk_settings_about_google_drive)
            .setIconResourceID(R.drawable.searchsdk_service_googledrive)
            .setServiceActionIcon(R.drawable.searchsdk_service_gdrive_action)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_gdrive_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.GDriveFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.GDriveResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.GDriveResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.GDriveCalloutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.GDriveCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "box". It passes the same drawable to setIconResourceID and to
     * setServiceActionIcon, so getIconResID("box") and getServiceActionIconRedId("box") name one
     * resource. Otherwise it follows the shared non-Zoho flag pattern, with its own
     * settings-portal string and class strings.
     */
    private static final Service BOX = new Service.ServiceClassBuilder()
            .setServiceName("box")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_box)
            .setParentAppNameResID(R.string.searchsdk_box_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_box)
            .setAboutServiceresID(R.string.searchsdk_settings_about_box)
            .setIconResourceID(R.drawable.searchsdk_service_box)
            .setServiceActionIcon(R.drawable.searchsdk_service_box)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_box_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.BoxFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.BoxResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.BoxResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.BoxCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.BoxCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "dropbox". Its flags and blue colour pair match the other non-Zoho entries. It
     * differs in strings, icons and its own filter dialog, adapter, call-out fragment and
     * view-model class strings.
     */
    private static final Service DROPBOX = new Service.ServiceClassBuilder()
            .setServiceName("dropbox")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_dropbox)
            .setParentAppNameResID(R.string.searchsdk_dropbox_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_dropbox)
            .setAboutServiceresID(R.string.searchsdk_settings_about_dropbox)
            .setIconResourceID(R.drawable.searchsdk_dropbox)
            .setServiceActionIcon(R.drawable.searchsdk_service_dropbox_action)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_dropbox_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.DropBoxFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.DropBoxResultAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.DropBoxResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.DropBoxCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.DropBoxCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "gmail". Like BOX, it passes one drawable as both its icon and its action
     * icon. Its settings-portal ID is its own, while the all-accounts and portal-name IDs are the
     * ones MAIL and the other non-Zoho entries share.
     */
    private static final Service GMAIL = new Service.ServiceClassBuilder()
            .setServiceName("gmail")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_gmail)
            .setParentAppNameResID(R.string.searchsdk_gmail_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_gmail)
            .setAboutServiceresID(R.string.searchsdk_settings_about_dropbox)
            .setIconResourceID(R.drawable.searchsdk_service_gmail)
            .setServiceActionIcon(R.drawable.searchsdk_service_gmail)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_gmail_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.GMailFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.GMailResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.GMailResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.GMailCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.GMailCallOutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "onedrive". It follows the non-Zoho pattern unchanged: multi-portal, sort-by
     * off and every other flag on, with its own strings, icons and class strings.
     */
    private static final Service ONEDRIVE = new Service.ServiceClassBuilder()
            .setServiceName("onedrive")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_onedrive)
            .setParentAppNameResID(R.string.searchsdk_onedrive_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_onedrive)
            .setAboutServiceresID(R.string.searchsdk_settings_about_onedrive)
            .setServiceActionIcon(R.drawable.searchsdk_service_onedrive_action)
            .setIconResourceID(R.drawable.searchsdk_service_onedrive)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_onedrive_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.OneDriveFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.OneDriveResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.OneDriveResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.OneDriveCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.OneDriveCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry stored under key "o365mail", which does not match the field name, so a lookup for
     * "outlook" falls through to the default branch. Otherwise it follows the non-Zoho pattern
     * with its own strings, icons and class strings.
     */
    private static final Service OUTLOOK = new Service.ServiceClassBuilder()
            .setServiceName("o365mail")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_outlook)
            .setParentAppNameResID(R.string.searchsdk_outlook_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_outlook)
            .setAboutServiceresID(R.string.searchsdk_settings_about_outlook)
            .setServiceActionIcon(R.drawable.searchsdk_service_outlook_action)
            .setIconResourceID(R.drawable.searchsdk_service_outlook)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_outlook_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.OutLookFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.OutLookResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.OutLookResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.OutLookCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.OutLookCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "evernote". It follows the non-Zoho pattern, with its own settings-portal and
     * about-service strings and a dedicated filter dialog, adapter, call-out fragment and view
     * model.
     */
    private static final Service EVERNOTE = new Service.ServiceClassBuilder()
            .setServiceName("evernote")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_evernote)
            .setParentAppNameResID(R.string.searchsdk_evernote_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_evernote)
            .setAboutServiceresID(R.string.searchsdk_settings_about_evernote)
            .setServiceActionIcon(R.drawable.searchsdk_service_evernote_action)
            .setIconResourceID(R.drawable.searchsdk_service_evernote)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_evernote_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.EverNoteFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.EverNoteResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.EverNoteResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.EverNoteCallOutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.EverNoteCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Entry for key "zendesk". Its action icon is the drawable that ALL and the fallback use as
     * their main icon, so getServiceActionIconRedId("zendesk") and getIconResID("all") name the
     * same resource.
     */
    private static final Service ZENDESK = new Service.ServiceClassBuilder()
            .setServiceName("zendesk")
            .setNonZohoService(true)
            .setDisplayStringResID(R.string.searchsdk_service_name_zendesk)
            .setParentAppNameResID(R.string.searchsdk_zendesk_app_name)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_zendesk)
            .setAboutServiceresID(R.string.searchsdk_settings_about_zendesk)
            .setServiceActionIcon(R.drawable.searchsdk_service_all_colored)
            .setIconResourceID(R.drawable.searchsdk_service_zendesk_colored)
            .setAllPortalResID(R.string.searchsdk_all_accounts)
            .setSettingsPortalResID(R.string.searchsdk_zendesk_all_accounts)
            .setPortalNameResID(R.string.searchsdk_mail_portal_name)
            .setFilterDialogClass("com.zoho.searchsdk.view.filter.ZendeskFilterDialog")
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.ZendeskResultsAdapter")
            .setResultViewModelClass("com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel")
            .setCallOutFragmentClass("com.zoho.searchsdk.fragments.callout.ZendeskCalloutFragment")
            .setCalloutViewModelClass("com.zoho.searchsdk.viewmodel.callout.ZendeskCalloutViewModel")
            .setFilterEnabledService(true)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(true)
            .setCalloutEnabled(true)
            .setDeeplinkingAvailable(true)
            .setListViewSupportStatus(true)
            .setImageBgColorResID(R.color.searchsdk_blue_bg_color)
            .setDarkTextColorResID(R.color.searchsdk_blue_text_color)
            .build();

    /**
     * Minimal entry for key "writer" that sets only the name, an icon and deep linking. Display
     * name, recent-feed title, other flags, colours, class strings and scopes all come from the
     * builder's defaults, so getDisplayNameResID("writer") returns an unset value while
     * isDeeplinkingAvailable("writer") is true.
     */
    private static final Service WRITER = new Service.ServiceClassBuilder()
            .setServiceName("writer")
            .setIconResourceID(R.drawable.searchsdk_writer_logo)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Minimal entry for key "sheet", built the same way as WRITER with its own icon. Of its
     * properties, only the icon and the deep-linking flag are set here.
     */
    private static final Service SHEET = new Service.ServiceClassBuilder()
            .setServiceName("sheet")
            .setIconResourceID(R.drawable.searchsdk_docs_excel)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Minimal entry for key "show", matching WRITER and SHEET: name, icon and deep linking are
     * set, and everything else stays at the builder's defaults.
     */
    private static final Service SHOW = new Service.ServiceClassBuilder()
            .setServiceName("show")
            .setIconResourceID(R.drawable.searchsdk_show_logo)
            .setDeeplinkingAvailable(true)
            .build();

    /**
     * Entry for key "all". It is multi-portal, but unlike every other multi-portal entry it sets
     * no portal string IDs, so its portal label getters return the builder's unset values. Filter,
     * sort-by, action, call-out and deep linking are all off. Among the class strings it sets only
     * a results adapter, and it sets no colours or list-view flag.
     */
    private static final Service ALL = new Service.ServiceClassBuilder()
            .setServiceName("all")
            .setDisplayStringResID(R.string.searchsdk_service_name_all)
            .setRecentFeedTitleResID(R.string.searchsdk_recent_feed_title_all)
            .setIconResourceID(R.drawable.searchsdk_service_all_colored)
            .setResultsAdapterClass("com.zoho.searchsdk.adapters.AllServiceResultsAdapter")
            .setFilterEnabledService(false)
            .setSortByEnabledService(false)
            .setMultiPortalService(true)
            .setActionEnabled(false)
            .setCalloutEnabled(false)
            .setDeeplinkingAvailable(false)
            .build();


    /**
     * Resolves the key through getServiceObject and returns the entry's display-name string ID.
     * WRITER, SHEET, SHOW and the fallback never set this ID, so "writer" or an unlisted key such
     * as "foo" yields the builder's unset value instead of a string resource. A null key throws
     * NullPointerException from the switch.
     */
    public static int getDisplayNameResID(String serviceName) {
        // Resolving first and reading second means an unknown key does not fail here; it only
        // reads the fallback's values.
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getDisplayNameResID();
    }

    /**
     * Returns the icon drawable ID of the entry for the key. Every listed entry and the fallback
     * set an icon, so any non-null key gets a set value. For example, getIconResID("foo") goes
     * through the default branch to R.drawable.searchsdk_service_all_colored, the icon ALL uses.
     */
    public static int getIconResID(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getResourceID();
    }

    /**
     * Returns the ID each entry passes to setRecentFeedTitleResID. WRITER, SHEET, SHOW and the
     * fallback do not set it, so those keys yield the builder's unset value.
     */
    public static int getListViewTitleResID(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getRecentFeedTitleResID();
    }

    /**
     * Scopes are not set for DOCUMENTS, WEBSITE, ALL, WRITER, SHEET, SHOW, the non-Zoho entries or
     * the fallback, so callers must handle whatever the builder leaves for those. For entries that
     * do set scopes, several keys share one set: both contact keys return ScopeConstants.CONTACTS_SCOPES.
     */
    public static String[] getScopes(String serviceName) {
        // Besides the contact pair, "invoice" and "inventory" also share
        // ScopeConstants.INVOICE_SCOPES. Each unlisted key allocates a new fallback descriptor on
        // this call.
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getScopes();
    }

    /**
     * No builder chain in this class sets a selected position, so the value returned comes from
     * Service itself rather than from this table.
     */
    public static int getSelectedPosition(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getSelectedPosition();
    }

    /**
     * Returns the drawable ID passed to setServiceActionIcon. DOCUMENTS, WIKI, WEBSITE, CONNECTOR,
     * WRITER, SHEET, SHOW, ALL and the fallback set none, so those keys yield the builder's unset
     * value. BOX and GMAIL return the same ID as getIconResID because they pass one drawable to
     * both setters.
     */
    public static int getServiceActionIconRedId(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getServiceActionIcon();
    }

    /**
     * Central lookup that every other public method delegates to. Listed keys return a shared
     * static instance, so repeated calls for "crm" give the identical object. An unlisted key
     * returns a new object on each call, so two lookups of "foo" are not ==. Matching uses
     * String.equals, so it is case-sensitive, and "CRM" counts as unlisted.
     */
    public static Service getServiceObject(String serviceName) {
        // A switch on a String calls hashCode on the key first, so a null serviceName throws
        // NullPointerException here instead of reaching the default branch.
        switch (serviceName) {
            // Each case label equals the name the matching field passes to setServiceName, so the
            // key and the stored service name agree for all 35 listed entries. A new entry needs
            // its label spelled exactly the same way.
            case "orgContacts":
                return ORG_CONTACTS;
            case "personalContacts":
                return PERSONAL_CONTACTS;
            case "all":
                return ALL;
            case "cliq":
                return CLIQ;
            case "people":
                return PEOPLE;
            case "mails":
                return MAIL;
            case "documents":
                return DOCUMENTS;
            case "connect":
                return CONNECT;
            case "crm":
                return CRM;
            case "bigin":
                return BIGIN;
            case "support":
                return DESK;
            case "writer":
                return WRITER;
            case "sheet":
                return SHEET;
            case "show":
                return SHOW;
            case "creator":
                return CREATOR;
            case "reports":
                return REPORTS;
            case "wiki":
                return WIKI;
            case "website":
                return WEBSITE;
            case "connector":
                return CONNECTOR;
            case "books":
                return BOOKS;
            case "invoice":
                return INVOICE;
            case "inventory":
                return INVENTORY;
            case "campaigns":
                return CAMPAIGN;
            case "workdrive":
                return WORK_DRIVE;
            case "notebook":
                return NOTE_BOOK;
            case "calendar":
                return CALENDAR;
            case "projects":
                return PROJECTS;
            case "gdrive":
                return G_DRIVE;
            case "box":
                return BOX;
            case "dropbox":
                return DROPBOX;
            case "gmail":
                return GMAIL;
            case "onedrive":
                return ONEDRIVE;
            case "o365mail":
                return OUTLOOK;
            case "evernote":
                return EVERNOTE;
            case "zendesk":
                return ZENDESK;

            // Any key without a case lands here, including an empty string or a differently cased
            // listed key, and gets a descriptor named after that key, so the caller's string is
            // carried into the object.
            default:
                // The fallback is rebuilt on each call rather than cached. It sets an icon and the
                // yellow colour pair and turns filter, sort-by and multi-portal off. Action,
                // call-out, deep linking, list view, scopes, strings and class names stay at the
                // builder's defaults, so isFilterEnabledService("foo") is false while
                // isCallOutEnabledService("foo") returns whatever the builder starts with.
                return new Service.ServiceClassBuilder()
                        .setServiceName(serviceName)
                        .setIconResourceID(R.drawable.searchsdk_service_all_colored)
                        .setImageBgColorResID(R.color.searchsdk_yellow_bg_color)
                        .setDarkTextColorResID(R.color.searchsdk_yellow_text_color)
                        .setFilterEnabledService(false)
                        .setSortByEnabledService(false)
                        .setMultiPortalService(false)
                        .build();
        }
    }


    /**
     * Returns the list passed to setSupportedModules. Only MAIL, BOOKS, INVOICE, INVENTORY and
     * PROJECTS set one, so every other key, including unlisted ones, gets the builder's unset
     * value, and callers must handle that case. The lists built here come from Arrays.asList and
     * are fixed-size.
     */
    public static List<String> getSupportedModules(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.getSupportedModules();
    }

    /**
     * Reads the action flag. It is set true for MAIL, CONNECT, PEOPLE, both contact entries, CLIQ,
     * DOCUMENTS, CRM, BIGIN, DESK, WEBSITE and all eight non-Zoho entries. It is set false for
     * CREATOR, REPORTS, WIKI, CONNECTOR, BOOKS, INVOICE, INVENTORY, CAMPAIGN, WORK_DRIVE,
     * NOTE_BOOK, CALENDAR, PROJECTS and ALL, so isActionEnabledService("books") is false. WRITER,
     * SHEET, SHOW and unlisted keys give the builder's default.
     */
    public static boolean isActionEnabledService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isActionEnabled();
    }

    /**
     * Reads the call-out flag. DOCUMENTS, CREATOR and ALL set it false, and every other entry that
     * sets it sets true, so isCallOutEnabledService("reports") is true even though REPORTS has
     * action off. WRITER, SHEET, SHOW and the fallback leave it to the builder.
     */
    public static boolean isCallOutEnabledService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isCalloutEnabled();
    }

    /**
     * Reads the deep-linking flag. It is set false for PERSONAL_CONTACTS, ORG_CONTACTS, BIGIN,
     * WIKI, WEBSITE, CONNECTOR, CALENDAR and ALL. Every other listed entry sets true, including
     * the minimal WRITER, SHEET and SHOW. The fallback does not set it, so an unlisted key returns
     * the builder's default.
     */
    public static boolean isDeeplinkingAvailable(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isDeeplinkingAvailable();
    }

    /**
     * Reads the filter flag. PERSONAL_CONTACTS, ORG_CONTACTS, ALL and the fallback set it false,
     * every other entry except WRITER, SHEET and SHOW sets it true, and those three leave it
     * unset. So isFilterEnabledService("orgContacts") and
     * isFilterEnabledService("anythingUnlisted") are both false. Each entry set true here also
     * sets a filter dialog class.
     */
    public static boolean isFilterEnabledService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isFilterEnabledService();
    }

    /**
     * Reads the list-view flag. CRM is the only entry set false, WRITER, SHEET, SHOW, ALL and the
     * fallback leave the flag unset, and every other entry sets true. For example, "bigin" shares
     * CRM's adapter class string yet returns true, while "crm" returns false.
     */
    public static boolean isListViewSupportedService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isListViewSupported();
    }

    /**
     * Reads the multi-portal flag. It is true for MAIL, CONNECT, CRM, BIGIN, DESK, REPORTS, WIKI,
     * CONNECTOR, the BOOKS group, CAMPAIGN, WORK_DRIVE, PROJECTS, ALL and the non-Zoho entries. It
     * is set false for PEOPLE, the contact entries, CLIQ, DOCUMENTS, CREATOR, WEBSITE, NOTE_BOOK,
     * CALENDAR and the fallback. Every true entry except ALL sets the three portal string IDs, and
     * no false entry sets them.
     */
    public static boolean isMultiPortalEnabledService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isMultiPortalService();
    }

    /**
     * Only the eight entries from G_DRIVE to ZENDESK call setNonZohoService(true). All other
     * entries and the fallback leave the flag unset, so their result is the builder's default. For
     * example, isNonZohoService("o365mail") is true, while "outlook" goes to the fallback.
     */
    public static boolean isNonZohoService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isNonZohoService();
    }

    /**
     * Reads the sort-by flag. It is set true for CONNECT, CLIQ, DOCUMENTS, DESK, WIKI, WORK_DRIVE,
     * NOTE_BOOK and PROJECTS, and every other entry that sets it, plus the fallback, sets false.
     * So sort-by is off across the BOOKS group and the non-Zoho entries, and
     * isSortByEnabledService("support") is true.
     */
    public static boolean isSortByEnabledService(String serviceName) {
        Service service = ZOSServiceUtil.getServiceObject(serviceName);
        return service.isSortByEnabledService();
    }
}
