package com.adventnet.zoho.websheet.model;

/**
 * Time spent recalculating on the current thread. A caller that wants the total sets it to 0
 * before the work; ReEvaluate adds each run's milliseconds while it holds a value.
 */
public class EvaluationTimer {

    public static final ThreadLocal<Long> elapsedTime = new ThreadLocal<>();
}
