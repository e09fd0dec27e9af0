/*
 * Companion functions return the chart load URL from ReaderNetworkUtil, passing chartId through,
 * which defaults to null.
 */
package com.zoho.sheet.android.utils

import android.content.Context

interface ChartUtil {

    companion object{
        fun getChartFilePath(appContext: Context, chartId : String? = null) : String{
            return ReaderNetworkUtil.getLoadChartUrl(appContext, chartId)
        }

        fun readChartFileFromAsset(context: Context){
        }
    }

}
