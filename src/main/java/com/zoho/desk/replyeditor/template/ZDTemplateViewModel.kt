/*
 * Loads department templates in two chained requests and fetches a template's mail body,
 * publishing each on LiveData. The first request yields folders, mapped from id to name; only on
 * its success is the template list requested. A header item is inserted wherever the folder
 * changes. The built list is cached per org and department under "Template", which
 * getTemplateFromCache reads before falling back to getTemplate.
 */
package com.zoho.desk.replyeditor.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.holder.CacheManager
import app.model.MailFolder2
import app.model.MailMessage
import app.model.MailTemplate
import app.support.TicketActionFacade
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import retrofit2.Call

class ZDTemplateViewModel(val orgId: String, val departmentId: String, val ticketId: String) : ViewModel() {

    val templateObserver = MutableLiveData<ArrayList<MailTemplate>?>()
    val templateDetailObserver = MutableLiveData<String?>()

    fun getTemplate() {
        TicketActionFacade.fetchDepartment(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                // A failure at either stage posts an empty list, which the fragment shows as no
                // templates.
                templateObserver.value = arrayListOf()
            }

            override fun onSuccess(result: ZDResult) {
                // Maps folderId to folderName; a duplicate id keeps the last name seen.
                val folderMap = hashMapOf<String, String>()
                for (e in (result?.data as ArrayList<MailFolder2>)) {
                    folderMap[e.folderId] = e.folderName
                }
                TicketActionFacade.updateDepartment(object : ZDCallback() {
                    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                        templateObserver.value = arrayListOf()
                    }

                    override fun onSuccess(result: ZDResult) {
                        val templateList = arrayListOf<MailTemplate>()
                        for (d in result?.data as ArrayList<MailTemplate>) {
                            // Insert a folder header item before each new folder group
                            if (templateList.size == 0 || d.folderId != templateList[templateList.size - 1].folderId) {
                                val temp = MailTemplate()
                                temp.templateName = d.templateName
                                temp.folderId = d.folderId
                                // Header items are marked by isFlag, defaultTemplate and
                                // portalTemplate set to true. They carry the group's first
                                // template name and get an empty folderName when the folder is
                                // missing from folderMap.
                                temp.defaultTemplate = true
                                temp.portalTemplate = true
                                temp.isFlag = true
                                temp.folderName = folderMap[d.folderId].orEmpty()
                                templateList += temp
                            }
                            templateList += d
                        }
                        CacheManager.putForDepartment(orgId,departmentId,"Template",templateList)
                        templateObserver.value = templateList
                    }
                }, orgId, departmentId, hashMapOf("module" to "tickets"))
            }
        }, orgId, departmentId)
    }

    fun getTemplateDetails(templateId: String) {
        TicketActionFacade.applyTemplate(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                // Failure posts an empty string; success posts the message body, which may be null
                // and which the fragment turns into an empty string.
                templateDetailObserver.value = ""
            }

            override fun onSuccess(result: ZDResult) {
                val mailContentData = result?.data as MailMessage?
                templateDetailObserver.value = mailContentData?.body
            }
        }, orgId, ticketId, templateId)
    }

    fun getTemplateFromCache(){
        val list = CacheManager.getForDepartment(orgId, departmentId, "Template") as ArrayList<MailTemplate>?
        if (list != null) {
            templateObserver.value = list
        }else{
            getTemplate()
        }
    }
}
