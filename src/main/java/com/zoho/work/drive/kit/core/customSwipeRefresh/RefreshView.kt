package com.zoho.work.drive.kit.core.customSwipeRefresh

/**
 * Represents a view that can perform a 'refresh' operation
 */
interface RefreshView {
    /**
     * triggered when refresh work is completed,
     * view should drop the visible properties
     */
    fun stopRefreshing()
}
