package com.zoho.zohoone.domains;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.Domains;
import com.zoho.zohoone.R;
import com.zoho.zohoone.listener.SwitchListener;
import com.zoho.zohoone.utils.ZohoOneUtils;

import java.util.List;

/**
 * Screen that lists the organization's domains. It is also the adapter's SwitchListener, but it
 * ignores switch changes.
 */
public class DomainsActivity extends AppCompatActivity implements SwitchListener {


    private DomainsAdapter domainsAdapter;
    private RecyclerView domainsRecyclerView;

    /**
     * Method to set the layout to domains recyclerview.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doamins);
        domainsRecyclerView = findViewById(R.id.rv_domains);
        // The list is read once, synchronously, from the SDK, so the screen shows a snapshot.
        // Passing this twice supplies both the context and the switch listener.
        domainsAdapter = new DomainsAdapter(this, getDoamins(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DomainsActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        domainsRecyclerView.setLayoutManager(linearLayoutManager);
        domainsRecyclerView.setAdapter(domainsAdapter);
        ZohoOneUtils.configureActivity(this);
    }

    /**
     * Method to get all the domains.
     * @return domains list
     */
    public List<Domains> getDoamins() {
        // Returned as is. The adapter keeps this same list and calls size() on it, so it must not
        // be null.
        return ZohoOneSDK.getInstance().getAllDomains(this);
    }


    /**
     * This method is for switch button check change listener; it does nothing.
     * @param view
     * @param position
     * @param isChecked
     */
    @Override
    public void onChecked(View view, int position, boolean isChecked) {

    }
}
