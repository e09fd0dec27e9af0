package com.zoho.sheet.android.reader.feature.docload

import android.app.ActivityManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.integration.SheetHandlerConstants
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.reader.feature.collaboration.CollaborationHandler
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel.ReaderLoadViewEvent
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.reader.feature.loadsheet.SheetLoadView
import com.zoho.sheet.android.reader.model.OnParsingCompleteListener
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

@ActivityScope
open class ReaderLoadView @Inject constructor(
    val lifecycleOwner: LifecycleOwner, override val viewModel: ReaderLoadViewModel
) : ZSBaseView<ReaderLoadViewModel>(lifecycleOwner, viewModel) {

    @Inject
    lateinit var sheetLoadView: SheetLoadView

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var collabViewModel: CollaborationHandler

    @Inject
    @Named
    lateinit var rid: StringBuffer

    @Inject
    lateinit var readerDocumentStateHandler: ReaderDocumentStateHandler

    @Inject
    lateinit var parsingCompleteListener: OnParsingCompleteListener

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var installZSBannerViewModel : InstallZSViewModel

    /**
     * Runs after field injection, so the lateinit fields above are already set when the collector
     * starts.
     */
    @Inject
    fun initStateObservers() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the owner is destroyed and restarts if it reaches
            // CREATED again. Events other than these two are ignored.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadViewEventFlow.collect {
                    if (it == ReaderLoadViewEvent.WorkbookLoadCompleteEvent) {
                        onWorkbookLoaded(viewModel.workbook)
                    } else if (it == ReaderLoadViewEvent.UpdateGridEvent) {
                        gridViewManager.updateGridView(false, false)
                    }
                }
            }
        }
    }

    @Inject
    fun initView() {
        // Null when the intent carries no ORIGIN_URL extra.
        viewModel.referrer = activity.intent.getStringExtra("ORIGIN_URL")
        // The app name labels the task until onWorkbookLoaded replaces it with the workbook name.
        activity.setTaskDescription(ActivityManager.TaskDescription(activity.getString(R.string.app_name)))
    }

    open fun onWorkbookLoaded(workbook: Workbook) {
        ZSLogger.LOGD("DocLoadView: EditorImpl", "onGlobalLayout ")
        activity.setTaskDescription(ActivityManager.TaskDescription(workbook.getWorkbookName()))
        // Views are refreshed only after a rotation, and before the sheet data loads.
        if (viewModel.orientationChanged) {
            readerDocumentStateHandler.updateViews() // update views
        }
        sheetLoadView.loadSheetData()
        collabViewModel.joinCollaboration()

        // A null launch intent means the sheet app is not installed or has no launcher entry, so
        // the install banner is offered.
        if (context.packageManager.getLaunchIntentForPackage(SheetHandlerConstants.ZOHO_SHEET_PACKAGE_NAME) == null) {
            installZSBannerViewModel.showBannerWithDelay()
        }
    }
}
