package ui2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Keeps the managed-device list's pull-to-refresh layout (MDMFragment), so the response handler
 * can stop its spinner.
 */
object AccountManager2 {
    private var refreshLayout: SwipeRefreshLayout? = null

    @JvmStatic
    fun setRefreshLayout(layout: SwipeRefreshLayout?) {
        refreshLayout = layout
    }

    @JvmStatic
    fun getRefreshLayout(): SwipeRefreshLayout? = refreshLayout
}
