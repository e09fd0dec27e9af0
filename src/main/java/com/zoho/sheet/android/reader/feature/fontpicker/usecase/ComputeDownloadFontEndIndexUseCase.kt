/*
 * Computes the end index of the next batch of font families to load, moving forward twenty entries
 * at a time and never going past the list size.
 */
package com.zoho.sheet.android.reader.feature.fontpicker.usecase

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class ComputeDownloadFontEndIndexUseCase @Inject constructor() {
    abstract class ComputeDownloadFontEndIndexInput {
        abstract val currentEndIndex: Int
        abstract val fontFamilyListSize: Int

    }

    fun getFontDownloadEndIndex(input: ComputeDownloadFontEndIndexInput): Int {
        val currentEndIndex = if (input.currentEndIndex < 0) 0 else input.currentEndIndex
        val defaultLoadingCount = 20
        // With a list of 45, a current end of 20 gives 40, and 40 gives 45 because 60 is capped. A
        // list shorter than 20 always returns its full size, and a negative current end counts as
        // 0.
        return when {
            (input.fontFamilyListSize >= defaultLoadingCount) -> {
                val interimIndex = currentEndIndex + defaultLoadingCount
                when {
                    (interimIndex <= input.fontFamilyListSize) -> interimIndex
                    else -> input.fontFamilyListSize
                }
            }

            else -> {
                input.fontFamilyListSize
            }
        }
    }
}
