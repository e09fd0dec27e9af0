/*
 * Pages callout tabs whose titles come from a list of strings. A "Details" title gets a details
 * fragment, an "Address" title gets an address fragment, and every other title gets a contact
 * fragment. Each fragment is given the view model's module name. The live fragments are tracked in
 * a sparse array keyed by position: they are added in instantiateItem and removed in destroyItem,
 * so getFragment finds only fragments that are currently instantiated.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.searchsdk.fragments.callout.BooksContactsAddressFragment;
import com.zoho.searchsdk.fragments.callout.BooksContactsDetailsFragment;
import com.zoho.searchsdk.fragments.callout.FinanceModuleContactFragment;
import com.zoho.searchsdk.viewmodel.callout.FinanceCalloutViewModel;

import java.util.List;

public class CalloutViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<String> viewpagerList;
    private FinanceCalloutViewModel financeCalloutViewModel;
    /**
     * Live fragments by position. getFragment returns null for positions that are not instantiated
     * or have been destroyed.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public CalloutViewPagerAdapter(@NonNull FragmentManager fm, Context context, List<String> viewpagerList, FinanceCalloutViewModel financeCalloutViewModel) {
        super(fm);
        this.context = context;
        this.viewpagerList = viewpagerList;
        this.financeCalloutViewModel = financeCalloutViewModel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass destroys the fragment, so getFragment stops
        // returning it.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return viewpagerList.size();
    }

    public Fragment getFragment(int pos) {
        return registeredFragments.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        // The tab title is also the selector. Matching is exact and case-sensitive, so any other
        // spelling falls through to the contact fragment.
        String fragment = viewpagerList.get(position);

        Bundle bundle = new Bundle();
        // Every page gets only the module name. The fragments do not receive the page title or
        // position.
        bundle.putString("module", financeCalloutViewModel.getModuleName());

        if (fragment.equals("Details")) {
            BooksContactsDetailsFragment detailsFragment = new BooksContactsDetailsFragment();
            detailsFragment.setArguments(bundle);
            return detailsFragment;
        }
        if (fragment.equals("Address")) {
            BooksContactsAddressFragment addressFragment = new BooksContactsAddressFragment();
            addressFragment.setArguments(bundle);
            return addressFragment;
        }
        FinanceModuleContactFragment contactFragment = new FinanceModuleContactFragment();
        contactFragment.setArguments(bundle);
        return contactFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment it already holds for this position, or else one from
        // getItem. Registering here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public String getPageTitle(int position) {
        // Tab titles are the list entries themselves, the same strings used to choose each
        // fragment.
        return viewpagerList.get(position);
    }

}
