/*
 * Folds one cell's value at a time into running status-bar results, with callers passing back the
 * previous result on each call. Sums and counts simply accumulate. Min and max treat null, or 0
 * for dates, as "nothing yet". The averages divide by 1 instead of 0 when the count is zero.
 */
package com.zoho.sheet.android.reader.feature.statusbar.usecase

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject

@ViewModelScope
class ArithmeticFunctionsUseCase @Inject constructor() {
    private val ONE_DAY_IN_MILLIS = 86400000L
    fun average(sum : Double,count : Int) : Double{
        // With a zero count the average equals the sum, so a sum of 0.0 and a count of 0 gives
        // 0.0.
        val newCount = if(count == 0) 1 else count
        val average = sum / newCount
        ZSLogger.LOGD("StatusBar", "average :$sum-$count-$newCount = $average " )
        return average
    }

    fun averageDate(dateSum: Long, count: Int): Long {
        val newCount = if(count == 0) 1 else count
        // Integer division truncates, so a dateSum of 10 and a count of 3 gives 3.
        val average = dateSum / newCount
        ZSLogger.LOGD("StatusBar", "average :$dateSum-$count-$newCount = $average " )
        return  average
    }

    fun dateAverage(milliSecs: Long, sum: Long) :Long{
        // Averages only this pair rather than keeping a running mean: 100 and 200 give 150. A sum
        // of 0 is returned unchanged.
        return if(sum != 0L) (sum + milliSecs) / 2 else sum
    }

    fun dateSum(prevSum : Long, milliSecs : Long, isTime : Boolean) : Long{
        var sum = prevSum + milliSecs

        if (!isTime) {
            // Every call that is not for a time value adds the 25569-day shift once more.
            sum += (ONE_DAY_IN_MILLIS * 25569)
        }
        ZSLogger.LOGD("StatusBar", "datesum :$prevSum-$milliSecs = $sum " )
        return sum
    }

    fun findMaximum(tempmax : Double , prevMax : Double?) : Double{
        ZSLogger.LOGD("StatusBar", "findMaximum :$tempmax-$prevMax  " )
        // A null prevMax means no maximum yet, and a tie keeps prevMax.
        return if(prevMax != null && !(tempmax > prevMax)) prevMax else tempmax
    }

    fun findMinimum(tempmin : Double , preMin : Double?) : Double{
        ZSLogger.LOGD("StatusBar", "findMinimum :$tempmin-$preMin  " )
       return if(preMin != null && !(tempmin < preMin)) preMin else tempmin
    }

    fun sum(preValue: Double, value: Double): Double{
        val sum = preValue + value
        ZSLogger.LOGD("StatusBar", "sum :$preValue-$value = $sum " )
        return sum
    }

    fun findMaximumDate(tempmax : Long , prevMax : Long) : Long{
        // Because 0 means unset, a real earlier value of exactly 0 ms is replaced by whatever
        // value comes next.
        return if (prevMax == 0L || tempmax > prevMax)
            tempmax
        else
            prevMax
    }

    fun findMinimumDate(tempmin : Long , prevMax : Long) : Long{
        return if (prevMax == 0L || tempmin < prevMax)
            tempmin
        else
            prevMax
    }

    fun incrementCount(input : Int) : Int{
        return input + 1
    }
}
