package com.zoho.zohoone.assignapp.appdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AppRoles
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository

/**
 * One application's assignment: the app ("app_detail", AppAccount JSON) and the role to give,
 * chosen among the roles stored for it. An earlier request ("assign_app_request") is edited in
 * place. The request goes back as JSON under "assign_app" with RESULT_OK.
 */
class AssignAppDetailActivity : AppCompatActivity() {

    private var appAccount: AppAccount? = null
    private var assignAppRequest: AssignAppRequest? = null
    private var roles: List<AppRoles> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assign_app_detail)
        appAccount = Gson().fromJson(intent.getStringExtra("app_detail"), AppAccount::class.java)
        assignAppRequest = Gson().fromJson(intent.getStringExtra("assign_app_request"), AssignAppRequest::class.java)
            ?: AssignAppRequest()
        val request = assignAppRequest!!
        val account = appAccount
        if (account != null) {
            request.appId = account.appId
            findViewById<TextView>(R.id.app_name).text =
                ZohoOneUtils.capitalize(ZohoOneUtils.getAppDisplayName(this, account))
            ZohoOneUtils.loadAppIcon(this, account.appAccountType, account.appNameForImage, findViewById<ImageView>(R.id.app_image))
            @Suppress("UNCHECKED_CAST")
            roles = (AdminRepository.getInstance().getRolesForApp(this, account.appId) ?: emptyList<AppRoles>()) as List<AppRoles>
            AdminRepository.getInstance().fetchRoles(this, account.appId)
        }
        intent.getStringExtra("user_id")?.let { request.userId = it }
        request.isLightUser = intent.getBooleanExtra("is_light_user_checked", request.isLightUser)
        setRoles(request.roleId)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<Button>(R.id.done).setOnClickListener { assign() }
    }

    /** One radio button a role; the request's role, if any, starts checked. */
    private fun setRoles(selectedRoleId: String?) {
        val group = findViewById<RadioGroup>(R.id.roles_group)
        roles.forEachIndexed { index, role ->
            val button = RadioButton(this)
            button.id = index + 1
            button.text = role.roleName
            group.addView(button)
            if (role.roleId == selectedRoleId) {
                group.check(button.id)
            }
        }
    }

    private fun assign() {
        val request = assignAppRequest ?: return
        val checked = findViewById<RadioGroup>(R.id.roles_group).checkedRadioButtonId
        if (checked > 0) {
            request.roleId = roles[checked - 1].roleId
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("assign_app", Gson().toJson(request)))
        finish()
    }
}
