package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify state of view on fullscreen mode or not
 * */
@ViewModelScope
class FullscreenMode @Inject constructor() :
    AbstractStateIdentifier()
