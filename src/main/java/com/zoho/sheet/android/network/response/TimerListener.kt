package com.zoho.sheet.android.network.response

/** Called by [TimerImpl] when its time-out or interval falls due. */
interface TimerListener {
    fun listen()
}
