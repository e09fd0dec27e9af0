package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class is to identify state of listing functions under function bar
 * */
@ViewModelScope
class FunctionListingMode @Inject constructor() :
    AbstractStateIdentifier()
