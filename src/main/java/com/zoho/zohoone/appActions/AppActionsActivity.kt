/*
 * Handles app actions by reading the "featureParam" extra from the launching intent, sending the
 * user to the matching screen, then closing itself. Routing checks a paused subscription first,
 * then a signed-in org or service admin. Anyone else falls back to the login screen with an error
 * toast. For admins, add-user and add-group actions open their own screens when the user has the
 * needed permission. Any other action goes to the home screen.
 */
package com.zoho.zohoone.appActions

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.zohoone.OpenFilterAction
import com.zoho.zohoone.R
import com.zoho.zohoone.addgroup.NewGroupAddActivity
import com.zoho.zohoone.login.MainActivity
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.dashboard.HomeActivity
import app.ui.popup.ToastUtils

class AppActionsActivity : AppCompatActivity() {

    private fun routeAppAction() {
        // With no extras nothing is launched, and the activity just finishes at the end.
        val bundle : Bundle? = intent.extras
        if (bundle != null) {
            val featureParam = bundle.getString("featureParam")

            when{
                // A paused subscription wins over every other case, even for signed-in admins.
                AccessPermissions.isSubscriptionPaused(this)->{
                    // This local bundle shadows the intent extras and only carries the action for
                    // the paused-subscription screen.
                    val bundle = Bundle()
                    bundle.putString("action", "subscription_paused")
                    ZohoOneUtils.openUserActivity(this,bundle, getString(R.string.common_zo_msg_subscription_paused, getString(R.string.iam_z_app_name)))
                }
                ZohoAuthSDK.getInstance().isUserSignedIn(this) && (AccessPermissions.isOrgAdminChecked(this)|| AccessPermissions.isServiceAdminUser(this))->{
                    val action = OpenFilterAction.fromValue(featureParam)
                    when (action) {
                        OpenFilterAction.ADD_USER -> {
                            // Without the right to change other users, the user gets an error
                            // toast and is sent to MainActivity instead.
                            if(AccessPermissions.canChangeOtherUsers(this)) {
                                startActivity(Intent(this, NewAddUserActivity::class.java).putExtra("app_action", "add user"))
                            }else{
                                ToastUtils.showToast(this,R.color.error_container_color, getString(R.string.android_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG)
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                        }
                        OpenFilterAction.ADD_GROUP -> {
                            if(AccessPermissions.canChangeNonServiceUser(this)) {
                                startActivity(Intent(this, NewGroupAddActivity::class.java).putExtra("app_action", "add group"))
                            }else{
                                ToastUtils.showToast(this,R.color.error_container_color, getString(R.string.android_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG)
                                startActivity(Intent(this, MainActivity::class.java))
                            }
                        }
                        else -> {
                            // Passes the parsed action's value, not the raw extra, to HomeActivity
                            // under the same "featureParam" key.
                            openHomeWithFeature(action.value)
                        }
                    }

                }
                else->{
                    startActivity(Intent(this, MainActivity::class.java))
                    ToastUtils.showToast(this,R.color.error_container_color, getString(R.string.android_zo_apps_third_party_app_redirect_url), Toast.LENGTH_LONG)
                }
            }
        }
        // Runs on every path, so this activity never stays on the back stack.
        finish()
    }

    fun openHomeWithFeature(featureParam: String) {
        val intent = Intent(this, HomeActivity::class.java).putExtra("featureParam", featureParam)
        startActivity(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_actions)
        routeAppAction()
    }
}
