/*
 * Creates view models that take a SettingAction, preferring one read by reflection from a static
 * INSTANCE field over the one passed in.
 */
package com.zoho.apptics.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SettingViewModelFactory(private val settingAction: SettingAction) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dynamicFakeSettingActionClass = "com.zoho.apptics.core.SettingActionFake"

        // Any failure, such as the class being absent or the field not holding a SettingAction,
        // falls back to the constructor's settingAction.
        val settingActionFromTryCatch =
            try {
                Class.forName(dynamicFakeSettingActionClass).getDeclaredField("INSTANCE")
                    .get(null) as SettingAction
            } catch (e: Exception) {
                settingAction
            }

        // getConstructor needs a public constructor with a single SettingAction parameter; a model
        // class without one throws NoSuchMethodException.
        return modelClass.getConstructor(SettingAction::class.java)
            .newInstance(settingActionFromTryCatch)
    }
}
