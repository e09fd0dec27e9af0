/*
 * Hosts an AttachFilesFragment inside the share layout. onCreate applies the core theme, blocks
 * screenshots, inflates the layout and swaps the fragment into fragment_container, handing it the
 * launching intent's extras as its arguments. onResume repeats the screenshot restriction and runs
 * the developer-option and ADB check each time the activity comes back to the foreground.
 */
package com.zoho.work.drive.kit.share.attachfiles

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zoho.work.drive.kit.core.InternalCoreModule
import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.work.drive.kit.core.utils.checkDeveloperOptionAndADBEnabled
import com.zoho.work.drive.kit.core.utils.restrictScreenShot
import com.zoho.work.drive.kit.share.R
import com.zoho.work.drive.kit.ui.designsystem.theme.UiThemeUtils

class AttachFilesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the inflated views pick it up.
        UiThemeUtils.applyTheme(this,InternalCoreModule.themeRes)
        this.restrictScreenShot()
        setContentView(R.layout.activity_share)
        try {
            val attachFilesFragment = AttachFilesFragment()
            // If the intent has no extras, the fragment gets null arguments.
            attachFilesFragment.arguments = intent.extras
            // replace, not add, so a recreated activity swaps in a fresh fragment instead of
            // stacking a second one.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, attachFilesFragment).commit()
        } catch (e: Exception) {
            // A failure is only logged, and the activity stays open with an empty container.
            Logger.print(
                "Error in AttachFilesActivity",
                e,
                AttachFilesActivity::class.java.simpleName
            )
        }
    }

    override fun onResume() {
        this.restrictScreenShot()
        checkDeveloperOptionAndADBEnabled()
        super.onResume()
    }
}
