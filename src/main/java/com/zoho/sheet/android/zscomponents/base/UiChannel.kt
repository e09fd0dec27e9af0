package com.zoho.sheet.android.zscomponents.base

import com.zoho.sheet.android.zscomponents.base.eventbus.Carrier

/*
    UI Channel is an event bus
    UI Channel subscribers can subscribe to events and UI Channel will post the events to the subscribed buses.

 */
object UiChannel {

    private val eventBus: Carrier = Carrier()
    val carrierMap: HashMap<Int, Carrier> = HashMap()

    fun postEvent(event: Any) {
        eventBus.postEvent(event)
    }

    fun register(obj: Any) {
        eventBus.register(obj)
    }

    fun unregister(obj: Any) {
        eventBus.unregister(obj)
    }

    /**
     * If nothing was ever registered for taskId, the event is dropped silently.
     */
    fun postEvent(event: Any, taskId: Int) {
        val bus: Carrier? = carrierMap[taskId]
        bus?.postEvent(event)
    }

    /**
     * The first registration for a taskId creates that task's Carrier, which stays in carrierMap
     * afterwards.
     */
    fun register(obj: Any, taskId: Int) {
        if (carrierMap[taskId] == null) {
            val car = Carrier()
            car.register(obj)
            carrierMap[taskId] = car
        } else {
            carrierMap[taskId]!!.register(obj)
        }

    }

    fun unregister(obj: Any, taskId: Int) {
        val bus: Carrier? = carrierMap[taskId]
        bus?.unregister(obj)


    }


}
