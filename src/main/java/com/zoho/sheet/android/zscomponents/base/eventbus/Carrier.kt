/*
 * Runs a reflection-based event bus. register stores each instance under its class name and maps
 * the parameter type name of each @Receiver method to a pair of class name and method name.
 * postEvent looks up the event's exact runtime class name and calls the matching method on every
 * registered instance of each mapped class. Because matching uses exact names, a handler that
 * takes a supertype gets no events of its subclasses.
 */
package com.zoho.sheet.android.zscomponents.base.eventbus

class Carrier {
    // subscriber class name -> registered instances
    private var subscribers: HashMap<String, MutableList<Any>> = HashMap()
    // event class name -> (subscriber class name, receiver method name)
    private var handlers: HashMap<String, ArrayList<Pair<String, String>>> = HashMap()

    fun postEvent(event: Any) {
        // Iterating over copies means a handler that registers or unregisters during dispatch does
        // not change the collections being looped over.
        handlers.get(event.javaClass.name)?.toList()?.forEach {
            val methodName = it.second
            it.toString()
            subscribers.get(it.first)?.toList()?.forEach {
                val method = it?.javaClass?.getMethod(methodName, event.javaClass)
                method?.invoke(it, event)
            }
        }

    }

    fun register(obj: Any) {
        if (subscribers.containsKey(obj.javaClass.name)) {
            subscribers[obj.javaClass.name]?.add(obj)
        } else {
            subscribers[obj.javaClass.name] = mutableListOf(obj)
        }
        // declaredMethods skips inherited methods, so annotated methods in superclasses are never
        // registered.
        val methods = obj.javaClass.declaredMethods

        methods.forEach {
            if (it.isAnnotationPresent(Receiver::class.java)) {
                val value = Pair(obj.javaClass.name, it.name)
                if (it.parameterTypes.size == 1) {

                    val parameter: String = it.parameterTypes[0].name

                    if (handlers.containsKey(parameter)) {
                        // This duplicate check stops a second instance of the same class from
                        // adding the pair again. Without it, every instance would be called twice
                        // for each event.
                        if (handlers[parameter]?.any {
                                it == value
                            } == false) {
                            handlers[parameter]?.add(value)
                        }
                    } else {
                        val exist: ArrayList<Pair<String, String>> = arrayListOf()
                        exist.add(value);
                        handlers[parameter] = exist
                    }
                } else {
                    throw RuntimeException("method needs to have only one parameter")
                }
            }
        }
    }

    fun unregister(obj: Any) {
        val className = obj.javaClass.name
        subscribers[className]?.remove(obj)
        // Handler pairs belong to a class, not an instance, so they are removed only after the
        // last instance of that class unregisters.
        if (subscribers[className].isNullOrEmpty()) handlers.forEach {
            val iterator = it.value.iterator()
            while (iterator.hasNext()) {
                val pair = iterator.next()
                if (pair.first == className) {
                    iterator.remove()
                }
            }
        }
    }


}
