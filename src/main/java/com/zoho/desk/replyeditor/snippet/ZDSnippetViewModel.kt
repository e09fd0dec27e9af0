/*
 * Loads the org's snippet list and one snippet's content through TicketActionFacade callbacks, and
 * publishes each result on its own LiveData. getSnippetFromCache serves a list held in
 * CacheManager under orgId and "Snippet". If no list is held there, it falls back to getSnippet,
 * which refills that entry before posting.
 */
package com.zoho.desk.replyeditor.snippet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.holder.CacheManager
import app.model.ReplacedContent
import app.support.TicketActionFacade
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import retrofit2.Call

class ZDSnippetViewModel(val orgId: String, val departmentId: String, val ticketId: String) : ViewModel() {

    val snippetObserver = MutableLiveData<ArrayList<Any>?>()
    val snippetDetailObserver = MutableLiveData<String?>()

    fun getSnippet() {
        TicketActionFacade.fetchOrganization(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                // A failed fetch posts an empty list rather than null, so observers see it as no
                // snippets.
                snippetObserver.value = arrayListOf()
            }

            override fun onSuccess(result: ZDResult) {
                // Null data is cached as an empty list, though observers still receive null below.
                CacheManager.put(orgId,"Snippet",result?.data as ArrayList<Any>? ?: arrayListOf<Any>())
                snippetObserver.value = result?.data as ArrayList<Any>?
            }
        }, orgId)
    }

    fun getSnippetDetails(snippetId: String) {
        TicketActionFacade.attachSnippet(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                snippetDetailObserver.value = ""
            }

            override fun onSuccess(result: ZDResult) {
                val replaceContent = result?.data as ReplacedContent?
                snippetDetailObserver.value = replaceContent?.replacedContent
            }
        }, orgId, ticketId, snippetId)
    }

    fun getSnippetFromCache(){
        val list = CacheManager.get(orgId, "Snippet") as ArrayList<Any>?
        if (list != null) {
            snippetObserver.value = list
        }else{
            getSnippet()
        }
    }
}
