/*
 * Holds the migration banner settings. Every canShow check except the close-button check needs
 * enableMigration to be true as well as its own flag.
 */
package com.zoho.zohoone.migration

data class AppConfig(
    private val enableMigration: Boolean = false,
    private val showPromotionalBanner: Boolean = false,
    private val showStickyBanner: Boolean = false,
    private val showImportantUpdateBanner: ShowBlockingBanner,
    private val showUpdateBanner: ShowUpdateBanner,
    val installData: InstallData,
    val remindMeLater: Int,
) {
    fun canShowPromotionalBanner() = this.enableMigration && showPromotionalBanner

    fun canShowStickyBanner() = this.enableMigration && showStickyBanner

    fun canShowUpdateBanner() = this.enableMigration && showUpdateBanner.showBanner

    fun canShowImportantUpdateBanner() = this.enableMigration && showImportantUpdateBanner.showBanner

    fun canShowCloseInUpdateBanner() = showUpdateBanner.withClose

    /**
     * Returns the important-update banner's time only while that banner is on, and 0 otherwise.
     * For example, showBanner false gives 0 whatever time holds.
     */
    fun getNewlyInstalledTime() = if (showImportantUpdateBanner.showBanner) showImportantUpdateBanner.time else 0L
}
