/*
 * Holds one account's license data: limits, kept as nullable strings, and feature switches, kept
 * as booleans, with each JSON key fixed by a Gson @SerializedName annotation. An instance is
 * filled either by Gson through the no-argument constructor or by the Parcel constructor, and it
 * is copied between Android components through the Parcelable methods. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, one call per field, because
 * a Parcel carries no field names. That order is not the order in which the properties are
 * declared, so it has to be checked against the two lists themselves.
 */
package com.zoho.desk.internalprovider.license

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a public var with a default, so an instance made with the empty constructor is
 * complete: limits are mostly "" and flags are false. Gson creates the object through this
 * no-argument constructor, so a key missing from the JSON leaves that default in place. The class
 * is open, but CREATOR always rebuilds a plain ZDLicenseInfo, so a subclass's own fields survive
 * parceling only if the subclass writes, reads and recreates them itself.
 */
open class ZDLicenseInfo() :
    Parcelable {
    /**
     * The date stays the text it arrived as, and nothing here parses it. The default is "" rather
     * than null, so a missing key gives "", while an explicit JSON null gives null; callers must
     * handle both.
     */
    @SerializedName("expiryDate")
    var expiryDate: String? = ""

    @SerializedName("remainingDaysInTrial")
    var remainingDaysInTrial: String? = ""

    /**
     * Limits are held as String? and never turned into numbers in this class. A caller that
     * compares them has to parse them and deal with "", with null and with text that is not a
     * number. For example, "5" parses to 5, but "" throws NumberFormatException if passed to
     * toInt().
     */
    @SerializedName("agentMaxCount")
    var agentMaxCount: String? = ""

    @SerializedName("lightAgentMaxCount")
    var lightAgentMaxCount: String? = ""

    @SerializedName("emailAddressMaxCount")
    var emailAddressMaxCount: String? = ""

    /**
     * Both the property name and the JSON key are spelled webFromMaxCount, and the annotation ties
     * the two together. Renaming the property alone would therefore not change the key Gson reads.
     */
    @SerializedName("webFromMaxCount")
    var webFromMaxCount: String? = ""

    @SerializedName("slamaxCount")
    var slamaxCount: String? = ""

    @SerializedName("dashboardComponentCount")
    var dashboardComponentCount: String? = ""

    @SerializedName("reportSchedulerCount")
    var reportSchedulerCount: String? = ""

    @SerializedName("dashboardsCount")
    var dashboardsCount: String? = ""

    @SerializedName("attachmentMaxSize")
    var attachmentMaxSize: String? = ""

    @SerializedName("deptMaxCount")
    var deptMaxCount: String? = ""

    @SerializedName("workFlowRuleMaxCount")
    var workFlowRuleMaxCount: String? = ""

    @SerializedName("timeBasedActionMaxCount")
    var timeBasedActionMaxCount: String? = ""

    @SerializedName("assignRuleMaxCount")
    var assignRuleMaxCount: String? = ""

    @SerializedName("macrosMaxCount")
    var macrosMaxCount: String? = ""

    @SerializedName("profileMaxCount")
    var profileMaxCount: String? = ""

    @SerializedName("roleMaxCount")
    var roleMaxCount: String? = ""

    @SerializedName("groupsMaxCount")
    var groupsMaxCount: String? = ""

    @SerializedName("ztimaxUsersCount")
    var ztimaxUsersCount: String? = ""

    @SerializedName("teamsPerDepartment")
    var teamsPerDepartment: String? = ""

    @SerializedName("tagsCount")
    var tagsCount: String? = ""

    @SerializedName("accountsCFCount")
    var accountsCFCount: String? = ""

    @SerializedName("callsCFCount")
    var callsCFCount: String? = ""

    @SerializedName("ticketsCFCount")
    var ticketsCFCount: String? = ""

    @SerializedName("contactsCFCount")
    var contactsCFCount: String? = ""

    @SerializedName("contractsCFCount")
    var contractsCFCount: String? = ""

    @SerializedName("eventsCFCount")
    var eventsCFCount: String? = ""

    @SerializedName("productsCFCount")
    var productsCFCount: String? = ""

    @SerializedName("tasksCFCount")
    var tasksCFCount: String? = ""

    @SerializedName("timeEntryCFCount")
    var timeEntryCFCount: String? = ""

    @SerializedName("multiLayoutCount")
    var multiLayoutCount: String? = ""

    @SerializedName("formulaFieldCount")
    var formulaFieldCount: String? = ""

    /**
     * licenseType and licenseCode are plain text. They appear near the end of the parcel order,
     * just after formulaFieldCount, not next to each other in declaration order.
     */
    @SerializedName("licenseType")
    var licenseType: String? = ""

    @SerializedName("licenseCode")
    var licenseCode: String? = ""

    /**
     * Unlike the limit strings above, this field defaults to null. An instance whose JSON lacks
     * the key therefore carries null, and writeString/readString keep it null after parceling.
     */
    @SerializedName("paymentsURL")
    var paymentsURL: String? = null

    /**
     * Flags are non-null Booleans that default to false. A key absent from the JSON leaves the
     * flag false, so a caller cannot tell "not sent" from "sent as false". In the parcel each flag
     * takes one writeByte call.
     */
    @SerializedName("agentAllowed")
    var agentAllowed: Boolean = false

    @SerializedName("cusotmerHappinessAllowed")
    var cusotmerHappinessAllowed: Boolean = false

    @SerializedName("webFormsAllowed")
    var webFormsAllowed: Boolean = false

    @SerializedName("socialAllowed")
    var socialAllowed: Boolean = false

    @SerializedName("chatAllowed")
    var chatAllowed: Boolean = false

    @SerializedName("twilioAllowed")
    var twilioAllowed: Boolean = false

    @SerializedName("goolgleAnalyticsAllowed")
    var goolgleAnalyticsAllowed: Boolean = false

    @SerializedName("rebrandAllowed")
    var rebrandAllowed: Boolean = false

    @SerializedName("macrosAllowed")
    var macrosAllowed: Boolean = false

    @SerializedName("approvalsAllowed")
    var approvalsAllowed: Boolean = false

    @SerializedName("ticketSharingAllowed")
    var ticketSharingAllowed: Boolean = false

    @SerializedName("ticketHistoryAllowed")
    var ticketHistoryAllowed: Boolean = false

    @SerializedName("ticketCloneAllowed")
    var ticketCloneAllowed: Boolean = false

    @SerializedName("callsAllowed")
    var callsAllowed: Boolean = false

    @SerializedName("eventsAllowed")
    var eventsAllowed: Boolean = false

    @SerializedName("tasksAllowed")
    var tasksAllowed: Boolean = false

    @SerializedName("deduplicationAllowed")
    var deduplicationAllowed: Boolean = false

    @SerializedName("productsAllowed")
    var productsAllowed: Boolean = false

    @SerializedName("timeTrackingAllowed")
    var timeTrackingAllowed: Boolean = false

    @SerializedName("billingPreferenceAllowed")
    var billingPreferenceAllowed: Boolean = false

    @SerializedName("manualTimeTrackingAllowed")
    var manualTimeTrackingAllowed: Boolean = false

    @SerializedName("autoTimeTrackingAllowed")
    var autoTimeTrackingAllowed: Boolean = false

    /**
     * Some flags, such as activityTimeTracker and articlesSuggestion, have no "Allowed" suffix.
     * They are still plain booleans and are parceled the same way as the others.
     */
    @SerializedName("activityTimeTracker")
    var activityTimeTracker: Boolean = false

    @SerializedName("customerHappinessRatingAllowed")
    var customerHappinessRatingAllowed: Boolean = false

    @SerializedName("articlesSuggestion")
    var articlesSuggestion: Boolean = false

    @SerializedName("teamsAllowed")
    var teamsAllowed: Boolean = false

    @SerializedName("addResolutionAsKBAllowed")
    var addResolutionAsKBAllowed: Boolean = false

    @SerializedName("accountInsightsAllowed")
    var accountInsightsAllowed: Boolean = false

    @SerializedName("contactInsightsAllowed")
    var contactInsightsAllowed: Boolean = false

    @SerializedName("tableViewAllowed")
    var tableViewAllowed: Boolean = false

    @SerializedName("customViewAllowed")
    var customViewAllowed: Boolean = false

    @SerializedName("queueViewAllowed")
    var queueViewAllowed: Boolean = false

    @SerializedName("ticketTemplateAllowed")
    var ticketTemplateAllowed: Boolean = false

    @SerializedName("reportsAllowed")
    var reportsAllowed: Boolean = false

    @SerializedName("reportsAnalyticsAllowed")
    var reportsAnalyticsAllowed: Boolean = false

    @SerializedName("reportsExportAllowed")
    var reportsExportAllowed: Boolean = false

    @SerializedName("dashboardsAllowed")
    var dashboardsAllowed: Boolean = false

    @SerializedName("createReportAllowed")
    var createReportAllowed: Boolean = false

    @SerializedName("createReportFolderAllowed")
    var createReportFolderAllowed: Boolean = false

    @SerializedName("createReportScheduleAllowed")
    var createReportScheduleAllowed: Boolean = false

    @SerializedName("createDashboardAllowed")
    var createDashboardAllowed: Boolean = false

    @SerializedName("creteDashboardFolderAllowed")
    var creteDashboardFolderAllowed: Boolean = false

    @SerializedName("teamFeedsAllowed")
    var teamFeedsAllowed: Boolean = false

    @SerializedName("ticketCollisionAllowed")
    var ticketCollisionAllowed: Boolean = false

    @SerializedName("deptAllowed")
    var deptAllowed: Boolean = false

    @SerializedName("workFlowAllowed")
    var workFlowAllowed: Boolean = false

    @SerializedName("timeBasedActionllowed")
    var timeBasedActionllowed: Boolean = false

    @SerializedName("assignRuleAllowed")
    var assignRuleAllowed: Boolean = false

    @SerializedName("slaconfigAllowed")
    var slaconfigAllowed: Boolean = false

    @SerializedName("businessHoursConfigAllowed")
    var businessHoursConfigAllowed: Boolean = false

    @SerializedName("contractAllowed")
    var contractAllowed: Boolean = false

    @SerializedName("cutomEmailTemplatesCreationAllowed")
    var cutomEmailTemplatesCreationAllowed: Boolean = false

    @SerializedName("profileAllowed")
    var profileAllowed: Boolean = false

    @SerializedName("roleAllowed")
    var roleAllowed: Boolean = false

    @SerializedName("fieldLevelAccessAllowed")
    var fieldLevelAccessAllowed: Boolean = false

    @SerializedName("dataSharingRulesAllowed")
    var dataSharingRulesAllowed: Boolean = false

    @SerializedName("groupsAllowed")
    var groupsAllowed: Boolean = false

    @SerializedName("smsaddOnAllowed")
    var smsaddOnAllowed: Boolean = false

    @SerializedName("crmIntegAllowed")
    var crmIntegAllowed: Boolean = false

    @SerializedName("bugIntegAllowed")
    var bugIntegAllowed: Boolean = false

    @SerializedName("zticonfigAllowed")
    var zticonfigAllowed: Boolean = false

    @SerializedName("tagsAllowed")
    var tagsAllowed: Boolean = false

    @SerializedName("followerAllowed")
    var followerAllowed: Boolean = false

    @SerializedName("mergeAllowed")
    var mergeAllowed: Boolean = false

    @SerializedName("ticketSplitAllowed")
    var ticketSplitAllowed: Boolean = false

    @SerializedName("ticketTimelineAllowed")
    var ticketTimelineAllowed: Boolean = false

    @SerializedName("timeEntryAllowed")
    var timeEntryAllowed: Boolean = false

    /**
     * The add-on name and its display name default to null, not "". They are written and read one
     * after the other, right after multiLayoutCount.
     */
    @SerializedName("supportAddon")
    var supportAddon: String? = null

    @SerializedName("supportAddonDisplayName")
    var supportAddonDisplayName: String? = null

    /**
     * inTrial is a separate flag from remainingDaysInTrial. Nothing in this class keeps the two in
     * step, so a caller may see inTrial false while remainingDaysInTrial holds a number, or the
     * reverse.
     */
    @SerializedName("inTrial")
    var inTrial: Boolean = false

    @SerializedName("secondaryContactsAllowed")
    var secondaryContactsAllowed: Boolean = false

    @SerializedName("sendAsEmailAllowed")
    var sendAsEmailAllowed: Boolean = false

    @SerializedName("bulkUpdateAllowed")
    var bulkUpdateAllowed: Boolean = false

    @SerializedName("massInviteContactsAsEndUserAllowed")
    var massInviteContactsAsEndUserAllowed: Boolean = false

    @SerializedName("communityForums")
    var communityForums: Boolean = false

    @SerializedName("reviewTicketReplies")
    var reviewTicketReplies: Boolean = false

    /**
     * Unlike the earlier count strings, reportsCount defaults to null. It is parceled between
     * reviewTicketReplies and isGlobalReportsDashboardsAllowed.
     */
    @SerializedName("reportsCount")
    var reportsCount: String? = null

    @SerializedName("isGlobalReportsDashboardsAllowed")
    var isGlobalReportsDashboardsAllowed: Boolean = false

    @SerializedName("isSnippetAllowed")
    var isSnippetAllowed: Boolean = false

    @SerializedName("isSkillFeatureAllowed")
    var isSkillFeatureAllowed: Boolean = false

    @SerializedName("isManagerDashboardAllowed")
    var isManagerDashboardAllowed: Boolean = false

    @SerializedName("isBlueprintAllowed")
    var isBlueprintAllowed: Boolean = false

    @SerializedName("isAccountSLAAssociationAllowed")
    var isAccountSLAAssociationAllowed: Boolean = false

    /**
     * Each isXCFAllowed flag pairs by name with an xCFCount string above. The class does not link
     * the two, so a flag can be false while its count string is non-empty.
     */
    @SerializedName("isAccountsCFAllowed")
    var isAccountsCFAllowed: Boolean = false

    @SerializedName("isCallsCFAllowed")
    var isCallsCFAllowed: Boolean = false

    @SerializedName("isTicketsCFAllowed")
    var isTicketsCFAllowed: Boolean = false

    @SerializedName("isContactsCFAllowed")
    var isContactsCFAllowed: Boolean = false

    @SerializedName("isContractsCFAllowed")
    var isContractsCFAllowed: Boolean = false

    @SerializedName("isEventsCFAllowed")
    var isEventsCFAllowed: Boolean = false

    @SerializedName("isProductsCFAllowed")
    var isProductsCFAllowed: Boolean = false

    @SerializedName("isTasksCFAllowed")
    var isTasksCFAllowed: Boolean = false

    @SerializedName("isTimeEntryCFAllowed")
    var isTimeEntryCFAllowed: Boolean = false

    @SerializedName("isMultiLayoutAllowed")
    var isMultiLayoutAllowed: Boolean = false

    @SerializedName("isFormulaFieldAllowed")
    var isFormulaFieldAllowed: Boolean = false

    @SerializedName("isSearchFacetAllowed")
    var isSearchFacetAllowed: Boolean = false

    @SerializedName("isDependencyMappingAllowed")
    var isDependencyMappingAllowed: Boolean = false

    @SerializedName("isLayoutRulesAllowed")
    var isLayoutRulesAllowed: Boolean = false

    @SerializedName("isValidationRulesAllowed")
    var isValidationRulesAllowed: Boolean = false

    @SerializedName("isDowngradedFromTrial")
    var isDowngradedFromTrial: Boolean = false

    @SerializedName("isLicenseGiven")
    var isLicenseGiven: Boolean = false

    @SerializedName("contactAccountMultiMappingAllowed")
    var contactAccountMultiMappingAllowed: Boolean = false

    /**
     * isMultiLayoutEnabled is a separate field from isMultiLayoutAllowed and from
     * multiLayoutCount. It is the last field written and read in the parcel.
     */
    @SerializedName("isMultiLayoutEnabled")
    var isMultiLayoutEnabled: Boolean = false

    /**
     * Writes every field in one fixed sequence, a string with writeString and a boolean as a
     * single byte. The Parcel constructor below reads them back in that same sequence. flags is
     * not used, and no version marker or field count is written, so the reader's only guide is
     * position. When adding a field, add its write and its read at the same position, most simply
     * at the end of both lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // paymentsURL is written second even though it is declared much later. The reader matches
        // this: readString for expiryDate comes first and paymentsURL second.
        parcel.writeString(expiryDate)
        parcel.writeString(paymentsURL)
        parcel.writeString(remainingDaysInTrial)
        // A boolean becomes 1 or 0, and the reader treats any nonzero byte as true. For example,
        // agentAllowed = true is written as 1 and read back as true.
        parcel.writeByte(if (agentAllowed) 1 else 0)
        parcel.writeString(agentMaxCount)
        parcel.writeString(lightAgentMaxCount)
        // Strings and bytes alternate from here on. Each string write must line up with a
        // readString in the constructor, because reading a byte where a string was written shifts
        // every later field.
        parcel.writeByte(if (cusotmerHappinessAllowed) 1 else 0)
        parcel.writeString(emailAddressMaxCount)
        parcel.writeByte(if (webFormsAllowed) 1 else 0)
        parcel.writeString(webFromMaxCount)
        parcel.writeByte(if (socialAllowed) 1 else 0)
        parcel.writeByte(if (chatAllowed) 1 else 0)
        parcel.writeByte(if (twilioAllowed) 1 else 0)
        parcel.writeByte(if (goolgleAnalyticsAllowed) 1 else 0)
        parcel.writeByte(if (rebrandAllowed) 1 else 0)
        parcel.writeString(slamaxCount)
        parcel.writeByte(if (macrosAllowed) 1 else 0)
        parcel.writeByte(if (approvalsAllowed) 1 else 0)
        parcel.writeByte(if (ticketSharingAllowed) 1 else 0)
        parcel.writeByte(if (ticketHistoryAllowed) 1 else 0)
        parcel.writeByte(if (ticketCloneAllowed) 1 else 0)
        parcel.writeByte(if (callsAllowed) 1 else 0)
        parcel.writeByte(if (eventsAllowed) 1 else 0)
        parcel.writeByte(if (tasksAllowed) 1 else 0)
        parcel.writeByte(if (deduplicationAllowed) 1 else 0)
        parcel.writeByte(if (productsAllowed) 1 else 0)
        parcel.writeByte(if (timeTrackingAllowed) 1 else 0)
        parcel.writeByte(if (billingPreferenceAllowed) 1 else 0)
        parcel.writeByte(if (manualTimeTrackingAllowed) 1 else 0)
        parcel.writeByte(if (autoTimeTrackingAllowed) 1 else 0)
        parcel.writeByte(if (activityTimeTracker) 1 else 0)
        parcel.writeByte(if (customerHappinessRatingAllowed) 1 else 0)
        parcel.writeByte(if (articlesSuggestion) 1 else 0)
        parcel.writeByte(if (teamsAllowed) 1 else 0)
        parcel.writeByte(if (addResolutionAsKBAllowed) 1 else 0)
        parcel.writeByte(if (accountInsightsAllowed) 1 else 0)
        parcel.writeByte(if (contactInsightsAllowed) 1 else 0)
        parcel.writeByte(if (tableViewAllowed) 1 else 0)
        parcel.writeByte(if (customViewAllowed) 1 else 0)
        parcel.writeByte(if (queueViewAllowed) 1 else 0)
        parcel.writeByte(if (ticketTemplateAllowed) 1 else 0)
        parcel.writeByte(if (reportsAllowed) 1 else 0)
        parcel.writeByte(if (reportsAnalyticsAllowed) 1 else 0)
        parcel.writeByte(if (reportsExportAllowed) 1 else 0)
        parcel.writeByte(if (dashboardsAllowed) 1 else 0)
        // dashboardComponentCount sits between dashboardsAllowed and createReportAllowed, not with
        // the other counts. The constructor reads it at the same point.
        parcel.writeString(dashboardComponentCount)
        parcel.writeByte(if (createReportAllowed) 1 else 0)
        parcel.writeByte(if (createReportFolderAllowed) 1 else 0)
        parcel.writeByte(if (createReportScheduleAllowed) 1 else 0)
        parcel.writeString(reportSchedulerCount)
        parcel.writeByte(if (createDashboardAllowed) 1 else 0)
        parcel.writeString(dashboardsCount)
        parcel.writeByte(if (creteDashboardFolderAllowed) 1 else 0)
        parcel.writeByte(if (teamFeedsAllowed) 1 else 0)
        parcel.writeByte(if (ticketCollisionAllowed) 1 else 0)
        parcel.writeString(attachmentMaxSize)
        parcel.writeByte(if (deptAllowed) 1 else 0)
        parcel.writeString(deptMaxCount)
        parcel.writeByte(if (workFlowAllowed) 1 else 0)
        parcel.writeString(workFlowRuleMaxCount)
        parcel.writeByte(if (timeBasedActionllowed) 1 else 0)
        parcel.writeString(timeBasedActionMaxCount)
        parcel.writeByte(if (assignRuleAllowed) 1 else 0)
        parcel.writeString(assignRuleMaxCount)
        // macrosMaxCount is written here, after assignRuleMaxCount, far from macrosAllowed, which
        // was written much earlier. The reader follows the same order.
        parcel.writeString(macrosMaxCount)
        parcel.writeByte(if (slaconfigAllowed) 1 else 0)
        parcel.writeByte(if (businessHoursConfigAllowed) 1 else 0)
        parcel.writeByte(if (contractAllowed) 1 else 0)
        parcel.writeByte(if (cutomEmailTemplatesCreationAllowed) 1 else 0)
        parcel.writeByte(if (profileAllowed) 1 else 0)
        parcel.writeString(profileMaxCount)
        parcel.writeByte(if (roleAllowed) 1 else 0)
        parcel.writeString(roleMaxCount)
        parcel.writeByte(if (fieldLevelAccessAllowed) 1 else 0)
        parcel.writeByte(if (dataSharingRulesAllowed) 1 else 0)
        parcel.writeByte(if (groupsAllowed) 1 else 0)
        parcel.writeString(groupsMaxCount)
        parcel.writeByte(if (smsaddOnAllowed) 1 else 0)
        parcel.writeByte(if (crmIntegAllowed) 1 else 0)
        parcel.writeByte(if (bugIntegAllowed) 1 else 0)
        parcel.writeByte(if (zticonfigAllowed) 1 else 0)
        parcel.writeString(ztimaxUsersCount)
        parcel.writeString(teamsPerDepartment)
        parcel.writeByte(if (tagsAllowed) 1 else 0)
        parcel.writeString(tagsCount)
        parcel.writeByte(if (followerAllowed) 1 else 0)
        parcel.writeByte(if (mergeAllowed) 1 else 0)
        parcel.writeByte(if (ticketSplitAllowed) 1 else 0)
        parcel.writeByte(if (ticketTimelineAllowed) 1 else 0)
        parcel.writeByte(if (timeEntryAllowed) 1 else 0)
        // The custom-field counts are written as one block of strings, accountsCFCount through
        // timeEntryCFCount, then multiLayoutCount. The constructor reads them in the same order.
        parcel.writeString(accountsCFCount)
        parcel.writeString(callsCFCount)
        parcel.writeString(ticketsCFCount)
        parcel.writeString(contactsCFCount)
        parcel.writeString(contractsCFCount)
        parcel.writeString(eventsCFCount)
        parcel.writeString(productsCFCount)
        parcel.writeString(tasksCFCount)
        parcel.writeString(timeEntryCFCount)
        parcel.writeString(multiLayoutCount)
        parcel.writeString(supportAddon)
        parcel.writeString(supportAddonDisplayName)
        parcel.writeByte(if (inTrial) 1 else 0)
        parcel.writeByte(if (secondaryContactsAllowed) 1 else 0)
        parcel.writeByte(if (sendAsEmailAllowed) 1 else 0)
        parcel.writeByte(if (bulkUpdateAllowed) 1 else 0)
        parcel.writeByte(if (massInviteContactsAsEndUserAllowed) 1 else 0)
        // formulaFieldCount is written after the trial and bulk flags rather than next to
        // multiLayoutCount. Its read in the constructor sits in the same position.
        parcel.writeString(formulaFieldCount)
        parcel.writeString(licenseType)
        parcel.writeString(licenseCode)
        parcel.writeByte(if (communityForums) 1 else 0)
        parcel.writeByte(if (reviewTicketReplies) 1 else 0)
        parcel.writeString(reportsCount)
        // This block of "is" flags, through isValidationRulesAllowed, is written in declaration
        // order. The constructor reads it the same way.
        parcel.writeByte(if (isGlobalReportsDashboardsAllowed) 1 else 0)
        parcel.writeByte(if (isSnippetAllowed) 1 else 0)
        parcel.writeByte(if (isSkillFeatureAllowed) 1 else 0)
        parcel.writeByte(if (isManagerDashboardAllowed) 1 else 0)
        parcel.writeByte(if (isBlueprintAllowed) 1 else 0)
        parcel.writeByte(if (isAccountSLAAssociationAllowed) 1 else 0)
        parcel.writeByte(if (isAccountsCFAllowed) 1 else 0)
        parcel.writeByte(if (isCallsCFAllowed) 1 else 0)
        parcel.writeByte(if (isTicketsCFAllowed) 1 else 0)
        parcel.writeByte(if (isContactsCFAllowed) 1 else 0)
        parcel.writeByte(if (isContractsCFAllowed) 1 else 0)
        parcel.writeByte(if (isEventsCFAllowed) 1 else 0)
        parcel.writeByte(if (isProductsCFAllowed) 1 else 0)
        parcel.writeByte(if (isTasksCFAllowed) 1 else 0)
        parcel.writeByte(if (isTimeEntryCFAllowed) 1 else 0)
        parcel.writeByte(if (isMultiLayoutAllowed) 1 else 0)
        parcel.writeByte(if (isFormulaFieldAllowed) 1 else 0)
        parcel.writeByte(if (isSearchFacetAllowed) 1 else 0)
        parcel.writeByte(if (isDependencyMappingAllowed) 1 else 0)
        parcel.writeByte(if (isLayoutRulesAllowed) 1 else 0)
        parcel.writeByte(if (isValidationRulesAllowed) 1 else 0)
        parcel.writeByte(if (isDowngradedFromTrial) 1 else 0)
        parcel.writeByte(if (isLicenseGiven) 1 else 0)
        parcel.writeByte(if (contactAccountMultiMappingAllowed) 1 else 0)
        // This is the final write. A field appended after it must also be read after
        // isMultiLayoutEnabled at the end of the constructor.
        parcel.writeByte(if (isMultiLayoutEnabled) 1 else 0)
    }

    /**
     * Returns 0 because only strings and bytes are written and no file descriptor goes into the
     * parcel. The value would have to change only if such objects were written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Calls this() first, so all property initializers run, and then replaces every field with a
     * value read from the parcel. No default survives, and a string that was null when written
     * comes back as null, not "". Reads must follow writeToParcel's order one for one. A parcel
     * written with a different field list would put values into the wrong fields, or run past the
     * end of the data.
     */
    constructor(parcel: Parcel) : this() {
        // readString returns what writeString stored. "" comes back as "" and null comes back as
        // null, so a value Gson left at "" stays distinct from null after the round trip.
        expiryDate = parcel.readString()
        paymentsURL = parcel.readString()
        remainingDaysInTrial = parcel.readString()
        // Any nonzero byte means true and only 0 means false. With a matching writer, values 1 and
        // 0 give true and false.
        agentAllowed = parcel.readByte() != 0.toByte()
        agentMaxCount = parcel.readString()
        lightAgentMaxCount = parcel.readString()
        // Each read here must be the same kind as its write. This one is a byte because
        // writeToParcel wrote cusotmerHappinessAllowed as a byte at this position.
        cusotmerHappinessAllowed = parcel.readByte() != 0.toByte()
        emailAddressMaxCount = parcel.readString()
        webFormsAllowed = parcel.readByte() != 0.toByte()
        webFromMaxCount = parcel.readString()
        socialAllowed = parcel.readByte() != 0.toByte()
        chatAllowed = parcel.readByte() != 0.toByte()
        twilioAllowed = parcel.readByte() != 0.toByte()
        goolgleAnalyticsAllowed = parcel.readByte() != 0.toByte()
        rebrandAllowed = parcel.readByte() != 0.toByte()
        slamaxCount = parcel.readString()
        macrosAllowed = parcel.readByte() != 0.toByte()
        approvalsAllowed = parcel.readByte() != 0.toByte()
        ticketSharingAllowed = parcel.readByte() != 0.toByte()
        ticketHistoryAllowed = parcel.readByte() != 0.toByte()
        ticketCloneAllowed = parcel.readByte() != 0.toByte()
        callsAllowed = parcel.readByte() != 0.toByte()
        eventsAllowed = parcel.readByte() != 0.toByte()
        tasksAllowed = parcel.readByte() != 0.toByte()
        deduplicationAllowed = parcel.readByte() != 0.toByte()
        productsAllowed = parcel.readByte() != 0.toByte()
        timeTrackingAllowed = parcel.readByte() != 0.toByte()
        billingPreferenceAllowed = parcel.readByte() != 0.toByte()
        manualTimeTrackingAllowed = parcel.readByte() != 0.toByte()
        autoTimeTrackingAllowed = parcel.readByte() != 0.toByte()
        activityTimeTracker = parcel.readByte() != 0.toByte()
        customerHappinessRatingAllowed = parcel.readByte() != 0.toByte()
        articlesSuggestion = parcel.readByte() != 0.toByte()
        teamsAllowed = parcel.readByte() != 0.toByte()
        addResolutionAsKBAllowed = parcel.readByte() != 0.toByte()
        accountInsightsAllowed = parcel.readByte() != 0.toByte()
        contactInsightsAllowed = parcel.readByte() != 0.toByte()
        tableViewAllowed = parcel.readByte() != 0.toByte()
        customViewAllowed = parcel.readByte() != 0.toByte()
        queueViewAllowed = parcel.readByte() != 0.toByte()
        ticketTemplateAllowed = parcel.readByte() != 0.toByte()
        reportsAllowed = parcel.readByte() != 0.toByte()
        reportsAnalyticsAllowed = parcel.readByte() != 0.toByte()
        reportsExportAllowed = parcel.readByte() != 0.toByte()
        dashboardsAllowed = parcel.readByte() != 0.toByte()
        // The reader takes the string dashboardComponentCount after dashboardsAllowed, as
        // writeToParcel wrote it. A readByte here would consume the start of that string instead.
        dashboardComponentCount = parcel.readString()
        createReportAllowed = parcel.readByte() != 0.toByte()
        createReportFolderAllowed = parcel.readByte() != 0.toByte()
        createReportScheduleAllowed = parcel.readByte() != 0.toByte()
        reportSchedulerCount = parcel.readString()
        createDashboardAllowed = parcel.readByte() != 0.toByte()
        dashboardsCount = parcel.readString()
        creteDashboardFolderAllowed = parcel.readByte() != 0.toByte()
        teamFeedsAllowed = parcel.readByte() != 0.toByte()
        ticketCollisionAllowed = parcel.readByte() != 0.toByte()
        attachmentMaxSize = parcel.readString()
        deptAllowed = parcel.readByte() != 0.toByte()
        deptMaxCount = parcel.readString()
        workFlowAllowed = parcel.readByte() != 0.toByte()
        workFlowRuleMaxCount = parcel.readString()
        timeBasedActionllowed = parcel.readByte() != 0.toByte()
        timeBasedActionMaxCount = parcel.readString()
        assignRuleAllowed = parcel.readByte() != 0.toByte()
        assignRuleMaxCount = parcel.readString()
        // macrosMaxCount is read right after assignRuleMaxCount, two string reads in a row,
        // matching the two writeString calls.
        macrosMaxCount = parcel.readString()
        slaconfigAllowed = parcel.readByte() != 0.toByte()
        businessHoursConfigAllowed = parcel.readByte() != 0.toByte()
        contractAllowed = parcel.readByte() != 0.toByte()
        cutomEmailTemplatesCreationAllowed = parcel.readByte() != 0.toByte()
        profileAllowed = parcel.readByte() != 0.toByte()
        profileMaxCount = parcel.readString()
        roleAllowed = parcel.readByte() != 0.toByte()
        roleMaxCount = parcel.readString()
        fieldLevelAccessAllowed = parcel.readByte() != 0.toByte()
        dataSharingRulesAllowed = parcel.readByte() != 0.toByte()
        groupsAllowed = parcel.readByte() != 0.toByte()
        groupsMaxCount = parcel.readString()
        smsaddOnAllowed = parcel.readByte() != 0.toByte()
        crmIntegAllowed = parcel.readByte() != 0.toByte()
        bugIntegAllowed = parcel.readByte() != 0.toByte()
        zticonfigAllowed = parcel.readByte() != 0.toByte()
        ztimaxUsersCount = parcel.readString()
        teamsPerDepartment = parcel.readString()
        tagsAllowed = parcel.readByte() != 0.toByte()
        tagsCount = parcel.readString()
        followerAllowed = parcel.readByte() != 0.toByte()
        mergeAllowed = parcel.readByte() != 0.toByte()
        ticketSplitAllowed = parcel.readByte() != 0.toByte()
        ticketTimelineAllowed = parcel.readByte() != 0.toByte()
        timeEntryAllowed = parcel.readByte() != 0.toByte()
        // Reads the custom-field count strings and multiLayoutCount in the exact order written.
        // Ten string reads in a row are needed here before the supportAddon pair.
        accountsCFCount = parcel.readString()
        callsCFCount = parcel.readString()
        ticketsCFCount = parcel.readString()
        contactsCFCount = parcel.readString()
        contractsCFCount = parcel.readString()
        eventsCFCount = parcel.readString()
        productsCFCount = parcel.readString()
        tasksCFCount = parcel.readString()
        timeEntryCFCount = parcel.readString()
        multiLayoutCount = parcel.readString()
        supportAddon = parcel.readString()
        supportAddonDisplayName = parcel.readString()
        inTrial = parcel.readByte() != 0.toByte()
        secondaryContactsAllowed = parcel.readByte() != 0.toByte()
        sendAsEmailAllowed = parcel.readByte() != 0.toByte()
        bulkUpdateAllowed = parcel.readByte() != 0.toByte()
        massInviteContactsAsEndUserAllowed = parcel.readByte() != 0.toByte()
        formulaFieldCount = parcel.readString()
        licenseType = parcel.readString()
        licenseCode = parcel.readString()
        communityForums = parcel.readByte() != 0.toByte()
        reviewTicketReplies = parcel.readByte() != 0.toByte()
        // reportsCount is read as a string between two flags. An explicit null written earlier
        // comes back as null here.
        reportsCount = parcel.readString()
        isGlobalReportsDashboardsAllowed = parcel.readByte() != 0.toByte()
        isSnippetAllowed = parcel.readByte() != 0.toByte()
        isSkillFeatureAllowed = parcel.readByte() != 0.toByte()
        isManagerDashboardAllowed = parcel.readByte() != 0.toByte()
        isBlueprintAllowed = parcel.readByte() != 0.toByte()
        isAccountSLAAssociationAllowed = parcel.readByte() != 0.toByte()
        isAccountsCFAllowed = parcel.readByte() != 0.toByte()
        isCallsCFAllowed = parcel.readByte() != 0.toByte()
        isTicketsCFAllowed = parcel.readByte() != 0.toByte()
        isContactsCFAllowed = parcel.readByte() != 0.toByte()
        isContractsCFAllowed = parcel.readByte() != 0.toByte()
        isEventsCFAllowed = parcel.readByte() != 0.toByte()
        isProductsCFAllowed = parcel.readByte() != 0.toByte()
        isTasksCFAllowed = parcel.readByte() != 0.toByte()
        isTimeEntryCFAllowed = parcel.readByte() != 0.toByte()
        isMultiLayoutAllowed = parcel.readByte() != 0.toByte()
        isFormulaFieldAllowed = parcel.readByte() != 0.toByte()
        isSearchFacetAllowed = parcel.readByte() != 0.toByte()
        isDependencyMappingAllowed = parcel.readByte() != 0.toByte()
        isLayoutRulesAllowed = parcel.readByte() != 0.toByte()
        isValidationRulesAllowed = parcel.readByte() != 0.toByte()
        isDowngradedFromTrial = parcel.readByte() != 0.toByte()
        isLicenseGiven = parcel.readByte() != 0.toByte()
        contactAccountMultiMappingAllowed = parcel.readByte() != 0.toByte()
        // This is the last read, matching the last write. Reading stops here, so anything written
        // after this point would be left unread by this constructor.
        isMultiLayoutEnabled = parcel.readByte() != 0.toByte()
    }

    /**
     * A companion object named CREATOR compiles to a static field called CREATOR on ZDLicenseInfo.
     * That is the field Android's Parcel framework looks up to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ZDLicenseInfo> {
        /**
         * Passes the parcel to the secondary constructor, so a new ZDLicenseInfo's fields are
         * filled in write order. The result is always the base type, even if the object that was
         * written was a subclass.
         */
        override fun createFromParcel(parcel: Parcel): ZDLicenseInfo {
            return ZDLicenseInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The Parcel framework uses
         * this array for typed arrays of this class; for example, size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<ZDLicenseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
