/*
 * Lists OAuth scope strings per service, each group a public static string array that a caller can
 * pass, alone or merged with other groups, when signing in. Each entry has a dotted
 * service.resource.operation form, mostly ending in READ, UPDATE, CREATE or ALL. Nothing here is
 * computed; the arrays are plain data read by sign-in code.
 */
package com.zoho.search.android.client.auth;

/**
 * Every member is a public static array, so callers read them as ScopeConstants.NAME without
 * creating an instance.
 */
public class ScopeConstants {

  /**
   * These constants can be passed optionally while signing in with OAuth.
   * The given scopes must be enabled in developer console service.
   */

  public static final String[] SEARCH_SCOPES = {
      "zohosearch.searchapi.READ",
      "zohosearch.widgetapi.READ",
      "zohosearch.calloutapi.READ",
      "zohosearch.securesearch.READ",
      "zohosearch.settings.READ",
      "zohosearch.settings.UPDATE",
      "zohosearch.cards.READ",
      "zohosearch.cards.UPDATE",
      "zohosearch.dashboard.READ",
      "zohosearch.actions.UPDATE"
  };

  /**
   * ZohoFiles.files.READ is also in G_DRIVE_SCOPES, so merging both arrays repeats that scope
   * unless duplicates are removed; AaaServer.profile.Read keeps its mixed case.
   */
  public static final String[] WORK_DRIVE_SCOPES = {
      "WorkDrive.team.ALL",
      "WorkDrive.workspace.ALL",
      "WorkDrive.files.ALL",
      "WorkDrive.organization.READ",
      "AaaServer.profile.Read",
      "ZohoFiles.files.READ",
      "zohoshow.showslideshow.READ",
      "zohoshow.showdocslist.READ",
      "ZohoSheet.clientAPI.READ",
      "ZohoSheet.dataAPI.READ",
      "ZohoWriter.documenteditor.READ"
  };

  public static final String[] CAMPAIGNS_SCOPES = {
      "ZohoCampaigns.campaign.READ",
      "ZohoCampaigns.contact.READ",
      "ZohoCampaigns.userinfo.READ"
  };

  /**
   * Single-entry group for connector search, using the same zohosearch prefix as SEARCH_SCOPES.
   */
  public static final String[] CONNECTORS_SCOPES = {
      "zohosearch.connectorsapi.READ"
  };

  /**
   * Uses the same seven resource names as INVOICE_SCOPES, differing only in the service prefix.
   */
  public static final String[] BOOK_SCOPES = {
      "ZohoBooks.settings.READ",
      "ZohoBooks.contacts.READ",
      "ZohoBooks.invoices.READ",
      "ZohoBooks.estimates.READ",
      "ZohoBooks.creditnotes.READ",
      "ZohoBooks.customerpayments.READ",
      "ZohoBooks.others.READ"
  };

  public static final String[] INVOICE_SCOPES = {
      "ZohoInvoice.settings.READ",
      "ZohoInvoice.contacts.READ",
      "ZohoInvoice.invoices.READ",
      "ZohoInvoice.estimates.READ",
      "ZohoInvoice.creditnotes.READ",
      "ZohoInvoice.customerpayments.READ",
      "ZohoInvoice.others.READ"
  };

  public static final String[] MAIL_SCOPES = {
      "zohomail.accounts.READ",
      "zohomail.messages.READ",
      "zohomail.search.READ",
      "zohomail.tags.READ",
      "zohomail.folders.READ",
      "zohomail.settings.READ"
  };

  public static final String[] PEOPLE_SCOPES = {
      "zohopeople.employee.READ",
      "zohopeople.forms.READ",
      "zohopeople.attendance.READ"
  };

  /**
   * Only channel reads are requested for Cliq.
   */
  public static final String[] CLIQ_SCOPES = {
      "ZohoCliq.Channels.READ"
  };

  public static final String[] CONTACTS_SCOPES = {
      "zohocontacts.userphoto.READ",
      "zohocontacts.contactapi.READ",
      "zohocontacts.photoapi.READ"
  };

  /**
   * These scopes use the zohopulse prefix, which CREATOR_SCOPES also uses for its custom apps
   * entry.
   */
  public static final String[] CONNECT_SCOPES = {
      "zohopulse.networklist.READ",
      "zohopulse.feedList.READ",
      "zohopulse.blogs.READ",
      "zohopulse.attachments.READ"
  };

  /**
   * Lists module-level read scopes in the same style as CRM_SCOPES, over a smaller set of modules.
   */
  public static final String[] BIGIN_SCOPES = {
      "ZohoBigin.settings.modules.READ",
      "ZohoBigin.modules.search.READ",
      "ZohoBigin.modules.deals.READ",
      "ZohoBigin.modules.contacts.READ",
      "ZohoBigin.modules.accounts.READ",
      "ZohoBigin.modules.products.READ",
      "ZohoBigin.modules.tasks.READ",
      "ZohoBigin.modules.events.READ",
      "ZohoBigin.modules.calls.READ",
      "ZohoBigin.modules.notes.READ",
      "ZohoBigin.org.READ",
      "ZohoBigin.users.READ"
  };

  /**
   * The largest group here, with one read scope per module plus settings, search, org and users.
   */
  public static final String[] CRM_SCOPES = {
      "zohocrm.settings.modules.READ",
      "zohocrm.modules.search.READ",
      "zohocrm.modules.leads.READ",
      "zohocrm.modules.accounts.READ",
      "zohocrm.modules.contacts.READ",
      "zohocrm.modules.deals.READ",
      "zohocrm.modules.campaigns.READ",
      "zohocrm.modules.tasks.READ",
      "zohocrm.modules.events.READ",
      "zohocrm.modules.calls.READ",
      "zohocrm.modules.cases.READ",
      "zohocrm.modules.solutions.READ",
      "zohocrm.modules.products.READ",
      "zohocrm.modules.vendors.READ",
      "zohocrm.modules.pricebooks.READ",
      "zohocrm.modules.quotes.READ",
      "zohocrm.modules.salesorders.READ",
      "zohocrm.modules.purchaseorders.READ",
      "zohocrm.modules.invoices.READ",
      "zohocrm.modules.notes.READ",
      "zohocrm.modules.activities.READ",
      "zohocrm.modules.custom.READ",
      "zohocrm.org.READ",
      "zohocrm.users.READ"
  };

  public static final String[] DESK_SCOPES = {
      "zohosupport.settings.READ",
      "zohosupport.tickets.READ",
      "zohosupport.articles.READ",
      "zohosupport.contacts.READ",
      "zohosupport.tasks.READ",
      "zohosupport.basic.READ"
  };

  public static final String[] WIKI_SCOPES = {
      "zohowiki.wikilist.READ",
      "zohowiki.document.READ"
  };

  /**
   * Here the operation part is lowercase read; entries are kept exactly as written.
   */
  public static final String[] REPORTS_SCOPES = {
      "zohoreports.metadata.read",
      "zohoreports.search.read"
  };

  /**
   * Mixes a zohopulse scope with Creator scopes, and asks for CREATE and ALL rather than READ
   * only.
   */
  public static final String[] CREATOR_SCOPES = {
      "zohopulse.customapps.ALL",
      "ZohoCreator.meta.CREATE",
      "ZohoCreator.meta.READ"
  };
  public static final String[] NOTE_BOOK_SCOPES = {
      "Notebook.notebook.ALL",
      "ZohoPC.files.ALL"
  };
  /**
   * Combines calendar and Desk activity scopes and, like SEARCH_SCOPES, includes UPDATE entries
   * alongside READ ones.
   */
  public static final String[] CALENDAR_SCOPES = {
      "ZohoCalendar.search.READ",
      "ZohoCalendar.event.READ",
      "Desk.activities.events.READ",
      "ZohoCalendar.event.UPDATE",
      "Desk.activities.events.UPDATE",
      "Desk.activities.UPDATE"
  };
  /**
   * Shares ZohoFiles.files.READ with WORK_DRIVE_SCOPES.
   */
  public static final String[] G_DRIVE_SCOPES = {
      "ZohoGadgets.google.drive.ALL",
      "ZohoFiles.files.READ"
  };

  public static final String[] BOX_SCOPES = {
      "ZohoGadgets.boxapi.ALL"
  };

  public static final String[] INVENTORY_SCOPES = {
      "ZohoInventory.settings.READ",
      "ZohoInventory.contacts.READ",
      "ZohoInventory.items.READ",
      "ZohoInventory.salesorders.READ",
      "ZohoInventory.invoices.READ"
  };

  public static final String[] PROJECTS_SCOPES = {
      "ZohoProjects.portals.READ",
      "ZohoProjects.projects.READ",
      "ZohoProjects.tasks.READ",
      "ZohoProjects.bugs.READ"
  };

}
