/*
 * Builds feedback view models by reflection, giving each an IZAFeedbackAction: the
 * screenshot-testing fake when that class loads, otherwise the action passed to the factory.
 */
package com.zoho.apptics.feedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class FeedbackViewModelFactory(private val appticsFeedbackAction: IZAFeedbackAction): ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Prefers the screenshot-testing fake when it is present on the classpath.
        val injectedFeedbackAction = try{
            // Reads the class's static INSTANCE field, so get takes a null receiver.
            val workshopHomeActionCompanionField = Class.forName("com.zoho.apptics.screenshotTesting.AppticsFeedbackActionFake").getDeclaredField("INSTANCE")
            workshopHomeActionCompanionField.get(null) as IZAFeedbackAction
        }catch (e: Exception){
            appticsFeedbackAction
        }

        // The requested class needs a public constructor taking exactly one IZAFeedbackAction, or
        // getConstructor throws.
        return modelClass.getConstructor(IZAFeedbackAction::class.java).newInstance(injectedFeedbackAction)
    }
}
