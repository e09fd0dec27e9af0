/*
 * Allows a font download only when containsFont reports the input's actualFontName as absent and
 * that name is a key returned by customFontsMapKeys.
 */
package com.zoho.sheet.android.reader.feature.fontpicker.usecase

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class AllowFontDownloadUseCase @Inject constructor() {
    abstract class AllowFontDownloadInput {
        abstract var actualFontName: String
        abstract fun containsFont(fontName: String) : Boolean
        abstract fun customFontsMapKeys() : Set<String>
    }

    fun allowDownload(input: AllowFontDownloadInput) : Boolean {
        return !input.containsFont(input.actualFontName) &&
                input.customFontsMapKeys().contains(input.actualFontName)
    }
}
