/*
 * Fragment that inflates the hierarchy layout for a list of app roles handed to newInstance. It
 * also holds a map from a parent role to its child roles, which addData fills one pair at a time.
 */
package com.zoho.zohoone.assignapp.appdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.zohoone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HierarchyView extends Fragment {

    /**
     * Stores the caller's list reference in a field; nothing goes into the arguments Bundle.
     */
    public static HierarchyView newInstance(List<AppRoles> appRoles) {
        HierarchyView hierarchyView = new HierarchyView();
        hierarchyView.appRoles = appRoles;
        return hierarchyView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_hierarchy_view, container, false);
    }

    /**
     * Appends value to the list kept under key, creating a one-element list the first time a key
     * is seen; adding (A,B) then (A,C) leaves A mapped to [B, C].
     */
    private void addData(AppRoles key, AppRoles value) {

        ArrayList<AppRoles> children = map.get(key);

        if (children != null) {
            children.add(value);
            map.put(key, children);
        } else {
            children = new ArrayList<>();
            children.add(value);
            map.put(key, children);
        }
    }

    private HashMap<AppRoles, ArrayList<AppRoles>> map;
    private List<AppRoles> appRoles;
}
