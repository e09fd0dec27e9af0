/*
 * Asks for the device credential and, once it is confirmed, forwards the user to where they were
 * going. On create it prompts right away when the device has a secure lock and the passcode lock
 * is on; otherwise it routes on at once. A confirmed prompt (request code 100) marks the lock as
 * passed through ApplockUtil, then routes.
 */
package com.zoho.zohoone.applock

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.window.layout.WindowInfoTracker
import com.zoho.zohoone.R
import com.zoho.zohoone.appActions.AppActionsActivity
import com.zoho.zohoone.splash.SplashScreenActivity
import com.zoho.zohoone.utils.ZohoOneUtils

class AppLockActivity : AppCompatActivity() {

    private lateinit var windowInfoTracker: WindowInfoTracker
    private var appWidgetName : String? = null

    /**
     * The destination is chosen in order. A widget name opens the splash screen with it, and a
     * "featureParam" extra hands all extras to AppActionsActivity. A return from the background
     * just finishes to reveal the activity below, and anything else opens the splash screen.
     */
    private fun routeToNextScreen() {
        if(appWidgetName != null){
            startActivity(
                Intent(this, SplashScreenActivity::class.java)
                    .putExtra("app_widget",appWidgetName)
            )
            ZohoOneUtils.overrideTransition(this, R.anim.fade_in,R.anim.fade_out, 0)
            finish()
        }else if(intent.hasExtra("featureParam")){
            startActivity(
                Intent(this, AppActionsActivity::class.java).putExtras(intent)
            )
            finish()
        }else if(intent.getBooleanExtra("app_from_background_to_foreground", false)){
            finish()
        }else{
            startActivity(Intent(this, SplashScreenActivity::class.java))
            ZohoOneUtils.overrideTransition(this, R.anim.fade_in,R.anim.fade_out, 0)
            finish()
        }
    }

    private fun showDeviceCredentialPrompt() {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Without a secure keyguard nothing is launched, leaving the user on this screen.
        if (keyguardManager.isKeyguardSecure) {
            val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                getString(R.string.common_zo_settings_app_lock_title),
                getString(R.string.android_zo_app_lock_desc)
            )
            startActivityForResult(intent!!, 100)
        }
    }

    override fun finish() {
        super.finish()

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed prompt leaves the user here; only a confirmed credential moves on.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ApplockUtil.getSharedInstance().setLockScreenLocked()
            routeToNextScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock)
        appWidgetName = intent?.getStringExtra("app_widget")
        windowInfoTracker = WindowInfoTracker.getOrCreate(this)
        val unlockButton = findViewById<Button>(R.id.unlock)

        unlockButton.setOnClickListener {
            showDeviceCredentialPrompt()
        }

        // Back closes every activity in the task, so it leaves the app rather than revealing the
        // screen below.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                finishAffinity()
            }

        })

        if(ApplockUtil.getSharedInstance().isDeviceSecure() && ApplockUtil.getSharedInstance().isPasscodeLockEnabled()) {
            showDeviceCredentialPrompt()
            ApplockUtil.getSharedInstance().setLockScreenLockedAgain()
        }else{
            routeToNextScreen()
        }

    }

}
