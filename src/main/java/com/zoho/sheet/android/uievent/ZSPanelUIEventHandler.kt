/*
 * Relays panel UI events through a flow tied to a view model's scope. initAndroidViewModel must
 * run first, because emit and collectEvent launch in that scope and silently do nothing before it,
 * or after onCleared clears the reference.
 */
package com.zoho.sheet.android.uievent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.sheet.android.base.ZSAndroidViewModel
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Handler to manage panel UIEvent.
 *
 * It is scoped to the view model lifecycle.
 */
@ViewModelScope
class ZSPanelUIEventHandler @Inject constructor() : ZSAndroidViewModel.CallBack {

    private var viewModel: AndroidViewModel? = null

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped.
     */
    private val _eventFlow = MutableSharedFlow<ZSUIEvent>()
    val eventFlow: SharedFlow<ZSUIEvent> = _eventFlow

    fun collectEvent(action: suspend (ZSUIEvent) -> Unit) {
        viewModel?.viewModelScope?.launch {
            eventFlow.collect { event -> action(event) }
        }
    }

    fun emit(event: ZSUIEvent) {
        viewModel?.viewModelScope?.launch {
            _eventFlow.emit(event)
        }
    }

    @Suppress("unused")
    @Inject
    fun initAndroidViewModel(androidViewModel : AndroidViewModel) {
        // The cast requires a ZSAndroidViewModel, and registering as its observer lets onCleared
        // release the reference.
        viewModel = androidViewModel
        (androidViewModel as ZSAndroidViewModel).addObserver(this)
    }

    override fun onCleared() {
        viewModel = null
    }

}
