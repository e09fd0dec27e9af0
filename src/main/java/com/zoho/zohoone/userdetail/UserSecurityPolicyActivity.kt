/*
 * Shows one user's security policies in a vertical list inside an activity. onCreate plays the
 * home icon's entry animation, builds the list in init, then getSecurityPolicy registers on the
 * event bus and asks AdminRepository to fetch policies for the "user_id" extra. The reply reaches
 * onResponseRecieved, which unregisters, hides the loader, swaps in the new list and toggles the
 * empty state. A tap opens the policy detail screen with the policy as JSON, while a long press
 * opens a bottom sheet whose callback writes the edited policy back into the list.
 */
package com.zoho.zohoone.userdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.admin.AdminRepository
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.response.UserSecurityPolicy
import com.zoho.welvevel.admin.models.response.UserSecurityPolicyResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.securitypolicydetail.SecurityPolicyDetailActivity
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoaderView
import net.AppBus

class UserSecurityPolicyActivity : AppCompatActivity() {
    private var recyclerView: RecyclerView? = null
    var userId: String? = null
    /**
     * Backing list shared with the adapter; it is replaced by the fetched list only when that list
     * is non-empty.
     */
    private var securityPolicies: ArrayList<UserSecurityPolicy> = arrayListOf()
    private var loader: LoaderView? = null
    /**
     * True from the fetch request until the response arrives, so onDestroy unregisters only when
     * the response never came; Otto rejects unregistering an object that is not registered.
     */
    private var isBusRegistered = false
    private var securityPolicyAdapter: ExcludeSecurityPolicyAdapter? = null

    /**
     * Request code passed to startActivityForResult when the detail screen is opened.
     */
    private val POLICY_DETAIL_REQ_CODE = 2
    private val UPDATE_SECURITY_POLICY_RESULT_CODE = 5

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_security_policy)

        ViewCompat.J0(findViewById(R.id.btm_sheet_sp_layout), "sp_transition")

        val icon = findViewById<ImageView>(R.id.home)
        val animation = AnimationUtils.loadAnimation(this, R.anim.show_from_left_to_right_anim)
        icon.startAnimation(animation)
        icon.adjustViewBounds = true
        icon.visibility = View.VISIBLE

        // init must run first because it reads userId from the intent and creates the adapter that
        // the response handler dereferences.
        init()
        getSecurityPolicy()
    }
    fun init(){
        findViewById<LinearLayout>(R.id.home_layout).setOnClickListener {
            close()
        }

        // Stays null when the extra is absent, and is passed to the fetch as is.
        userId = intent.getStringExtra("user_id")

        loader = findViewById(R.id.loading)

        // adapter
        recyclerView = findViewById(R.id.rv_security_policy)

        val listClickListener = object : ListClickListener {
            override fun onClicked(v: View, position: Int) {
                // Ignores taps that isRepeatedClick reports as repeats, so only one detail screen
                // is opened per burst of taps.
                if (!ZohoOneUtils.isRepeatedClick(this@UserSecurityPolicyActivity)) {
                    val securityPolicy = securityPolicyAdapter!!.getSecurityPolicy(position)
                    val securityPolicyStr = Gson().toJson(securityPolicy)
                    startActivityForResult(
                        Intent(this@UserSecurityPolicyActivity, SecurityPolicyDetailActivity::class.java)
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
                        // Finds the stored policy equal to the returned one, replaces it in place,
                        // then reassigns the list and redraws every row.
                        val index = securityPolicies.indexOf(securityPolicy)
                        securityPolicies[index] = securityPolicy!!
                        securityPolicyAdapter!!.securityPolicyList = securityPolicies
                        securityPolicyAdapter!!.notifyDataSetChanged()
                    }
                })
                bottomSheet.show(supportFragmentManager, "")
                // Returning false reports the long press as not consumed.
                return false
            }
        }
        // The adapter starts with the same list instance the activity holds; both trailing
        // arguments are null here.
        securityPolicyAdapter = ExcludeSecurityPolicyAdapter(this, securityPolicies, listClickListener, null, null)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = linearLayoutManager
        recyclerView!!.adapter = securityPolicyAdapter
    }

    private fun setLoading() {
        findViewById<View>(R.id.loading).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.lottie_animation).s()
    }

    fun close(){
        ActivityCompat.u(this)
    }

    /**
     * Starts the icon's exit animation before the activity is finished.
     */
    override fun finish() {
        val icon = findViewById<ImageView>(R.id.home)
        val animation = AnimationUtils.loadAnimation(this, R.anim.hide_from_right_to_left)
        icon.startAnimation(animation)
        super.finish()
    }

    fun getSecurityPolicy(){
        // Registers before the request is sent so that a reply posted quickly is still delivered.
        AppBus.getInstance().register(this)
        isBusRegistered = true
        AdminRepository.getInstance().fetchUserSecurityPolicies(this, userId)
        ZohoOneUtils.showLoader(loader)
    }

    @Subscribe
    fun onResponseRecieved(response: UserSecurityPolicyResponse){
        // Each fetch is answered once, so the subscription is dropped on the first response.
        AppBus.getInstance().unregister(this)
        isBusRegistered = false
        ZohoOneUtils.hideLoader(findViewById<View>(R.id.loading))
        if (Util.processDefaultResponse(this, "get", response)){
            // A null or empty list keeps the previous one; on the first load that is the initial
            // empty list, so the empty state is shown.
            if(response.securityPolicyList?.isNotEmpty() == true){
                securityPolicies = response.securityPolicyList as ArrayList<UserSecurityPolicy>
            }
            setEmptyState(securityPolicies.isEmpty())
            // Reassigned because the field may now point to a new list object that the adapter
            // does not yet hold.
            securityPolicyAdapter!!.securityPolicyList = securityPolicies
            securityPolicyAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        if (isBusRegistered) {
            AppBus.getInstance().unregister(this)
            isBusRegistered = false
        }
        super.onDestroy()
    }

    /**
     * Shows exactly one of the empty view and the list: true shows the empty view and removes the
     * list from layout, false does the reverse.
     */
    fun setEmptyState(isEmpty: Boolean){
        if(isEmpty){
            findViewById<EmptyView>(R.id.empty_state).visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }else{
            findViewById<EmptyView>(R.id.empty_state).visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }
}
