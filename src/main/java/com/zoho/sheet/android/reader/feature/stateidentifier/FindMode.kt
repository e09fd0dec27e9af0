package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 * This class identifies whether view is in find state
 * */
@ViewModelScope
class FindMode @Inject constructor() :
    AbstractStateIdentifier()
