/*
 * Builds annotation view models by reflection, handing each the action it was given unless a fake
 * action object can be loaded by class name.
 */
package com.zoho.apptics.feedback.annotation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class IZAImageAnnotationViewModelFactory(private val izaImageAnnotationAction: IZAImageAnnotationAction) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Prefers the screenshot-testing fake action when it is on the classpath.
        var initializedAction: IZAImageAnnotationAction = try {
            val classIZAImageAnnotationActionFake =
                Class.forName("com.zoho.apptics.screenshotTesting.ImageAnnotationActionFake")
            // Reads the Kotlin object's static INSTANCE field; a missing class or field, or a
            // failed cast, falls back to the injected action below.
            classIZAImageAnnotationActionFake.getDeclaredField("INSTANCE").get(null) as IZAImageAnnotationAction
        } catch (e: Exception) {
            izaImageAnnotationAction
        }
        // The model class needs a public constructor taking only an IZAImageAnnotationAction, or
        // this call throws.
        return modelClass.getConstructor(IZAImageAnnotationAction::class.java).newInstance(initializedAction)
    }
}
