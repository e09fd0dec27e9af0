/*
 * Runs the post-login data sync: a login sync listener starts first, then admin repository calls
 * refresh app data, org details and sync data, and custom fields and org details again for an
 * unpaused personalized org.
 */
package com.zoho.zohoone.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.admin.AdminRepository
import com.zoho.welvevel.admin.listener.ResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

class LaunchSync : ViewModel() {

    fun onSync(context: Activity) {
        //starting the sync process
        viewModelScope.launch(Dispatchers.IO) {
            // startSync runs before onSync1 on the IO dispatcher, and onSync1 then starts its own
            // coroutine in viewModelScope, so both are cancelled when this ViewModel is cleared.
            async {
                val syncListener = LoginSyncListener()
                syncListener.startSync(context)
                onSync1(context)
            }
        }
    }


    fun onSync1(context: Activity) {
        viewModelScope.launch {
            AdminRepository.getInstance().refreshAppData(context)
            AdminRepository.getInstance().fetchOrgDetails(context)
            AdminRepository.getInstance().syncData(context)
             // The extra fetches need a personalized org whose subscription is not paused; with a
             // null org the first check stops the condition before the subscription is read.
             if(AdminRepository.getInstance().getPersonalizeOrg2(context)!=null && AdminRepository.getInstance().getPersonalizeOrg2(context).subscription.isPaused==false){
                AdminRepository.getInstance().fetchCustomFields(context,false)
                AdminRepository.getInstance().fetchOrgDetails(context, object : ResponseListener {
                    override fun onErrorRecieved() {

                    }
                    // Both outcomes of this second org details fetch are ignored here.
                    override fun onResponseRecieved(response: Response<*>?) {

                    }

                })
            }


        }
    }
}
