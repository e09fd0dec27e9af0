/*
 * Holds up to five response items in a concurrent first-in-first-out queue and drains them on one
 * background coroutine. enqueue adds an item, and when that item is the only one queued, it starts
 * the drain loop. The loop handles the head item by running its onDequeued and then removing it,
 * and repeats until the queue is empty. clearQueue drops pending items and cancels the scope, and
 * the next loop start builds a fresh scope.
 */
package com.zoho.sheet.android.network.response

import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@PanelScope
class ResponseQueueManager @Inject constructor() {

    // One loop runs at a time: a loop started while another is finishing runs after it, so no
    // item is taken twice.
    private val singleBGThread = Dispatchers.IO.limitedParallelism(1)

    /**
     * This scope is replaced in dequeueInSingleBGThread after clearQueue has cancelled it, so
     * later enqueues can still launch a loop.
     */
    private var coroutineScope = CoroutineScope(SupervisorJob() + singleBGThread)

    private val MAX_CAPACITY = 5

    private var paramsMap = HashMap<String, String>()

    private val responseQueue: Queue<ResponseQueueItem> = ConcurrentLinkedQueue()

    private fun dequeue() {
        // The head is only peeked here and polled after onDequeued. The item stays counted while
        // it is handled, so the queue size stays at least 1 and enqueue does not launch a second
        // loop meanwhile.
        val item = responseQueue.peek()
        ZSLogger.LOGD("ResponseQueue", "dequeue called before  poll.. size:${responseQueue.size}" + "  [thread]: " + Thread.currentThread().id + " [item]: ${item?.response}")
        item?.onDequeued()
        responseQueue.poll()
        ZSLogger.LOGD("ResponseQueue", "dequeue called after  poll.. size:${responseQueue.size}" + "  [thread]: " + Thread.currentThread().id)
    }

    private fun dequeueInSingleBGThread() {
        if (!coroutineScope.isActive) coroutineScope = CoroutineScope(SupervisorJob() + singleBGThread)
        coroutineScope.launch {
            while (true) {
                ZSLogger.LOGD("ResponseQueue", "dequeue call .. size:${responseQueue.size}" + "  [thread]: " + Thread.currentThread().id)
                // The loop ends when the queue is empty. A size above MAX_CAPACITY also ends it,
                // though enqueue refuses items once five are queued.
                if (responseQueue.size !in 1..MAX_CAPACITY) {
                    break
                }
                ZSLogger.LOGD(
                    "ResponseQueue",
                    "dequeue called inside synchronous block .. size:${responseQueue.size}" + "  [thread]: " + Thread.currentThread().id
                )
                dequeue()
            }

            if (responseQueue.size <= 0 && responseQueue.size > MAX_CAPACITY) {
                paramsMap["size"] = responseQueue.size.toString()
                JanalyticsEventUtil.addEvent("RESPONSE_QUEUE_LIMIT_EXCEEDED", "zsandroid_RESPONSE_QUEUE", paramsMap)
            }
        }

    }

    fun clearQueue() {
        if (responseQueue.size > 0) {
            responseQueue.clear()
            try {
                // Cancelling stops a running drain loop. Any exception from cancel is swallowed.
                coroutineScope.cancel()
            } catch (e: Exception) {
            }
        }
    }

    @Synchronized
    fun enqueue(item: ResponseQueueItem): Boolean {
        // With five items already queued, the item is rejected and false is returned without
        // adding it.
        if (queueSize() >= MAX_CAPACITY) {
            return false
        }


        try {
            ZSLogger.LOGD(
                "ResponseQueue",
                "[${item.id}]enqueue call .. size:${responseQueue.size}" + "  [thread]: " + Thread.currentThread().id + " [item]: ${item.response}"
            )
            responseQueue.offer(item)
        } catch (e: Exception) {
            ZSLogger.LOGD("ResponseQueue", "[${item.id}]ADD ERROR >>")
        }


        // Only the step from empty to one item starts a loop. For example, enqueueing into an
        // empty queue gives size 1 and launches the loop, and a second enqueue gives size 2, which
        // the running loop picks up.
        if (queueSize() == 1) {
            dequeueInSingleBGThread()
        }
        return true
    }

    fun queueSize(): Int = responseQueue.size


}
