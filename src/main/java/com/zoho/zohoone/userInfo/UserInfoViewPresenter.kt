/*
 * Fills a user-detail screen from the user record and widgets exposed by an attached
 * IUserInfoView, plus JSON cached in preferences. Each override fills one section: refreshView
 * builds a row per permitted custom field, onResume the work section, onPause the contact section,
 * detachView the name and photo, onDestroy registers LiveData observers for language and time
 * zone, and fetchUserInfo the last-login line. attachView must run first; before that most calls
 * quietly do nothing through the null-safe view, but onDestroy needs a view because it uses !!.
 * All text goes through valueOrDash, so a missing value shows as "-".
 */
package com.zoho.zohoone.userInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.CustomFields
import com.zoho.welvevel.admin.models.response.CustomFieldPickList
import com.zoho.welvevel.admin.models.response.CustomFieldsResponse
import com.zoho.welvevel.admin.models.response.DesignationResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import app.admin.AdminRepository
import app.util3.PreferenceStore
import kotlin.jvm.internal.Ref

class UserInfoViewPresenter: IUserInfoViewPresenter {
    /**
     * Set only by attachView; every screen access in this class goes through this reference.
     */
    private var view: IUserInfoView? = null
    override fun attachView(view: IUserInfoView) {
        this.view=view
    }

    override fun refreshView() {
        // Old rows are removed first so calling refreshView again rebuilds the list instead of
        // appending duplicates.
        view?.customFieldList?.visibility=View.VISIBLE
        view?.customFieldList?.removeAllViews()
        var customFields: CustomFieldsResponse? =null
        var isDataAvailable: Boolean = false
        // Gson returns null for a null or empty cached string, which skips the loop and ends in
        // the empty state below.
        customFields=Gson().fromJson(PreferenceStore.getString(view?.context,"custom_fields"), CustomFieldsResponse::class.java)
        if(customFields!=null) {
            for (customField: CustomFields in customFields.fields) {
                // Only permitted fields get a row, and one permitted field is enough to count as
                // data even if the user has no value for it.
                if (AccessPermissions.hasCustomFields(customField)) {
                    isDataAvailable = true
                    var linearLayout: View =
                        LayoutInflater.from(view?.context).inflate(R.layout.user_info_custom_fields_layout, null, false)
                    var customFieldTextView: TextView? = linearLayout.findViewById<TextView>(R.id.custom_field_title)
                    var customFieldValueTextView: TextView? = linearLayout.findViewById<TextView>(R.id.custom_field_value)
                     val parentLayout=linearLayout.findViewById<LinearLayout>(R.id.parent_layout)
                    // The two checks are opposites, so exactly one background is set: phone
                    // layouts colour the inner parent, tablet layouts the whole row.
                    if (!ZohoOneUtils.isTabletLayout(view?.context)) {
                        parentLayout.setBackgroundColor(view?.context?.resources?.getColor(R.color.surface_container_color)!!)
                    }
                    if (ZohoOneUtils.isTabletLayout(view?.context)) {
                        linearLayout.setBackgroundColor(view?.context?.resources?.getColor(R.color.tablet_details_page_color)!!)
                    }
                    // The user's stored value is looked up by the field's id from the cached
                    // definition.
                    var defaultCustomField = view?.userDetail?.getCustomField(customField.fieldId)
                    val customFieldValue = defaultCustomField?.fieldValue
                    // An empty string counts as no value, the same as null.
                    if (defaultCustomField != null && customFieldValue != null && customFieldValue != "") {
                        customFieldTextView?.text = customField.fieldName
                        if (customField.fieldType == "picklist") {
                            // The last matching pick list entry wins; no match leaves the value empty
                            customFieldValueTextView?.text = ""
                            for (pickList: CustomFieldPickList in customField.pickList) {
                                // The id comparison ignores case, so a stored value "ab1" matches
                                // a pick list id "AB1".
                                if (pickList.pickListId.equals(customFieldValue, true)) {
                                    customFieldValueTextView?.text = pickList.pickListValue
                                }
                            }
                        } else if (customField.fieldType == "date") {
                            // Date fields hold milliseconds as text and are shown formatted.
                            customFieldValueTextView?.text = ZohoOneUtils.millisToDate(customFieldValue)
                        } else {
                            customFieldValueTextView?.text = customFieldValue
                        }
                        customFieldTextView?.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the title's space, and the field name is placed in the
                        // value slot as a placeholder.
                        customFieldTextView?.visibility = View.INVISIBLE
                        customFieldValueTextView?.text = customField.fieldName
                    }
                    view?.customFieldList?.addView(linearLayout)
                }
            }
        }
        // For example, three cached fields with none permitted give the empty state and hide the
        // edit action, while one permitted field without a value still shows the content.
        if(isDataAvailable) {
            view?.customFieldContentLayout?.visibility=View.VISIBLE
            view?.customFieldEmptyState?.visibility=View.GONE
            view?.editCustomField?.visibility=View.VISIBLE
        }else{
            view?.customFieldContentLayout?.visibility=View.GONE
            view?.customFieldEmptyState?.visibility=View.VISIBLE
            view?.editCustomField?.visibility=View.GONE

        }
    }


    override fun onPause() {
        val selectedUser=view?.userDetail
        if(selectedUser!=null) {
            view?.userMailTextView?.text =
                valueOrDash(selectedUser?.displayEmail)
            view?.userAddressTextView?.text =
                valueOrDash(selectedUser?.userAddressString)
            // The phone row is shown only for a non-empty number.
            if (selectedUser?.phoneNumber != null && !selectedUser.phoneNumber?.isEmpty()!!){
                view?.phoneLayout?.visibility=View.VISIBLE
                view?.phoneTextView?.text =
                    valueOrDash(selectedUser.phoneNumber)
            }else{
                view?.phoneLayout?.visibility=View.GONE
            }

            // When both numbers are missing the mobile label and phone row are hidden and the
            // mobile text becomes "-"; otherwise a non-empty mobile is shown, and a user with only
            // a phone number gets the mobile row hidden.
            if ((selectedUser.mobileNumber==null||selectedUser?.mobileNumber?.isEmpty()!!) && (selectedUser?.phoneNumber==null||selectedUser.phoneNumber?.isEmpty()!!)) {
                view?.mobileTextView?.text =
                    valueOrDash(selectedUser?.mobileNumber)
                view?.mobileLabelTextView?.visibility=View.GONE
                view?.phoneLayout?.visibility=View.GONE
            } else if(selectedUser.mobileNumber!=null&&!selectedUser.mobileNumber?.isEmpty()!!) {
                view?.mobileTextView?.text =
                    valueOrDash(selectedUser?.mobileNumber)
                view?.mobileLayout?.visibility = View.VISIBLE
            }else{
                view?.mobileLayout?.visibility=View.GONE
            }
            // The gender value is turned into a display label using the view's context.
            view?.genderTextView()?.text = valueOrDash(ZohoOneUtils.getGenderLabel(view?.context, selectedUser.gender))
        }
    }

    /**
     * Example: null or "" gives "-", while "Sales" is returned unchanged.
     */
    fun valueOrDash(field: String?) :String{
        return if (field != null && field.isNotEmpty()) field else "-"
    }

    override fun onResume() {
        val selectedUser=view?.userDetail
        if(selectedUser!=null) {
            val jsonDirectorList = PreferenceStore.getString(
                view?.context,
                "designations"
            )
            var designation = ""
            // Parsing is skipped when no designations are cached, leaving the name empty.
            if(jsonDirectorList != null && jsonDirectorList != ""){
                var designationResponse: DesignationResponse? = Gson().fromJson(jsonDirectorList, object : TypeToken<DesignationResponse?>() {}.type)
                if(designationResponse != null && !Util.isListEmpty(designationResponse.designations)) {
                    // Each designation with a matching id overwrites the name, so the last match
                    // wins, and no match leaves "" which displays as "-".
                    for(designations: com.zoho.welvevel.admin.models.Designation in designationResponse.designations){
                        if(designations.designationId == selectedUser.designationId){
                            designation=designations.designationName
                        }
                    }
                }
            }
            // The empty state needs all six values absent; reportingTo, workLocation and
            // userAddress are checked only for null, so an empty work location string still shows
            // the section with "-".
            if((selectedUser.employeeId==null||selectedUser.employeeId.isEmpty())
                && (designation==null||designation.isEmpty())
                && (selectedUser.departmentName==null||selectedUser.departmentName.isEmpty())
                && selectedUser.reportingTo==null
                && selectedUser.workLocation==null
                && selectedUser.userAddress==null

            ){
                view?.companyInfoContentLayout?.visibility=View.GONE
                view?.companyInfoEmptyState?.visibility=View.VISIBLE
                view?.editWorkInfo?.visibility=View.GONE
            }else{
                view?.companyInfoContentLayout?.visibility=View.VISIBLE
                view?.companyInfoEmptyState?.visibility=View.GONE
                view?.editWorkInfo?.visibility=View.VISIBLE
                view?.employeeIdTextView?.text = valueOrDash(selectedUser?.employeeId)
                view?.desginationTextView?.text = valueOrDash(designation)
                view?.departmentTextView?.text = valueOrDash(
                    selectedUser?.departmentName
                )
                view?.reportingToTextView?.text =
                    valueOrDash(selectedUser?.reportingTo?.displayName)
                view?.workLocationTextView?.text =
                    valueOrDash(selectedUser?.workLocation)
                // Without an address the seating location falls back to "-".
                if(selectedUser.userAddress!=null) {
                    view?.seatingLocation?.text =
                        valueOrDash(selectedUser?.userAddress?.seatingLocation)
                }else{
                    view?.seatingLocation?.text =
                        valueOrDash("")
                }
                // Both dates are stored as milliseconds and formatted before the dash fallback.
                view?.dOJTextView?.text =
                    valueOrDash(ZohoOneUtils.millisToDate(selectedUser?.dateOfJoining))

                view?.dOBTextView?.text =
                    valueOrDash(ZohoOneUtils.millisToDate(selectedUser?.dateOfBirth))
            }
        }
    }

    override fun detachView() {
        var userDetails = view?.userDetail
        // The current user record is copied into the view model before the header is filled.
        view?.userInfoViewModel?.userDetail=userDetails
        if(userDetails != null){
            view?.infoNameTextView?.text =
                valueOrDash(userDetails?.fullName)
            ZohoOneUtils.loadUserImage(view?.context,userDetails?.firstName,userDetails,view?.infoImageView,userDetails?.zuid,false)
        }
    }

    companion object {
        /**
         * Companion functions get the presenter passed in explicitly and read the context from the
         * shared holder on each observer callback.
         */
        private fun updateLanguageText(userInfoViewPresenter: UserInfoViewPresenter, contextRef: Ref.ObjectRef<Context?>, language: String?){
            userInfoViewPresenter.view?.languageTextView?.let {
                val languageModel = AdminRepository.getInstance().getLanguage(contextRef.element, language)
                it.text = userInfoViewPresenter.valueOrDash(languageModel?.DISPLAY_NAME)
            }
        }
        private fun updateTimeZoneText(userInfoViewPresenter: UserInfoViewPresenter, contextRef: Ref.ObjectRef<Context?>, timezone: String?){
            userInfoViewPresenter.view?.timeZoneTextView?.let {
                val timeZoneModel = AdminRepository.getInstance().getTimeZone(contextRef.element, timezone)
                it.text = userInfoViewPresenter.valueOrDash(timeZoneModel?.DISPLAY_NAME)
            }
        }
    }

    override fun onDestroy(){
        // The context is captured once into a mutable holder that both observer lambdas share.
        val contextRef = Ref.ObjectRef<Context?>()
        contextRef.element = view!!.context
        // Observers are tied to the view's lifecycle owner, so updates stop when it is destroyed;
        // each call to onDestroy adds another pair.
        view?.userInfoViewModel?.language?.observe(view!!.userInfoLifeCycleOwner, Observer { language ->
            updateLanguageText(this, contextRef, language)
        })
        view?.userInfoViewModel?.timeZone?.observe(view!!.userInfoLifeCycleOwner, Observer { timeZone ->
            updateTimeZoneText(this,contextRef, timeZone)
        })
    }

    override fun fetchUserInfo(lastLoginTime:String){
        var formattedDate= ZohoOneUtils.millisToDate(lastLoginTime)
        // The !! throws if formatting returns null; an empty result leaves the existing last-login
        // text as it is.
        if(formattedDate!!.isNotEmpty()){
            view?.lastLoginTextView?.text =view!!.context.getString(R.string.common_zo_users_last_login ,formattedDate)
        }
        if(ZohoOneUtils.isTabletLayout(view?.context)) {
            // On tablets with calling class 1 this runs after the last-login text is set, so the
            // email replaces it.
            if(view?.callingClass==1) {
                view?.lastLoginTextView?.text = view?.userDetail?.displayEmail
            }
        }
    }
}
