package com.zoho.searchsdk.zia.compose.components.results

import com.zoho.searchsdk.util.ZOSUtil

import java.security.SecureRandom

/**
 * Picks palette colors using a [SecureRandom] index.
 */
internal object SecureRandomColor {
    /**
     * Shared by every caller; nextInt(100) yields indices 0 through 99.
     */
    private val random = SecureRandom()

    /** Returns the SDK palette color for a random index below 100. */
    fun next(): Int = ZOSUtil.getRandomColor(random.nextInt(100))
}
