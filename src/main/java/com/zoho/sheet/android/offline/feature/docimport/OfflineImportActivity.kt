/*
 * Hosts the offline spreadsheet import screen. onCreate inflates the layout and gets the view
 * model through OfflineImportVMContainerFactory, so the view model is kept in this activity's
 * ViewModelStore. It then hands the work to OfflineImportView. The activity also acts as an event
 * owner: it keeps a list of observers and forwards permission and activity results to each of them
 * in the order they were added.
 */
package com.zoho.sheet.android.offline.feature.docimport

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import com.zoho.sheet.android.base.ActivityEventObserver
import com.zoho.sheet.android.base.ActivityEventOwner
import com.zoho.sheet.android.common.ZSReaderRestrictionListenerActivity
import com.zoho.sheet.android.offline.R

@StabilityInferred(parameters = 0)
class OfflineImportActivity : ZSReaderRestrictionListenerActivity(), ActivityEventOwner {
    lateinit var importView: OfflineImportView
    /**
     * Duplicates are not filtered, so an observer added twice is notified twice and must be
     * removed twice.
     */
    private val observers = ArrayList<ActivityEventObserver>()

    override fun addObserver(observer: ActivityEventObserver) {
        observers.add(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zs_activity_import_spreadsheet)
        val viewModel = ViewModelProvider(viewModelStore, OfflineImportVMContainerFactory(application))
                .get(OfflineImportViewModelContainer::class.java).viewModel
        // The activity is passed twice: once as the host activity and once as the LifecycleOwner.
        importView = OfflineImportView(this, this, viewModel)
        importView.initView(savedInstanceState)
    }

    /**
     * super is not called, so observers are the only handlers of permission results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        for (observer in observers) {
            observer.onRequestPermissionResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (observer in observers) {
            observer.onActivityResult(requestCode, resultCode, data)
        }
        // Observers run before the superclass handler.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun removeObserver(observer: ActivityEventObserver) {
        observers.remove(observer)
    }
}
