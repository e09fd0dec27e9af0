/*
 * Wraps a lambda that creates a ViewModel into a ViewModelProvider.Factory, either plain or bound
 * to a SavedStateRegistryOwner with default arguments, where an empty Bundle is used if none are
 * given.
 */
package com.zoho.work.drive.kit.core.utils

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

fun <VM : ViewModel> viewModelProviderFactoryOf(create: () -> VM): ViewModelProvider.Factory = SimpleFactory(create)

fun <VM : ViewModel> abstractViewModelProviderFactoryOf(owner: SavedStateRegistryOwner, defaultArgs: Bundle = Bundle.EMPTY, create: () -> VM): ViewModelProvider.Factory = SimpleAbstractFactory(create, owner, defaultArgs)
