package com.zoho.sheet.android.offline.feature.docLoad

import android.app.ActivityManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.zoho.sheet.android.base.ZSBaseView
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.ActivityScope
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.integration.SheetHandlerConstants
import com.zoho.sheet.android.integration.installzs.InstallZSViewModel
import com.zoho.sheet.android.offline.feature.sheetload.OfflineSheetLoadView
import com.zoho.sheet.android.reader.feature.docload.ReaderLoadViewModel
import com.zoho.sheet.android.reader.feature.grid.GridViewManager
import com.zoho.sheet.android.viewer.R

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch

@ActivityScope
class OfflineLoadView @Inject constructor(
    val lifecycleOwner: LifecycleOwner, val viewModel: OfflineLoadViewModel,
) : ZSBaseView<OfflineLoadViewModel>(lifecycleOwner, viewModel) {

    @Inject
    lateinit var activity: AppCompatActivity

    @Inject
    lateinit var gridViewManager: GridViewManager

    @Inject
    lateinit var sheetLoadView: OfflineSheetLoadView

    @Inject
    lateinit var offlineDocumentStateHandler: OfflineDocumentStateHandler

    @Named
    @Inject
    lateinit var rid: StringBuffer

    @Inject
    lateinit var installZSBannerViewModel: InstallZSViewModel

    /**
     * Dagger calls injected methods after field injection, so the lateinit fields used here are
     * already set.
     */
    @Inject
    fun initStateObservers() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED and is cancelled once it is
            // destroyed, so events stop after teardown.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.loadViewEventFlow.collect { event ->
                    if (event == ReaderLoadViewModel.ReaderLoadViewEvent.WorkbookLoadCompleteEvent) {
                        onWorkbookLoaded(viewModel.workbook)
                    } else if (event == ReaderLoadViewModel.ReaderLoadViewEvent.UpdateGridEvent) {
                        gridViewManager.updateGridView(
                            isSheetDelete = false,
                            isReupsertRequired = false
                        )
                    }
                }
            }
        }
    }

    @Inject
    fun initView() {
        viewModel.let {
            // Null when the intent has no ORIGIN_URL extra.
            it.referrer = activity.intent.getStringExtra("ORIGIN_URL")
        }
        // The app name is the task title until a workbook loads; onWorkbookLoaded then replaces it
        // with the workbook name.
        activity.setTaskDescription(
            ActivityManager.TaskDescription(
                activity.getString(
                    R.string.app_name
                )
            )
        )
    }

    private fun onWorkbookLoaded(workbook: Workbook){
        activity.setTaskDescription(ActivityManager.TaskDescription(workbook.getWorkbookName()))
        offlineDocumentStateHandler.updateViews()
        sheetLoadView.loadSheetData()

        // Editing status is updated only for a remote workbook whose zuid has no signed-in
        // session.
        if(!IAMOAuthController.getInstance().isUserSignedIn(viewModel.zuid.toString()) && workbook.isRemote){
            offlineDocumentStateHandler.updateDocumentEditingStatus()
        }

        // Offer the install banner when the full Zoho Sheet app is not installed
        val pm = activity.packageManager
        // The result is null when the package has no launchable activity visible to this app.
        val appStartIntent = pm.getLaunchIntentForPackage(SheetHandlerConstants.ZOHO_SHEET_PACKAGE_NAME)
        if(appStartIntent == null){
            installZSBannerViewModel.showBannerWithDelay()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.cancelOpenDocTask()
        super.onDestroy(owner)
    }
}
