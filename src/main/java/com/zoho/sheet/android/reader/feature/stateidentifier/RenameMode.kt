package com.zoho.sheet.android.reader.feature.stateidentifier

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

/**
 *This class is to identify whether sheet name is in rename state or not
 * */
@ViewModelScope
class RenameMode @Inject constructor() :
    AbstractStateIdentifier()
