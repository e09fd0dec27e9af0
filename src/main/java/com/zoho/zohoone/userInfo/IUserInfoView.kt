/*
 * Defines what a user-info screen exposes to its presenter: a context, a lifecycle owner, the
 * UserDetail to show, the shared UserInfoViewModel, and one view per displayed field. Gender is
 * the only view given as a function, so an implementer may resolve it on each call. Custom fields
 * and company info each come as a pair of layouts, an empty state and a content layout, so the
 * caller can switch between them.
 */
package com.zoho.zohoone.userInfo

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.zohoone.views.CircularImageView

interface IUserInfoView {

    val infoImageView : CircularImageView

    val context: Context

    /**
     * This is the owner against which the view model's LiveData can be observed.
     */
    val userInfoLifeCycleOwner: LifecycleOwner

    /**
     * It is nullable, so an implementer may have no detail to show yet.
     */
    val userDetail: UserDetail?

    val userInfoViewModel : UserInfoViewModel

    val infoNameTextView : TextView

    val desginationTextView : TextView

    val workLocationTextView : TextView

    val seatingLocation : TextView

    val userAddressTextView : TextView

    val employeeIdTextView : TextView

    val timeZoneTextView : TextView

    val languageTextView : TextView

    val customFieldContentLayout : LinearLayout

    val customFieldList : LinearLayout

    fun genderTextView() : TextView

    val dOBTextView : TextView

    val dOJTextView : TextView

    val reportingToTextView : TextView

    val departmentTextView : TextView

    val lastLoginTextView : TextView

    val callingClass : Int

    val customFieldEmptyState : LinearLayout

    val editCustomField : ImageView

    val editWorkInfo : ImageView

    val userMailTextView : TextView

    val phoneLayout : LinearLayout

    val phoneTextView : TextView

    val mobileLayout : LinearLayout

    val mobileLabelTextView : TextView

    val mobileTextView : TextView

    val companyInfoEmptyState : LinearLayout

    val companyInfoContentLayout : LinearLayout



}
