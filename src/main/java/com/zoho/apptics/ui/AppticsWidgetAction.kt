/*
 * Picks the SettingAction from the INSTANCE field of a class looked up by name, or uses
 * SettingActionImpl when the lookup, field access or cast throws.
 */
package com.zoho.apptics.ui

internal class AppticsWidgetAction {
    fun getInstance():SettingAction{
        return try {
            val clazz = Class.forName("com.zoho.apptics.core.SettingActionFake")
            val declaredField = clazz.getDeclaredField("INSTANCE")
            declaredField.get(null) as SettingAction
        }catch (e:Exception){
            SettingActionImpl()
        }
    }
}
