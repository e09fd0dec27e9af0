package com.zoho.zohoone.apps.customapp

/**
 * Told the colour the picker stopped on and its picker position.
 */
interface ColorPickerListener {
    fun onColorChanged(colorCode: Int, position: Int)
}
