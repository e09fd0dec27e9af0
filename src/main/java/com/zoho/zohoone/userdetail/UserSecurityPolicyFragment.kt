/*
 * Fragment form of the user security policy list, taking "user_id" from its arguments.
 * onViewCreated builds the list and registers on the event bus before fetching through
 * AdminRepository, and onResponseRecieved fills the adapter when the reply arrives. onStart and
 * onStop tie bus registration to the visible lifecycle. If the fragment stops while a reply is
 * still pending, refetchOnStart makes the next onStart send the request again. Unlike the
 * activity, it always replaces the list, using an empty list when the reply carries none, and it
 * has no empty-state view.
 */
package com.zoho.zohoone.userdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.response.UserSecurityPolicy
import com.zoho.welvevel.admin.models.response.UserSecurityPolicyResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.securitypolicydetail.SecurityPolicyDetailActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import net.AppBus

class UserSecurityPolicyFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    var userId: String? = null
    private var securityPolicies: ArrayList<UserSecurityPolicy> = arrayListOf()
    private var securityPolicyAdapter: ExcludeSecurityPolicyAdapter? = null
    /**
     * True from the fetch request until a response is handled while the fragment is added.
     */
    private var awaitingResponse = false
    /**
     * Set in onStop when a reply was still pending, because that reply would be posted while the
     * fragment is off the bus.
     */
    private var refetchOnStart = false

    private val POLICY_DETAIL_REQ_CODE = 2
    private val UPDATE_SECURITY_POLICY_RESULT_CODE = 5

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_security_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        getSecurityPolicy()
    }

    fun init(){

        // arguments!! throws when no arguments were set; a missing key leaves userId null.
        if(arguments!!.containsKey("user_id")){
            this.userId = arguments!!.getString("user_id")
        }

        // adapter
        recyclerView = view?.findViewById(R.id.rv_security_policy)

        val listClickListener = object : ListClickListener {
            override fun onClicked(v: View, position: Int) {
                if (!ZohoOneUtils.isRepeatedClick(context)) {
                    val securityPolicy = securityPolicyAdapter!!.getSecurityPolicy(position)
                    val securityPolicyStr = Gson().toJson(securityPolicy)
                    startActivityForResult(
                        Intent(activity, SecurityPolicyDetailActivity::class.java)
                                .putExtra(" security_policy", securityPolicyStr),
                        POLICY_DETAIL_REQ_CODE
                    )
                    AppticsHelper.logEventWithValue("CLICKED_SECURITY_POLICY_LIST", "GROUP_SECURITY_POLICY")
                }
            }

            override fun onLongClicked(v: View, position: Int): Boolean {
                val bundle = Bundle()
                bundle.putString("user_id", userId)
                bundle.putString("domain_name", Gson().toJson(securityPolicyAdapter!!.getSecurityPolicy(position)))
                val bottomSheet = ExcludeUserFromSecurityPolicyBottomSheet()
                bottomSheet.arguments = bundle
                bottomSheet.setPolicyListener(object : ExcludeUserFromSecurityPolicyBottomSheet.ExcludePolicyListener {
                    override fun setPolicy(securityPolicy: UserSecurityPolicy?) {
                        // indexOf compares by equals, so the edited policy must equal the stored
                        // one for its slot to be found.
                        val index = securityPolicies.indexOf(securityPolicy)
                        securityPolicies[index] = securityPolicy!!
                        securityPolicyAdapter!!.securityPolicyList = securityPolicies
                        securityPolicyAdapter!!.notifyDataSetChanged()
                    }
                })
                // Uses the child fragment manager, so the sheet belongs to this fragment rather
                // than to the host activity.
                bottomSheet.show(childFragmentManager, "")
                return false
            }
        }
        securityPolicyAdapter = ExcludeSecurityPolicyAdapter(context, securityPolicies, listClickListener, null, null)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.adapter = securityPolicyAdapter
    }


    fun getSecurityPolicy(){
        // Registers here because this runs in onViewCreated, which comes before onStart.
        AppBus.getInstance().register(this)
        awaitingResponse = true
        AdminRepository.getInstance().fetchUserSecurityPolicies(context, userId)
        ZohoOneUtils.showLoader(view?.findViewById<View>(R.id.loading))
    }

    @Subscribe
    fun onResponseRecieved(response: UserSecurityPolicyResponse){
        // Replies arriving after the fragment is detached are ignored, leaving registration to
        // onStop.
        if(isAdded){
            AppBus.getInstance().unregister(this)
            awaitingResponse = false
            ZohoOneUtils.hideLoader(view?.findViewById<View>(R.id.loading))
            if (Util.processDefaultResponse(context, "get", response)){
                // The safe cast turns a null list, or one that is not an ArrayList, into an empty
                // list, so stale rows are cleared.
                securityPolicies = response.securityPolicyList as? ArrayList<UserSecurityPolicy> ?: arrayListOf()
                securityPolicyAdapter!!.securityPolicyList = securityPolicies
                securityPolicyAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        try{
            // Usually already registered by getSecurityPolicy, in which case Otto rejects the
            // duplicate and the exception is swallowed.
            AppBus.getInstance().register(this)
        }catch (ex: Exception){}
        if (refetchOnStart) {
            refetchOnStart = false
            // Resends the request without showing the loader again; registration was restored just
            // above.
            AdminRepository.getInstance().fetchUserSecurityPolicies(context, userId)
        }

    }

    override fun onStop() {
        super.onStop()
        // Read before unregistering; a pending reply would otherwise be lost while stopped.
        refetchOnStart = awaitingResponse
        try {
            // Throws when the response handler has already unregistered, which is swallowed here.
            AppBus.getInstance().unregister(this)
        }catch (ex: Exception){}
    }
}
