/*
 * Exposes search entry points for tickets, contacts, accounts, tasks and all modules, and turns a
 * search response into typed models. Each search method hands its callback, organization id and
 * parameters unchanged to one call on the shared DeskRepository instance and returns nothing
 * itself. searchParser does not use the repository: it takes an already received JSON object and
 * builds a ZDSearchList whose entries are typed by each item's module.
 */
package com.zoho.desk.provider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.search.ZDSearch
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail

import java.util.ArrayList
import java.util.HashMap

object ZDSearchAPIHandler {

    /**
     * Read once, when the object is first used, and shared by every method here.
     */
    private val repository = DeskRepository.instance

    fun searchTickets(callback: ZDCallback,
                      orgId: String,
                      optionalParams: HashMap<String,Any>?) {
        repository.listFeatures(callback,orgId,optionalParams)
    }
    fun searchContacts(callback: ZDCallback,
                       orgId: String,
                       optionalParams: HashMap<String,Any>?) {
        repository.listProducts(callback,orgId,optionalParams)
    }
    fun searchAccounts(callback: ZDCallback,
                       orgId: String,
                       optionalParams: HashMap<String,Any>?) {
        repository.listSkills(callback,orgId,optionalParams)
    }
    fun searchTasks(callback: ZDCallback,
                    orgId: String,
                    optionalParams: HashMap<String,Any>?) {
        repository.listPermissions(callback,orgId,optionalParams)
    }
    /**
     * module may be null and is handed on as is, along with the search text.
     */
    fun searchAcrossEntities(callback: ZDCallback,
                             orgId: String,
                             searchString: String,
                             module: String?,
                             optionalParams: HashMap<String,Any>?) {
        repository.searchRecords(callback,orgId,searchString,module,optionalParams)
    }

    // Maps each entry of "data" to the detail model of its module; unknown modules stay plain ZDSearch.
    fun searchParser(responseJson: JsonObject?,module: String?) : ZDSearchList{
        // Created before the null check, so a null response still returns a list object, with data
        // left unset.
        val searchList = ZDSearchList()
        responseJson?.let {
            val searchArrayList = ArrayList<ZDSearch>()
            // Parses the serialized text again, giving a separate tree, and takes its "data"
            // array.
            val jsonArray = JsonParser().parse(responseJson.toString()).asJsonObject.getAsJsonArray("data")
            val gson = Gson()
            for (i in (0 until jsonArray.size())) {
                val jsonObject = jsonArray[i].asJsonObject
                val moduleElement = jsonObject["module"]
                // A string value wins; any other value present, such as an explicit null, becomes
                // its JSON text ("null"); if "module" is absent the argument is used, then "".
                // Example: an item without "module" and module = "contacts" parses as
                // ZDContactDetail.
                val moduleType = if (moduleElement != null && moduleElement.isJsonPrimitive) moduleElement.asString
                                 else (moduleElement ?: module ?: "").toString()
                // Every branch is added to an ArrayList of ZDSearch, so each detail class must be
                // a subtype of ZDSearch.
                val jsonModel = when(moduleType){
                    "tickets" -> gson.fromJson<ZDTicketDetail>(jsonObject, ZDTicketDetail::class.java)
                    "contacts" -> gson.fromJson<ZDContactDetail>(jsonObject, ZDContactDetail::class.java)
                    "accounts" -> gson.fromJson<ZDAccountDetail>(jsonObject, ZDAccountDetail::class.java)
                    "tasks" -> gson.fromJson<ZDTasksDetail>(jsonObject, ZDTasksDetail::class.java)
                    else -> gson.fromJson<ZDSearch>(jsonObject, ZDSearch::class.java)
                }
                searchArrayList.add(jsonModel)
            }
            // Items keep the order of the response array.
            searchList.data = searchArrayList
        }
        return searchList
    }
}
