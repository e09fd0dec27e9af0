/*
 * Builds the screen in code: the list of apps takes all the space above one button. The selection
 * lives in selectedApps, which the adapter is also given; a tap toggles one app and redraws its
 * row. The button either hands the choice back unsent or sends it through AdminRepository, whose
 * reply or error comes to this activity's listener methods.
 */
package com.zoho.zohoone.assignapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zoho.welvevel.admin.listener.response.AssignAppResponseListener
import com.zoho.welvevel.admin.models.AddMemberResponse
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AssignAppRequest
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import app.admin.AdminRepository
import app.ui.popup.ToastUtils

/**
 * Assigns applications to one user. The extras name the user ("user_id") and, under
 * "assign_app_data", either the apps already assigned (a JSON list of AssignAppRequest, left out
 * of the list) or, from the approvals list ("callingClass" Notification), the requested apps (a
 * JSON list of App, which start selected); the screen lists the org's assignable apps, a tap
 * selects or deselects one, and the button assigns the selection and returns RESULT_OK.
 */
class AssignAppActivity : AppCompatActivity(), ListClickListener, AssignAppResponseListener {

    private var userId: String? = null
    private val selectedApps = ArrayList<AppAccount>()
    private lateinit var adapter: AppAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = intent.getStringExtra("user_id")
        // Anything that isn't a JSON array, and any element that isn't an object, is dropped, so a
        // missing extra gives an empty list.
        val data = intent.getStringExtra("assign_app_data")?.let { JsonParser.parseString(it) }
            ?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
        // Elements with no app_id add nothing. Any app whose id is listed here is left out below,
        // whatever the caller.
        val assignedIds = data.mapNotNull { it.get("app_id")?.asString }.toSet()
        // Names must equal appName exactly; other callers start with nothing selected.
        val requested = if ("Notification" == intent.getStringExtra("callingClass")) data.mapNotNull { it.get("app_name")?.asString } else emptyList()
        @Suppress("UNCHECKED_CAST")
        val apps = (AdminRepository.getInstance().getAssignableAppAccounts(this) as List<AppAccount>)
            .filter { it.appId !in assignedIds }.toMutableList()
        // A requested app absent from the filtered list is simply not selected.
        selectedApps.addAll(apps.filter { it.appName in requested })

        adapter = AppAdapter(this, apps, this, selectedApps)
        adapter.setAppAccounts(apps)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        val assignButton = Button(this)
        assignButton.text = getString(R.string.common_zo_users_assign_app)
        assignButton.setOnClickListener { assignSelected() }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1 gives the list all the height the button leaves.
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(assignButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    override fun onClicked(view: View, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val app = adapter.getAppAccount(position)
        // remove returns false when the app was not selected, so one call deselects or, failing
        // that, selects; matching uses AppAccount's equals.
        if (!selectedApps.remove(app)) selectedApps.add(app)
        adapter.notifyItemChanged(position)
    }

    override fun onLongClicked(view: View, position: Int): Boolean = false

    private fun assignSelected() {
        // No result is set before finishing, so the caller gets RESULT_CANCELED.
        if (selectedApps.isEmpty()) {
            finish()
            return
        }
        val requests = selectedApps.map { app ->
            AssignAppRequest().also {
                it.appId = app.appId
                it.userId = userId
            }
        }
        // The add-user licence step ("Activate") takes the choice back unsent, as parallel lists.
        if ("Activate" == intent.getStringExtra("callingClass")) {
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("assign_app_data", Gson().toJson(requests))
                .putExtra("assign_app", Gson().toJson(selectedApps)))
            finish()
            return
        }
        // The activity stays open until a reply passes the default check.
        AdminRepository.getInstance().assignApps(this, requests, userId, "false", this)
    }

    override fun onAssignAppResponse(context: Context, response: AddMemberResponse) {
        // A rejected reply leaves the screen open with the selection kept.
        if (Util.processDefaultResponse(context, "post", response)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onError(error: Throwable) {
        // Falls back to the generic message when the error has none; the screen stays open.
        ToastUtils.showToast(this, error.message ?: getString(R.string.common_zo_something_went_wrong))
    }
}
