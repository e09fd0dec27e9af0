/*
 * Sets out the shared shape of a service. A service holds one subscriber, which is a Subscription
 * whose onComplete receives a typed ServiceResult, and ServiceResource marks the input a service
 * is built from. Every result reports a resultCode limited to the four codes defined below.
 * subscribe may throw JSONException and returns a service so calls can be chained.
 */
package com.zoho.sheet.android.reader.service

import androidx.annotation.IntDef
import androidx.compose.runtime.internal.StabilityInferred
import org.json.JSONException

@StabilityInferred(parameters = 0)
abstract class AbstractBaseService<T : AbstractBaseService.Subscription<*>> {

    var subscriber: T? = null

    @Throws(JSONException::class)
    abstract fun subscribe(subscription : T) : AbstractBaseService<*>
    fun cancel(){}

    @StabilityInferred(parameters = 0)
    abstract class ServiceResource{

    }

    @StabilityInferred(parameters = 0)
    abstract class Subscription<T : ServiceResult>(var values : List<Any>? = null){
        abstract fun onComplete(serviceResult : T)
        open fun onNext(serviceResult : T):Boolean = true
    }

    @StabilityInferred(parameters = 0)
    abstract class ServiceResult{
        /**
         * With SOURCE retention, the IntDef limit is checked only by lint and the compiler, never
         * at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(ERROR, SUCCESS, EXCEPTION, EMIT)
        annotation class AllowedServiceResult

        companion object {
            const val ERROR = -1
            const val SUCCESS = 200
            const val EXCEPTION = -2
            const val EMIT = 1
        }

        abstract val resultCode : Int
    }
}
