/*
 * Adds an email address to either a user or a group, choosing the target by the "callingClass"
 * intent extra. onPostCreate reads that extra, parses the user or group JSON in init, and fills a
 * domain picker from the verified domains. The add button validates the input and sends the
 * request through AdminRepository while this activity is registered on AppBus. Either bus handler
 * then unregisters and hides the loading dialog. On success the new email is added to the cached
 * user or group, returned to the caller as JSON in the "email" extra, and the screen closes with a
 * slide-down transition.
 */
package com.zoho.zohoone.userdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zoho.welvevel.admin.models.AddEmail;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddEmailResponse;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.DialogListClickListener;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.utils.WindowInsetsHelper;
import com.zoho.zohoone.v4.user.userdetail.UserDetailFragment;
import com.zoho.zohoone.views.DialogTop;
import com.zoho.zohoone.views.LoadingDialogFragment;
import com.zoho.zohoone.views.MandatoryTextView;

import app.admin.AdminRepository;
import net.AppBus;
import app.util3.DomainEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.popup.ToastUtils;

public class AddEmailActivity extends AppCompatActivity implements View.OnClickListener, DialogListClickListener {

    /**
     * Set only on the user path (callingClass equals UserDetailFragment's simple name); group is
     * set on every other path, so only one of the two is filled.
     */
    private UserDetail userDetail;
    private Group group;
    private String callingClass = "";
    private MandatoryTextView etMailId;
    private TextView tvDomainName;
    /**
     * Picker entries: each key is the domain's index as a string and each value is "@" plus the
     * domain name, plus one "Others" entry with an empty key.
     */
    private ArrayList<Map.Entry<String, String>> domainList;
    private Map.Entry<String, String> selectedDomain;
    /**
     * All known domains; addEmail appends the chosen domain suffix only when this list is
     * non-empty and a verified domain exists.
     */
    private List<Domains> domains;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_email);
        ZohoOneUtils.configureActivity(this);
        ZohoOneUtils.enterTransition(this);
    }

    @Subscribe
    public void onAddEmailResponseReceived(AddEmailResponse response) {
        LoadingDialogFragment.newInstance(false).dismiss();
        // Registration happens per request in addEmail, so unregistering here keeps a later event
        // from reaching this finished or idle screen.
        AppBus.getBus().unregister(this);
        if (Util.processDefaultResponse(this, "post", response)) {
            if (UserDetailFragment.class.getSimpleName().equals(callingClass)) {
                // The current list is copied into a new one before adding, and the result is
                // stored through the user's cached detail row so other screens reading the
                // repository see the new address.
                List emails = new ArrayList<>(userDetail.getEmail());
                emails.add(response.getEmails());
                userDetail.setEmail(emails);
                UserDetailTable userDetailTable = AdminRepository.getInstance().getUserDetail(this, userDetail.getUserId());
                userDetailTable.setUserDetail(userDetail);
                AdminRepository.getInstance().saveUserDetail(this, userDetailTable);
            } else {
                if (group != null) {
                    // A group with no emails yet starts from an empty list instead of failing on
                    // null.
                    List emails = group.getEmails() != null ? new ArrayList<>(group.getEmails()) : new ArrayList<>();
                    emails.add(response.getEmails());
                    group.setEmails(emails);
                    AdminRepository.getInstance().saveGroup(this, group);
                }
            }
            Intent intent = new Intent();
            // The caller gets the new email entry as JSON; the activity closes only on this
            // success path.
            intent.putExtra("email", new Gson().toJson(response.getEmails()));
            setResult(RESULT_OK, intent);
            ToastUtils.show(this, R.drawable.toast_smile, R.color.success_toast_bg, response.getMessage(), Toast.LENGTH_SHORT);
            finish();
        } else {
            ToastUtils.show(this, R.drawable.toast_sad, R.color.error_container_color, response.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe
    public void onErrorResponseReceived(String errorMessage) {
        LoadingDialogFragment.newInstance(false).dismiss();
        AppBus.getBus().unregister(this);
        ToastUtils.show(this, R.drawable.toast_sad, R.color.error_container_color, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_email) {
            String emailText = etMailId.getText();
            // Only a null or empty string is rejected here; format checks happen in addEmail.
            if (!Util.nullToEmpty(emailText).equals("")) {
                addEmail(emailText);
            } else {
                ToastUtils.show(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_users_emptyEmail_error), Toast.LENGTH_SHORT);
            }
        } else if (id == R.id.close) {
            finish();
        }else if(id == R.id.domain_name) {
            // The domain chooser opens only on the user path; on the group path tapping the label
            // does nothing.
            if (UserDetailFragment.class.getSimpleName().equals(callingClass)) {
                DialogTop.newInstance(DialogTop.DIALOG_TYPE.DOMAIN, selectedDomain, getString(R.string.android_zo_choose_domain), domainList, this).show(getSupportFragmentManager(),getString(R.string.android_zo_choose_domain));
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Must be read before init, because init branches on it to decide which JSON extra to
        // parse.
        callingClass = getIntent().getStringExtra("callingClass");
        WindowInsetsHelper.enableEdgeToEdgeForActivity(this);
        init();

        TextView tvAddEmailTitle = findViewById(R.id.add_email_title);
        ImageView addEmailIcon = findViewById(R.id.add_email_icon);
        MaterialButton btnAddEmail = findViewById(R.id.add_email);
        tvDomainName = findViewById(R.id.domain_name);
        tvDomainName.setOnClickListener(this);

        findViewById(R.id.domains_view).setVisibility(View.VISIBLE);

        domains = AdminRepository.getInstance().getAllDomains(this);
        domainList = new ArrayList<>();

        if(AdminRepository.getInstance().hasVerifiedDomain(getApplicationContext())){
            List<Domains> verifiedDomains = AdminRepository.getInstance().getVerifiedDomains(getApplicationContext());
            if(!Util.isListEmpty(verifiedDomains)) {
                for (int i = 0; i < verifiedDomains.size(); i++) {
                    String domain = "@".concat(verifiedDomains.get(i).getDomainName());
                    // For example, a verified "example.com" at position 0 gives the entry ("0",
                    // "@example.com").
                    domainList.add(new DomainEntry(i + "", domain));
                }
                // The default is taken before sorting, so it is the first verified domain in
                // repository order, not the alphabetically first.
                selectedDomain = domainList.get(0);
                tvDomainName.setText(selectedDomain.getValue());
                // "Others" lets the user type a full address instead of picking a domain
                domainList.add(new DomainEntry("", "Others"));
                // Sorting by value places "Others" among the domain labels by its text rather than
                // always last.
                ZohoOneUtils.sortByValue(domainList);
                tvAddEmailTitle.setText(getString(R.string.common_zo_add_email));
                addEmailIcon.setImageResource(R.drawable.create_mailbox_illustrator);
            } else {
                // Without verified domains the picker is hidden and the user must type a full
                // address.
                findViewById(R.id.domains_view).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.domains_view).setVisibility(View.GONE);
        }
        ZohoOneUtils.adjustButtonLayout(this,btnAddEmail);
    }

    private void addEmail(String email) {
        String emailDomain = null;
        AddEmailRequest addEmailRequest = null;
        if (AdminRepository.getInstance().hasVerifiedDomain(getApplicationContext()) && !Util.isListEmpty(domains)) {
            emailDomain = tvDomainName.getText().toString();
            if ("Others".equals(emailDomain)) {
                if (ZohoOneUtils.isValidEmail(email)) {
                    addEmailRequest = getEmailRequest(email);
                } else {
                    showInvalidEmailToast();
                }
            } else {
                addEmailRequest = getEmailRequest(email + emailDomain);
            }
        } else {
            if (ZohoOneUtils.isValidEmail(email)) {
                addEmailRequest = getEmailRequest(email);
            } else {
                showInvalidEmailToast();
            }
        }

        // Null means validation failed and a warning toast has already been shown.
        if (addEmailRequest == null) {
            return;
        }

        // The request is sent only when this check returns true; otherwise no dialog is shown and
        // nothing is registered.
        if (ZohoOneUtils.checkNetworkAndNotify(this, findViewById(R.id.parent_layout))) {
            LoadingDialogFragment.newInstance(false).show(getSupportFragmentManager(), "");
            // Registration must precede the request so the AddEmailResponse or error string posted
            // on the bus is delivered to the handlers above.
            AppBus.getBus().register(this);
            if(callingClass.equals(UserDetailFragment.class.getSimpleName())) {
                // The user path sends to the user's id and the group path to the group's zgid,
                // matching the object parsed in init.
                AdminRepository.getInstance().addEmail(this, userDetail.getUserId(), addEmailRequest);
            } else {
                AdminRepository.getInstance().addGroupEmail(this, group.getZgid(), addEmailRequest);
            }
        }
    }

    private AddEmailRequest getEmailRequest(String email) {
        AddEmailRequest addEmailRequest;
        AddEmail addEmail = new AddEmail(email);
        addEmailRequest = new AddEmailRequest(addEmail);
        return addEmailRequest;
    }

    private void init() {
        findViewById(R.id.add_email).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        etMailId = findViewById(R.id.et_email_id);
        // Combining the text class with the email-address variation gives an email-oriented
        // keyboard.
        etMailId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (callingClass.equals(UserDetailFragment.class.getSimpleName())) {
            // The extra is parsed with Gson into the model that the success handler later updates
            // and saves.
            String userDetailJson = getIntent().getStringExtra("user_detail");
            userDetail = new Gson().fromJson(userDetailJson, UserDetail.class);
        } else {
            String groupString = getIntent().getStringExtra("group_detail");
            group = new Gson().fromJson(groupString, Group.class);
        }
    }

    /**
     * Shared by both format-check branches in addEmail.
     */
    private void showInvalidEmailToast() {
        ToastUtils.show(this, R.drawable.toast_warning, R.color.error_container_color, getString(R.string.common_zo_error_invalid_email), Toast.LENGTH_SHORT);
    }

    @Override
    public void itemSelected(Map.Entry<String, String> selectedItem, DialogTop.DIALOG_TYPE dialogType) {
        // Only the DOMAIN dialog type is handled; the new label text is what addEmail reads when
        // building the address.
        switch (dialogType){
            case DOMAIN:
                selectedDomain = selectedItem;
                tvDomainName.setText(selectedItem.getValue());
                break;
        }
    }

    @Override
    public void itemDismissed() {

    }

    @Override
    public void onBackPressed() {
        // Routed through finish so the slide-down exit animation also runs on back.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish so it replaces the default exit animation.
        ZohoOneUtils.overrideTransition(this, R.anim.stay, R.anim.slide_out_down,1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
