/*
 * Names seven formatting kinds: four font styles, color, bullets and numbering.
 */
package com.zoho.desk.richtexteditor

enum class ZDRtElements {
    BOLD, ITALIC, UNDERLINE, STRIKE, COLOR, BULLET, NUMBERING
}
