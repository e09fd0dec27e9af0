/*
 * Exposes the add/edit-user form to NewAddUserViewPresenter as a flat set of getters. The
 * presenter fills and reads the fields while the implementing screen owns the layout. Apart from
 * setDatePicker, each member returns a view, a listener, the host, or a piece of form state such
 * as the user being edited, the reporting-to user or the edit type.
 */
package com.zoho.zohoone.useradd;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.views.tabs.CustomEditText;

/**
 * The add/edit-user form as its presenter (NewAddUserViewPresenter) reaches it: the fields and
 * their input layouts, pickers, sections, the user being edited and the hosting activity.
 */
public interface NewIAddUserView {
    /**
     * Each typed field comes as a CustomEditText paired with the TextInputLayout that wraps it.
     * This covers street, city, state and postal code, as well as names, employee id, phone,
     * mobile, extension and seating location. The password is the exception: it uses a plain
     * EditText with its layout. The mail field's layout is named getEmailIdTextInputLayout.
     */
    LinearLayout getAddressLayout();

    AppCompatCheckBox getAutoGeneratePasswordCheckBox();

    CardView getBasicInfoLayout();

    CustomEditText getCityEditText();

    TextInputLayout getCityTextInputLayout();

    CardView getCompanyInfoLayout();

    /**
     * The country, language and time zone getters return TextViews for both the value and the
     * label, despite the EditText names.
     */
    TextView getCountryEditText();

    TextView getCountryTextView();

    LinearLayout getCustomFieldLayout();

    TextView getCustomFieldTitleTextView();

    CardView getCustomFieldsCardViewLayout();

    LinearLayout getCustomFieldsLayout();

    /**
     * Date of birth and date of joining each have a hint view and a value view. setDatePicker
     * receives such a view together with an int dateType.
     */
    TextView getDateOfBirthHintTextView();

    TextView getDateOfBirthTextView();

    TextView getDateOfJoiningHintTextView();

    TextView getDateOfJoiningTextView();

    /**
     * Department, designation and work location each expose a LinearLayout row along with their
     * hint and value TextViews. Gender has the same three views, and reporting-to has the hint and
     * value views.
     */
    LinearLayout getDepartment();

    TextView getDepartmentHintTextView();

    TextView getDepartmentTextView();

    LinearLayout getDesignation();

    TextView getDesignationHintTextView();

    TextView getDesignationTextView();

    DialogListClickListener getDialogClickListener();

    TextView getDomainSpinner();

    String getEditType();

    LinearLayout getEmailIdLayout();

    TextInputLayout getEmailIdTextInputLayout();

    CustomEditText getEmployeeIdEditText();

    TextInputLayout getEmployeeIdTextInputLayout();

    CustomEditText getExtensionEditText();

    TextInputLayout getExtensionTextInputLayout();

    CustomEditText getFirstNameEditText();

    TextInputLayout getFirstNameTextInputLayout();

    TextView getGenderHintView();

    LinearLayout getGenderLayout();

    TextView getGenderTextView();

    AppCompatCheckBox getIsLightUserCheckBox();

    LinearLayout getIsLightUserCheckBoxLayout();

    TextView getLanguageEditText();

    TextView getLanguageTextView();

    CustomEditText getLastNameEditText();

    TextInputLayout getLastNameTextInputLayout();

    CardView getLocaleInfoLayout();

    CustomEditText getMailIdEditText();

    CustomEditText getMobileEditText();

    TextInputLayout getMobileTextInputLayout();

    AppCompatActivity getMyActivity();

    Context getMyContext();

    EditText getPasswordEditText();

    TextInputLayout getPasswordTextInputLayout();

    CustomEditText getPhoneEditText();

    TextInputLayout getPhoneTextInputLayout();

    CustomEditText getPostalCodeEditText();

    TextInputLayout getPostalCodeTextInputLayout();

    TextView getReportingToHintView();

    TextView getReportingToTextView();

    /**
     * The reporting-to choice is held as a User, separate from the TextView that shows it.
     */
    User getReportingToUser();

    TextView getSaveButton();

    ScrollView getScrollView();

    CustomEditText getSeatingLocationEditText();

    LinearLayout getSeatingLocationLayout();

    TextInputLayout getSeatingLocationTextInputLayout();

    RelativeLayout getSendNotificationLayout();

    AppCompatCheckBox getSendNotificationMailCheckBox();

    CustomEditText getStateEditText();

    TextInputLayout getStateTextInputLayout();

    CustomEditText getStreetEditText();

    TextInputLayout getStreetTextInputLayout();

    TabLayout getTabLayout();

    TextView getTimeZoneEditText();

    TextView getTimeZoneTextView();

    TextView getToolbarTitleView();

    UserDetail getUserDetail();

    LinearLayout getWorkLocation();

    TextView getWorkLocationHintTextView();

    TextView getWorkLocationTextView();

    boolean isAddUserPAGE();

    /**
     * This is the one member without a return value, and the meaning of its dateType values is set
     * by the implementation.
     */
    void setDatePicker(View view, int dateType);
}
