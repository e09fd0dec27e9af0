/*
 * Supplies a fixed number of callout pages for one service. Each position gets a new fragment
 * whose arguments carry the portal id, the page position and the service name. The service name
 * picks the fragment class: "mails", "connect" and "wiki" each have one, and any other name
 * returns null.
 */
package com.zoho.searchsdk.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zoho.searchsdk.fragments.callout.ConnectCalloutFragment;
import com.zoho.searchsdk.fragments.callout.MailCalloutFragment;
import com.zoho.searchsdk.fragments.callout.WikiCalloutFragment;

public class CalloutPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count is fixed when the adapter is built and is not tied to any data list.
     */
    private int size;
    private String serviceName;
    private String portalId;

    public CalloutPagerAdapter(FragmentManager fm, String serviceName, String portalId, int size) {
        super(fm);
        this.size = size;
        this.serviceName = serviceName;
        this.portalId = portalId;
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        bundle = new Bundle();
        // Every page shares the portal id and service name and differs only by position, which the
        // fragment reads to know which page it is.
        bundle.putString("portal_id", portalId);
        bundle.putInt("position", position);
        bundle.putString("service_name", serviceName);
        // The name is fixed for the adapter, so every page of one adapter uses the same fragment
        // class.
        switch (serviceName) {
            case "mails":
                MailCalloutFragment mailFragment = new MailCalloutFragment();
                mailFragment.setArguments(bundle);
                return mailFragment;
            case "connect":
                ConnectCalloutFragment connectFragment = new ConnectCalloutFragment();
                connectFragment.setArguments(bundle);
                return connectFragment;
            case "wiki":
                WikiCalloutFragment wikiFragment = new WikiCalloutFragment();
                wikiFragment.setArguments(bundle);
                return wikiFragment;
        }
        return null;
    }
}
