/*
 * Describes one license as a Room table row, keyed by licenseId and tied to a profileId. Most
 * values are stored twice, as a raw number and as a ready-made display string. Room can store
 * selfLinks and capabilities only through type converters, because they are not column types it
 * supports natively.
 */
package com.zoho.work.drive.kit.core.data.db.dto

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.github.jasminb.jsonapi.Links
import com.zoho.teamdrive.sdk.model.LicenseCapability

/**
 * With no tableName given, Room names the table after the class. Non-null Kotlin types become NOT
 * NULL columns, so servicePlan and integPlanType are the only columns that accept null. Inserting
 * a row with an existing licenseId collides on the primary key.
 */
@Entity
data class LicenseDto(
    @PrimaryKey @ColumnInfo var licenseId: String,
    @ColumnInfo var profileId: String,
    @ColumnInfo var status: Int,
    @ColumnInfo var displayStatus: String,
    @ColumnInfo var planType: Int,
    @ColumnInfo var displayPlanType: String,
    @ColumnInfo var payPeriod: Int,
    @ColumnInfo var displayPayPeriod: String,
    @ColumnInfo var noOfPurchasedUsers: Int,
    @ColumnInfo var serviceType: Int,
    @ColumnInfo var displayServiceType: String,
    @ColumnInfo var purchasedFor: Long,
    @ColumnInfo var purchasedBy: Long,
    @ColumnInfo var policyInfoId: Long,
    @ColumnInfo var startDate: Long,
    @ColumnInfo var displayStartDate: String,
    @ColumnInfo var billingDate: Long,
    @ColumnInfo var displayBillingDate: String,
    @ColumnInfo var allowedSpace: Long,
    @ColumnInfo var allowedSpaceBytes: Long,
    @ColumnInfo var displayAllowedSpace: String,
    @ColumnInfo var bundleId: Long,
    @ColumnInfo var resourceId: String,
    @ColumnInfo var remainingDaysForLicenseExpiry: Int,
    @ColumnInfo var licenseMode: Int,
    @ColumnInfo var i18nLabelPlanName: String,
    @ColumnInfo var additionalStorage: Int,
    @ColumnInfo var remainingLicenseUsers: Int,
    @ColumnInfo var selfLinks: Links,
    @ColumnInfo var capabilities: LicenseCapability,
@ColumnInfo var servicePlan: String?,
@ColumnInfo var integPlanType: String?,
@ColumnInfo var allowedExternalLinkCreation: Int,
@ColumnInfo var noOfPurchasedGuestUsers: Int,
@ColumnInfo var remainingGuestUsers: Int,
@ColumnInfo var display_total_purchased_addon_storage: String,
)
