/*
 * Supplies one search-result fragment page per enabled service, picking the fragment class from
 * the service name and from any filter held in SearchFiltersHolder for it. Each fragment receives
 * its service name, and where known a portal or module id, as string arguments. Live fragments are
 * recorded by position in instantiateItem and dropped in destroyItem, so getFragment reaches the
 * page currently shown. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged
 * rebuilds every page and a changed filter yields a newly chosen fragment class.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.CampaignFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.fragments.search.AllModuleCampaignSearchResultFragment;
import com.zoho.searchsdk.fragments.search.AllPortalSearchResultFragment;
import com.zoho.searchsdk.fragments.search.AllServiceSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SingleModuleSearchResultFragment;
import com.zoho.searchsdk.fragments.search.SinglePortalSearchResultFragment;

import java.util.List;

public class ServiceViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> serviceList;
    private Context context;
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 1;
    /**
     * Holds only fragments that are currently instantiated. A position that has been destroyed or
     * not yet created maps to nothing.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public ServiceViewPagerAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
        // The page count, order and titles all come from this list.
        serviceList = ZohoOneSearchSDK.getEnabledServiceList();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass tears the fragment down, so getFragment stops
        // returning it.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return serviceList.size();
    }


    public Fragment getFragment(int position) {
        // Returns null for a position that is not instantiated at the moment.
        return registeredFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {

        String serviceName=serviceList.get(position);

        Bundle bundle=new Bundle();
        bundle.putString("ServiceName",serviceName);

        // The "all" page needs no filter lookup. It only receives the service name.
        if("all".equals(serviceName)){
            Fragment fragment = new AllServiceSearchResultFragment();
            fragment.setArguments(bundle);
            return fragment;
        }else {

            AbstractFilter filter = SearchFiltersHolder.getInstance().getFilter(serviceName);

            // The cast assumes any filter stored for "campaigns" is a CampaignFilterObject. A
            // module id of 0 selects the all-modules fragment, and any other id selects a single
            // module, passing both the portal and the module id.
            if (serviceName.equals("campaigns") && filter != null) {
                if(((CampaignFilterObject)filter).getModuleObject().getId() == 0) {
                    Fragment fragment = new AllModuleCampaignSearchResultFragment();
                    bundle.putString("portal_id", String.valueOf(((CampaignFilterObject) filter).getPortalId()));
                    fragment.setArguments(bundle);

                    return fragment;
                }else {
                    Fragment fragment = new SingleModuleSearchResultFragment();
                    bundle.putString("portal_id", String.valueOf(((CampaignFilterObject) filter).getPortalId()));
                    bundle.putString("module_id", String.valueOf(((CampaignFilterObject) filter).getModuleObject().getId()));
                    fragment.setArguments(bundle);

                    return fragment;
                }
            }

            // A filter whose portal id is 0 selects the all-portals page. For example, a filter
            // with portal id 42 gives a single-portal page with portal_id "42".
            if (filter != null && filter.getPortalId() == 0) {
                Fragment fragment = new AllPortalSearchResultFragment();
                fragment.setArguments(bundle);
                return fragment;
            } else {
                Fragment fragment = new SinglePortalSearchResultFragment();
                if (filter != null) {
                    bundle.putString("portal_id", String.valueOf(filter.getPortalId()));
                } else {
                    // Without a filter, the first portal from the database is used. If that list
                    // is null or empty, no portal_id argument is put at all.
                    List<ParentFilterObject> portalsList = DBQueryUtil.getPortalsList(serviceName);
                    if(portalsList != null && !portalsList.isEmpty()) {
                        bundle.putString("portal_id", String.valueOf(portalsList.get(0).getId()));
                    }
                }
                fragment.setArguments(bundle);
                return fragment;
            }
        }

    }

    public String getPageService(int position){return serviceList.get(position);}

    /**
     * Returns -1 when the service is not in the list.
     */
    public int getPosition(String service){return serviceList.indexOf(service);}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either returns a fragment it already holds or calls getItem. Recording
        // the result in both cases keeps registeredFragments complete.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public String getPageTitle(int position) {
        return ServiceNameConstants.serviceNameVsDisplayName.get(serviceList.get(position));
    }

    @Override
    public int getItemPosition(Object o) {
        return POSITION_NONE;
    }
}
