package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class identifies state of format painter
 * */
@ViewModelScope
class FormatPainterMode @Inject constructor() :
    AbstractStateIdentifier()
