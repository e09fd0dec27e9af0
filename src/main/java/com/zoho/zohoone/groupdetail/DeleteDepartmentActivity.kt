/*
 * Shows a confirmation screen for deleting one group, loaded from AdminRepository by the "zgid"
 * extra, with its name and the member count from the "Members" extra. Delete registers this
 * activity on the Otto bus, sends the delete request and shows a loading dialog, and the
 * subscribed handler then receives the DeleteGroupResponse. Reassign opens
 * ReassignDepartmentActivity instead. Either path closes this screen with result code 2.
 */
package com.zoho.zohoone.groupdetail

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.response.DeleteGroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus

class DeleteDepartmentActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var group: Group
    lateinit var groupMembersCount: String
    /**
     * Pairs register with unregister, so repeated Delete taps register only once and onDestroy
     * unregisters only when needed.
     */
    private var busRegistered = false

    override fun onDestroy() {
        // Otto throws IllegalArgumentException when unregistering an object that is not
        // registered, so the flag is checked first.
        if (busRegistered) {
            AppBus.getBus().unregister(this)
            busRegistered = false
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so result 2 from any started activity is forwarded
        // unchanged and closes this screen.
        if (resultCode == 2) {
            setResult(2)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delete_department)
        val zgid = intent.getStringExtra("zgid")
        // The `!!` throws NullPointerException if the launching intent has no "Members" extra.
        groupMembersCount = intent.getStringExtra("Members")!!
        group = AdminRepository.getInstance().getGroup(this, zgid)

        updateDeleteTexts()
        setClickListeners()
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
    }

    fun updateDeleteTexts() {
        val content = findViewById<TextView>(R.id.tv_delete_dep_msg)
        val title = findViewById<TextView>(R.id.tv_delete_dep_title)

        title.text = getString(R.string.common_zo_delete_user, group.groupName)
        // For example, with Members "5", the template gets "5" and then the group name, in that
        // order.
        content.text = getString(
            R.string.common_zo_groups_del_dep_content,
            groupMembersCount,
            group.groupName
        )
    }

    fun setClickListeners() {
        val close = findViewById<ImageView>(R.id.close)
        close.setOnClickListener { finish() }
        val deleteDep = findViewById<TextView>(R.id.delete_dep)
        val ReassignDep = findViewById<TextView>(R.id.reassign_dep)

        deleteDep.setOnClickListener {
            AppticsHelper.logEventWithValue(
                "CLICKED",
                "DELETE_DEPARTMENT"
            )

            // Registered before the request is sent so the response event is not missed. The
            // handler unregisters on the first response, and onDestroy does if none arrives.
            if (!busRegistered) {
                AppBus.getBus().register(this)
                busRegistered = true
            }
            AdminRepository.getInstance()
                .deleteGroupWithReplacement(this, group.zgid, 1, "")
            LoadingDialogFragment.newInstance(false).show(supportFragmentManager, "")
        }

        // Started with request code 2, the same value that onActivityResult forwards as the
        // result.
        ReassignDep.setOnClickListener {
            val intent = Intent(this, ReassignDepartmentActivity::class.java)
            intent.putExtra("zgid", group.zgid)
            startActivityForResult(
                intent,
                2
            )
        }
    }

    /**
     * Otto calls this for every DeleteGroupResponse posted while this activity is registered.
     */
    @Subscribe
    fun onDeleteResponserecieved(groupDeleteResponse: DeleteGroupResponse) {
        // Unregisters before anything else, so only the first response is handled.
        AppBus.getBus().unregister(this)
        busRegistered = false
        val loadingDialogFragment = LoadingDialogFragment.newInstance(false)
        loadingDialogFragment.dismiss()
        ToastUtils.showToast(
            applicationContext, R.drawable.toast_smile,
            R.color.success_toast_bg, groupDeleteResponse.message, Toast.LENGTH_SHORT
        )
        // Sets result 2 and closes only when processDefaultResponse returns true; otherwise the
        // screen stays open after the toast.
        if (Util.processDefaultResponse(
                this, "post",
                groupDeleteResponse
            )
        ) {
            setResult(2)
            finish()
        }
    }


}
