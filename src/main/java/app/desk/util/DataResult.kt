/*
 * Pairs a nullable result value with a nullable exception.
 */
package app.desk.util

import com.zoho.desk.provider.exceptions.ZDBaseException

data class DataResult(val data: Any?, val exception: ZDBaseException?) {
    override fun toString() = "Result(data=$data, exception=$exception)"
}
