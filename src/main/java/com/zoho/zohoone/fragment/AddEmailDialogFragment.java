/*
 * Lets an admin type an email address and submit it for the user held in userDetail. When the add
 * button is pressed with a non-empty address, the fragment registers itself on the Otto bus and
 * asks ZohoOneSDK to add the address. Its subscriber methods then receive the response and
 * unregister. A domains response fills the domain list, and picking an entry by index copies that
 * domain's name into the domain label. onDestroy unregisters again in case no response arrived.
 */
package com.zoho.zohoone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;
import com.zoho.networking.rest.BusProvider;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AddEmail;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddEmailResponse;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.welvevel.admin.models.DomainsResponse;
import com.zoho.welvevel.admin.models.UserDetail;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.ListClickListener;
import com.zoho.zohoone.listener.StringListener;

import java.util.List;

/**
 *
 *         Fragment used to add new Email-id
 */

public class AddEmailDialogFragment extends Fragment implements View.OnClickListener, ListClickListener {

    private UserDetail userDetail;
    private List<Domains> domains;
    private TextView tvDomainName;
    private EditText editText;

    /**
     * userDetail is set straight on the instance rather than put in the arguments bundle; only the
     * email string goes into the bundle, under "email".
     */
    public static AddEmailDialogFragment newInstance(String email, StringListener listener, UserDetail userDetail) {
        AddEmailDialogFragment dialog = new AddEmailDialogFragment();
        dialog.userDetail = userDetail;
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_add_email, container, false);
    }


    /**
     * tvDomainName and editText are assigned here, so onClick and onClicked only work after the
     * view exists.
     */
    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        v.findViewById(R.id.close).setOnClickListener(this);
        v.findViewById(R.id.add_email).setOnClickListener(this);
        tvDomainName = v.findViewById(R.id.domain_name);
        editText = v.findViewById(R.id.et_email_id);
        tvDomainName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_email:
                String emailId = editText.getText().toString();
                // Only a non-empty address starts a request; an empty field shows a toast and
                // sends nothing.
                if (!Util.nullToEmpty(emailId).equals(""))
                     addEmail(emailId);
                 else
                    Toast.makeText(getActivity(), getString(R.string.error_empty_password), Toast.LENGTH_SHORT).show();
                 break;

          }
    }

    private void addEmail(String email) {
        BusProvider.getInstance().register(this);
        AddEmailRequest addEmailRequest = getEmailRequest(email);
        ZohoOneSDK.getInstance().addEmail(getContext(), userDetail.getZuid(), addEmailRequest);
    }

    /**
     * index points into domains as filled by onDomainsResponseReceived, so a domains response must
     * have arrived before any list click.
     */
    @Override
    public void onClicked(View v, int index) {
        tvDomainName.setText(domains.get(index).getDomainName());
    }

    @Override
    public boolean onLongClicked(View v, int index) {
        return false;
    }

    /**
     * Drops this fragment from the bus when it is destroyed before either response arrived.
     */
    @Override
    public void onDestroy() {
        try {
            BusProvider.getInstance().unregister(this);
        } catch (IllegalArgumentException ignored) {
            // Not registered, or already unregistered by a subscriber.
        }
        super.onDestroy();
    }

    @Subscribe
    public void onDomainsResponseReceived(DomainsResponse domainsRespnse) {
        // Otto unregistering removes every handler of this object, so once the first response of
        // either kind arrives, no later event of the other kind reaches this fragment.
        BusProvider.getInstance().unregister(this);
        domains = domainsRespnse.getDomains();
    }

    @Subscribe
    public void onAddEmailResponseReceived(AddEmailResponse addEmailResponse) {
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Wraps the raw address in AddEmail, then in AddEmailRequest, which is the body passed to
     * ZohoOneSDK.addEmail.
     */
    public AddEmailRequest getEmailRequest(String email) {
        AddEmail addEmail = new AddEmail(email);
        return new AddEmailRequest(addEmail);
    }

}
