/*
 * Drives the request-access screen through an attached IRequestAccessView. attachView stores the
 * view and starts an asynchronous fetch of the current user's photo. loadAccounts asks
 * AdminRepository for the user's requested apps. selectItem opens a reason popup whose Done action
 * calls sendRequest, which packages the adapter's selected apps with the typed message and submits
 * them. Call attachView first, because most methods dereference the view with !!.
 */
package app.requestaccess

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.DialogFragment
import app.admin.AdminRepository
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import com.zoho.welvevel.admin.ZohoAuthSDK
import com.zoho.welvevel.admin.models.AppAccountCommon
import com.zoho.welvevel.admin.models.AppAccountsRequestAccess
import com.zoho.welvevel.admin.models.MyTabs
import com.zoho.welvevel.admin.models.RequestAccess
import com.zoho.welvevel.admin.models.RequestedApps
import com.zoho.welvevel.admin.models.UserHomeAppAccount
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.RequestAccess.IRequestAccessView
import com.zoho.zohoone.RequestAccess.IRequestAccessViewPresenter
import com.zoho.zohoone.launcher.EditTextPopup
import com.zoho.zohoone.listener.MessagePopUpListener
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

class RequestAccessPresenter : IRequestAccessViewPresenter {

    /**
     * Null until attachView runs. The !! uses elsewhere throw NullPointerException if a method is
     * called before then.
     */
    private var view: IRequestAccessView? = null

    /**
     * Replaced with a fresh empty list on every attachView.
     */
    private var accounts: MutableList<Any>? = null

    /**
     * Set only when the photo fetch succeeds, so it stays null on failure or while the fetch is
     * still pending. selectItem passes whatever value is current at that moment.
     */
    private var photo: Bitmap? = null

    override fun loadAccounts() {
        // The loading dialog and the fetch happen only when checkNetworkAndNotify returns true.
        // Otherwise this method does nothing further.
        if(ZohoOneUtils.checkNetworkAndNotify(view!!.myContext, view!!.parentLayout)){
            val fragment:LoadingDialogFragment = LoadingDialogFragment.newInstance(false)
            fragment!!.show(view!!.myFragmentManager, "")
            // The user id comes from the personalized user for the view's context.
            AdminRepository.getInstance().fetchRequestedApps(view!!.myContext, AdminRepository.getInstance().getPersonalizeUser2(view!!.myContext).userId)
        }
    }



    /**
     * Only the three-argument onDoneClicked acts, forwarding the typed message. The other
     * callbacks do nothing, so cancelling sends no request.
     */
    override fun selectItem(position: Int) {
        val fragment: DialogFragment =EditTextPopup.newInstance(
            view!!.myContext,
            position,
            object : MessagePopUpListener {
                override fun onDoneClicked(position: Int, message: String, tabs: MyTabs?) {
                    // position and tabs are ignored. The apps sent are whatever the adapter has
                    // selected when Done is pressed.
                    sendRequest(message)
                }

                override fun onDoneClicked(position: Int, appId: String) {
                }

                override fun onCancelClicked(position: Int) {
                }
            },
            view!!.myContext.getString(R.string.common_zo_launcher_why_do_you_need_the_app),
            view!!.myContext.getString(R.string.common_zo_launcher_reason_for_request),
            view!!.myContext.getString(R.string.common_zo_request),
            photo,
        view!!.myContext.getString(R.string.common_acc_enter_the_reason))
        fragment.show(view!!.myFragmentManager, "")
    }


    override fun attachView(view: IRequestAccessView) {
        accounts = ArrayList<Any>()
        this.view = view
        var userData:UserData= ZohoAuthSDK.getInstance().getCurrentUser(view.myContext)
        // The callback can fire after attachView has returned, so photo may still be null when the
        // first popup opens.
        userData.getPhoto(view.myContext, object:ImageLoadingLibrary.PhotoFetchCallback{
            override fun photoFetchComplete(photo: Bitmap?, cacheAvailable: Boolean) {
                this@RequestAccessPresenter.photo = photo

            }

            override fun photoFetchFailed(errorCode: ImageErrorCodes) {
            }

        })

    }

    /**
     * The true branch uses !! and throws without an attached view. The false branch uses safe
     * calls and does nothing in that case.
     */
    override fun setLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                view!!.searchView.clearFocus()
                view!!.recyclerView.visibility = View.GONE
                view!!.emptyView.visibility = View.VISIBLE
            }
            false -> {
                view?.searchView?.requestFocus()
                view?.emptyView?.visibility = View.GONE
                view?.recyclerView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each selected app becomes one RequestedApps entry holding its name and id. For example, two
     * selected apps produce a list of two entries, all sharing the single message.
     */
    fun sendRequest(message: String){
        val request: RequestAccess = RequestAccess()
        val accounts: AppAccountsRequestAccess = AppAccountsRequestAccess()
        accounts.setMessage(Util.nullToEmpty(message))
        val requestedApps: List<UserHomeAppAccount> = view!!.adapter.getSelectedApps()
        val appIds:MutableList<RequestedApps> = ArrayList()

        // This loop variable named accounts shadows the local request object above. Inside the
        // loop it refers to each selected app.
        for (accounts: AppAccountCommon in requestedApps) {
            val requestedApp: RequestedApps = RequestedApps()
            requestedApp.setName(accounts.appName)
            requestedApp.setAppId(accounts.appId)
            appIds.add(requestedApp)

        }
        accounts.setRequestedApps(appIds)
        request.setAppAccountsRequestAccess(accounts)
        // The network is checked only after the request is built. When the check fails, the built
        // request is dropped and nothing is sent.
        if(ZohoOneUtils.checkNetworkAndNotify(view!!.myContext, view!!.parentLayout)){
            val fragment:LoadingDialogFragment = LoadingDialogFragment.newInstance(false)
            fragment!!.show(view!!.myFragmentManager, "")

            AdminRepository.getInstance().requestAccess(view!!.myContext,request)
        }

    }


}
