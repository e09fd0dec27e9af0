/*
 * Lets the user pick one or more security policies from a list passed in as JSON and attach them
 * to a group, with the server's answer arriving on an event bus. onCreate reads the policy JSON
 * and group id from the intent, builds the picker adapter and wires up search and buttons. Each
 * row tap comes back through onClicked so the add button can be enabled or disabled. Pressing add
 * hides the keyboard, joins the chosen domain names, registers this activity on the bus and sends
 * the request. The @Subscribe handler unregisters, and on success returns the selected policies as
 * JSON in the result intent and finishes; busRegistered lets onDestroy drop the subscription if no
 * response came.
 */
package com.zoho.zohoone.groupdetail.securityPolicyOfGroup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.SecurityPolicy
import com.zoho.welvevel.admin.models.request.AddSecurityPolicyToGroupRequest
import com.zoho.welvevel.admin.models.response.AddSecurityPolicyToGroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.WindowInsetsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import net.AppBus

class AddSecurityPolicyActivity : AppCompatActivity(), SecurityPolicyPickerRecyclerView.EmptyStateListener, ListClickListener{
    private var policies = ArrayList<SecurityPolicy>()
    lateinit var searchView: SearchView
    lateinit var emptyLayout: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var zgId : String
    lateinit var adapter: SecurityPolicyPickerRecyclerView
    private var addButton: TextView? = null
    /**
     * True only from the registration in addPolicyToGroup until the response handler or onDestroy
     * unregisters, so the activity is never unregistered twice; Otto throws when asked to
     * unregister an object that is not registered.
     */
    private var busRegistered = false

    /**
     * Both submitting and every keystroke run the adapter filter, so the list narrows live; the
     * search view is forced open so the query field shows at once.
     */
    private fun setupSearch() {
        val closeButton = this.findViewById<ImageView>(R.id.close)
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                filterPolicies(s)
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                filterPolicies(s)
                // On phone layouts the close icon becomes a back arrow while a query is typed, and
                // turns back into close when the query is blank or only whitespace.
                if (!ZohoOneUtils.isTabletLayout(this@AddSecurityPolicyActivity)) {
                    if (s?.trim { it <= ' ' }!!.isEmpty()) {
                        closeButton.setImageDrawable(ContextCompat.getDrawable(this@AddSecurityPolicyActivity, R.drawable.close))
                    } else {
                        closeButton.setImageDrawable(ContextCompat.getDrawable(this@AddSecurityPolicyActivity, R.drawable.back))
                    }
                }
                return true
            }
        })
    }
    /**
     * The bus registration comes before the repository call, so a response posted right away still
     * finds this activity subscribed.
     */
    private fun addPolicyToGroup() {
        val request = AddSecurityPolicyToGroupRequest()
        val addSecurityPolicyToGroup = AddSecurityPolicyToGroupRequest.AddSecurityPolicyToGroup()
        addSecurityPolicyToGroup.domainName = getSelectedDomainNames()
        request.addSecurityPolicyToGroup = addSecurityPolicyToGroup
        AppBus.getBus().register(this)
        busRegistered = true
        AdminRepository.getInstance().addSecurityPolicyToGroup2(this,zgId, request)
        val loadingDialog = LoadingDialogFragment.newInstance(false)
        loadingDialog.show(supportFragmentManager, "")
    }

    /**
     * Called by the bus when the add request answers; it unregisters first so later response
     * events no longer reach this activity.
     */
    @Subscribe
    fun addPolicyToGroupResponseRecieved(response: AddSecurityPolicyToGroupResponse) {
        AppBus.getBus().unregister(this)
        busRegistered = false
        LoadingDialogFragment.newInstance(false).dismiss()
        // On success the selected policies are serialized with Gson into the result intent with
        // RESULT_OK and the screen closes; on failure it stays open with an error toast, so the
        // user can retry.
        if (Util.processDefaultResponse(this, "post", response)) {
            val intent = Intent()
            val json = Gson().toJson(adapter.selectedPolicies)
            intent.putExtra(""+" security_policy", json)
            setResult(RESULT_OK,intent)
            ToastUtils.showToast(this, R.color.success_toast_bg, response.message, Toast.LENGTH_SHORT)
            finish()
        } else {
            ToastUtils.showToast(this, R.color.error_container_color, response.message, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The add button is enabled and drawn in the normal colour only while at least one policy is
     * selected; it is rechecked after every row tap.
     */
    fun updateAddButtonState() {
        if (adapter.selectedPolicies.size > 0) {
            addButton?.setTextColor(ContextCompat.getColor(this, R.color.on_surface_color))
            addButton?.isEnabled = true
        } else {
            addButton?.setTextColor(ContextCompat.getColor(this, R.color.secondary_container_color))
            addButton?.isEnabled = false
        }
    }
    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    /**
     * Joins the domain names of the chosen policies with commas and strips the last trailing
     * comma, so domains "a" and "b" give "a,b". At least one policy must be chosen, since
     * substring(0, -1) on an empty string throws; submitSelection checks this before calling.
     */
    fun getSelectedDomainNames():String{
        var names = ""
        val selectedPolicy = adapter.chosenPolicies
        for (policy in selectedPolicy){
            names +=policy.domainName+","
        }
        names = names.substring(0,names.length-1)
        return names
    }

    fun bindButtons() {
        val closeScreen = this
        // Close finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        findViewById<ImageView>(R.id.close).setOnClickListener { view: View? -> closeScreen(closeScreen, view!!) }
        addButton = findViewById(R.id.add)
        // The add button starts disabled until updateAddButtonState sees a selection.
        addButton?.isEnabled = false
        addButton?.setOnClickListener(View.OnClickListener {
            view: View? -> submitSelection(
            closeScreen,
            view!!
        )
        }
        )
    }
    private fun closeScreen(activity: AddSecurityPolicyActivity, view: View){
        activity.finish()
    }

    private fun submitSelection(activity: AddSecurityPolicyActivity, view: View){

        // An empty selection does nothing, which also keeps getSelectedDomainNames from running on
        // an empty list.
        if (!activity.adapter.chosenPolicies.isEmpty()) {
            activity.hideKeyboard(activity)
            activity.addPolicyToGroup()
        }
    }
    fun filterPolicies(s: String?) {
        adapter.filter.filter(s)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_security_policy2)
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this)
        searchView = findViewById(R.id.search_user)
        emptyLayout = findViewById<RelativeLayout>(R.id.empty_layout);
        recyclerView = findViewById(R.id.rv_policy_list)
        recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }

         // The "non_configured_policy" extra holds a JSON array of SecurityPolicy, and the "zgid"
         // extra is required: the !! throws if it is absent.
         val json = intent?.getStringExtra("non_configured_policy")
         zgId = intent?.getStringExtra("zgid")!!
        val securityPoliciesType = object : TypeToken<List<SecurityPolicy>?>() {}.type
        // Gson builds an ArrayList for a List type, so the cast holds; a missing JSON extra makes
        // fromJson return null and the cast throw.
        policies = Gson().fromJson(json, securityPoliciesType) as ArrayList<SecurityPolicy>
        // The activity serves as both the empty-state listener and the row-click listener.
        adapter = SecurityPolicyPickerRecyclerView(this, policies, this,this)
        recyclerView.adapter = adapter
        bindButtons()
        setupSearch()
        ZohoOneUtils.noOp(this)
    }

    override fun onDestroy() {
        if (busRegistered) {
            AppBus.getBus().unregister(this)
            busRegistered = false
        }
        super.onDestroy()
    }

    /**
     * Called by the adapter after every filter pass, to swap between the empty layout and the
     * list.
     */
    override fun setEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            emptyLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onClicked(v: View?, position: Int) {
        updateAddButtonState()
    }

    /**
     * Long presses are consumed and do nothing.
     */
    override fun onLongClicked(v: View?, position: Int): Boolean {
        return true
    }
}
