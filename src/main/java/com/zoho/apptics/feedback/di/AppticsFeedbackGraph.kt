/*
 * Holds one lazily built instance each of the shake detector, a shake feedback manager using it,
 * and a lifecycle object wrapping that manager; first access builds any missing dependencies.
 */
package com.zoho.apptics.feedback.di

import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.FeedbackAppLifeCycle
import com.zoho.apptics.feedback.IZAShakeDetector
import com.zoho.apptics.feedback.IZAShakeFeedbackManager

internal object AppticsFeedbackGraph {

    val shakeDetector: IZAShakeDetector by lazy {
        IZAShakeDetector()
    }

    val shakeFeedbackManager: IZAShakeFeedbackManager by lazy {
        // AppticsFeedback.context is read once, on first access, and that value is kept
        // afterwards.
        IZAShakeFeedbackManager(AppticsFeedback.context, shakeDetector)
    }

    val feedbackLifeCycle: FeedbackAppLifeCycle by lazy {
        FeedbackAppLifeCycle(shakeFeedbackManager)
    }
}
