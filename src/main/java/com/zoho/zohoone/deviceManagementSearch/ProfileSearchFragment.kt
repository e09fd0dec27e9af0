/*
 * Shows a search field above an embedded profile list, passing the typed query on to that list
 * after a one-second pause. When the view is created, a ProfileFragment is added to the container
 * and the search view's listeners are wired. Typed and submitted text both go through setQuery,
 * which keeps at most one pending Runnable on the shared handler and replaces it on each
 * keystroke. A null query from closing the field is passed on at once. Pending callbacks are
 * cleared when the view is destroyed.
 */
package com.zoho.zohoone.deviceManagementSearch

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.R
import com.zoho.zohoone.deviceManagement.ProfileFragment
import com.zoho.zohoone.profileDetail.ProfileDetailFragment
import com.zoho.zohoone.utils.ZohoOneUtils
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [ProfileSearchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ProfileSearchFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    var profileFragment : ProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = view.findViewById<FrameLayout>(R.id.fragment_container)
        // Created here, with no explicit looper, so it runs on the thread calling onViewCreated;
        // setQuery posts nothing until this is set.
        handler = Handler()
        profileFragment =
            ProfileFragment.newInstance(DeviceManagementSearch::class.java.simpleName)
        ZohoOneUtils.addFragmentSlide(profileFragment as ProfileFragment, container, childFragmentManager)
        // Expands the field so it is open for typing as soon as the screen appears.
        getSearchView()?.isIconified = false
        getSearchView()?.setIconifiedByDefault(false)
        getSearchView()?.setOnCloseListener {
            setQuery(null)
            // Returning false lets SearchView carry out its own close handling after the query is
            // reset.
            false
        }
        val backButton: View = view.findViewById(R.id.search_mag_icon)
        backButton.setOnClickListener {
            activity?.finish()
        }
        getSearchView()?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                setQuery(query)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                setQuery(newText)

                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Drops any pending query Runnable, so no query reaches profileFragment after the view is
        // gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun setProfileDetailActivity(profile: MDMProfile) {
        val profileDetailFragment = ProfileDetailFragment.newInstance(profile)
        // The container lookup goes through view, so it yields null once this fragment's view is
        // destroyed.
        ZohoOneUtils.addFragmentSlide(profileDetailFragment, view?.findViewById(R.id.container), childFragmentManager)
    }

    fun setQuery (query: String?) {
        // Null skips the delay and reaches the child list straight away.
        if(query == null) {
            profileFragment?.setQuery(query)
            return
        }
        // Cancels the earlier pending query, so only the last text within one second is used:
        // typing "a" at 0 ms and "ab" at 300 ms delivers only "ab", at 1300 ms.
        if(runnable != null && handler != null) {
            handler!!.removeCallbacks(runnable!!)
        }

        runnable = Runnable {
            profileFragment?.setQuery(query)
        }

        handler?.postDelayed(runnable!!, 1000)
    }

    fun getSearchView(): SearchView? {
        return view?.findViewById(R.id.search_view)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ProfileSearchFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

}
