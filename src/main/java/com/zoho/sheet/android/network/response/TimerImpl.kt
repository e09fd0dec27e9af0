/*
 * Schedules listener callbacks on an Android Handler. setTimeOut fires a listener once after a
 * delay, while setInterval calls it at once and then repeats every interval. Both runnables check
 * the stop flag first and remove themselves when it is set, and stopTimer removes everything still
 * pending. timer holds a start time that reset can push forward, which suppresses a pending
 * timeout.
 */
package com.zoho.sheet.android.network.response

import android.os.Handler
import com.zoho.sheet.android.utils.ZSLogger

class TimerImpl {
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    var timer: Long= 0
    private var isStop: Boolean = false
    var isUnorderedWaitingTimerEnabled: Boolean = false
        private set

    fun isStop(): Boolean {
        return isStop
    }

    fun reset() {
        this.timer = System.currentTimeMillis()
        isUnorderedWaitingTimerEnabled = false
    }

    fun clear() {
        this.timer = 0
    }

    fun setStop(stop: Boolean) {
        isStop = stop
    }

    fun setTimeOut(maxTime: Long, timerListener: TimerListener) {
        timer = System.currentTimeMillis()
        isUnorderedWaitingTimerEnabled = true
        runnable = object : Runnable {
            override fun run() {
                ZSLogger.LOGD(TimerImpl::class.java.simpleName, "setTimeOut $isStop  ")
                if (isStop() && handler != null) {
                    handler!!.removeCallbacks(this)
                } else {
                    // The listener fires only if maxTime has passed since timer. For example, with
                    // maxTime 3000, a reset 1000 ms after start leaves only 2000 ms elapsed when
                    // the runnable runs, so nothing fires and nothing is re-posted.
                    if (System.currentTimeMillis() - timer >= maxTime) {
                        timerListener.listen()
                    }
                }
            }
        }
        if (handler == null) {
            // A Handler built with no arguments binds to the calling thread's Looper, so the first
            // scheduling call must come from a thread that has one.
            handler = Handler()
        }
        handler!!.postDelayed(runnable!!, maxTime)

    }

    fun setInterval(maxTime: Long, timerListener: TimerListener) {
        runnable = object : Runnable {
            override fun run() {
                ZSLogger.LOGD(TimerImpl::class.java.simpleName, "setInterval ${isStop()}  ")
                if (isStop() && handler != null) {
                    handler!!.removeCallbacks(this)
                } else {

                    timerListener.listen()
                    if (handler == null) {
                        handler = Handler()
                    }
                    // Removing before re-posting keeps a single pending copy of this runnable.
                    handler!!.removeCallbacks(this)
                    handler!!.postDelayed(this, maxTime)
                }
            }
        }
        // The first listener call happens synchronously on the caller's thread, before any delay.
        runnable?.run()

    }


    fun setIsStop(isStop: Boolean) {
        ZSLogger.LOGD(TimerImpl::class.java.simpleName, "setIsStop $isStop")
        this.isStop = isStop
    }


    fun stopTimer() {
        if (handler != null) {
            ZSLogger.LOGD(TimerImpl::class.java.simpleName, "removeCallbacks $runnable")
            if (runnable != null) {
                handler!!.removeCallbacks(runnable!!)
            }
            // A null token removes every callback and message on this handler, including runnables
            // from earlier calls that runnable no longer references.
            handler!!.removeCallbacksAndMessages(null)
        }
    }


}
