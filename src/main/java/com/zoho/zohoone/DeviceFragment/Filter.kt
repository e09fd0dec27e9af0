package com.zoho.zohoone.DeviceFragment

/**
 * This enum class enlist the filter option available in device list screen
 */
enum class Filter {
    /**
     * Device list filters. Each constant's name() is exactly this lower-case spelling.
     */
    active,
    staged,
    enrollment_pending
}
