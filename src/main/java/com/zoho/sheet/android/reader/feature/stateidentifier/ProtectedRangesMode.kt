package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify cell is unprotected for editing or not
 * */
@ViewModelScope
class ProtectedRangesMode @Inject constructor() :
    AbstractStateIdentifier()
