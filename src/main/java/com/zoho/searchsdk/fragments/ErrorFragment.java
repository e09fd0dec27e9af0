/*
 * Shows the search error layout and wires its retry text so a tap re-runs the current query
 * through the hosting search activity.
 */
package com.zoho.searchsdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.view.ZOSTextView;

public class ErrorFragment extends Fragment {

    ZOSTextView refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchsdk_fragment_error, container, false);

        refresh = (ZOSTextView) view.findViewById(R.id.retry);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity searchActivity = (SearchActivity) getActivity();
                // A tap does nothing when the fragment is detached or the activity reports no
                // connection, so the error screen simply stays.
                if (searchActivity != null && searchActivity.checkInternetConnection()) {
                    searchActivity.searchNewQuery();
                }
            }
        });

        return view;
    }
}
