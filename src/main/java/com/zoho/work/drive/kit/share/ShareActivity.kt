/*
 * Hosts the sharing screen. onCreate applies the kit theme, calls restrictScreenShot, inflates the
 * container layout and places a ShareFragment in it, with the launching intent's extras as its
 * arguments. onResume repeats restrictScreenShot and runs checkDeveloperOptionAndADBEnabled each
 * time the activity returns to the foreground.
 */
package com.zoho.work.drive.kit.share

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.restrictScreenShot
import com.zoho.work.drive.kit.core.utils.checkDeveloperOptionAndADBEnabled
import com.zoho.work.drive.kit.share.main.ShareFragment
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils

internal class ShareActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated layout picks it up.
        UiThemeUtils.applyTheme(this, InternalCoreModule.themeRes)
        this.restrictScreenShot()
        setContentView(R.layout.activity_share)
        // Any exception while building or committing the fragment is only logged, and the activity
        // is left showing the empty container.
        try {
            val bundle = this.intent.extras
            val fragment = ShareFragment()
            // When the intent carries no extras, the fragment gets null arguments.
            fragment.arguments = bundle
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.fragment_container, fragment)
            transaction.commit()
        } catch (ex : Exception) {
            Logger.print("Error in ShareActivity",ex, ShareActivity::class.java.simpleName)
        }


    }
    override fun onResume() {
        this.restrictScreenShot()
        // Both calls run before super.onResume.
        checkDeveloperOptionAndADBEnabled()
        super.onResume()
    }

}
