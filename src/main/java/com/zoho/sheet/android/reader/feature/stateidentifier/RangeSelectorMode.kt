package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify user is selecting cells or not
 * */
@ViewModelScope
class RangeSelectorMode @Inject constructor() :
    AbstractStateIdentifier()
