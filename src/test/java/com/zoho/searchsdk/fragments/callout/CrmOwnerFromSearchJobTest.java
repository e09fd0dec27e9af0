package com.zoho.searchsdk.fragments.callout;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.adapters.ServiceViewPagerAdapter;
import com.zoho.searchsdk.zia.ZiaStart;
import com.zoho.zohoone.R;
import com.zoho.zohoone.settings.SignedInAdmin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import searchserver.SearchServer;

/** A CRM deal found in search: its preview's owner opens the CRM users its module allows; the one picked becomes its owner. */
@RunWith(RobolectricTestRunner.class)
public class CrmOwnerFromSearchJobTest {

    private final ZiaStart start = new ZiaStart();

    @Before
    public void setUp() throws Exception {
        start.start();
    }

    @After
    public void tearDown() {
        start.stop();
    }

    /** The CRM tab's first row (selecting the tab), once it shows; null before. */
    private static RecyclerView.ViewHolder firstCrmRow(SearchActivity results) {
        ServiceViewPagerAdapter pages = (ServiceViewPagerAdapter) ((ViewPager) results.findViewById(R.id.viewpager)).getAdapter();
        int crm = pages == null ? -1 : pages.getPosition("crm");
        TabLayout.Tab tab = crm < 0 ? null : ((TabLayout) results.findViewById(R.id.tablayout)).getTabAt(crm);
        if (tab == null) return null;
        if (!tab.isSelected()) tab.select();
        Fragment page = pages.getFragment(crm);
        RecyclerView list = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
        return list == null ? null : list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aDealsOwnerChangedFromItsPreviewIsKeptAndShown() throws Exception {
        SearchActivity results = start.search("northwind");

        // The newest record, the deal, opens its preview with its owner.
        start.await(() -> firstCrmRow(results)).itemView.performClick();
        Intent open = start.nextStarted();
        assertEquals(CalloutActivity.class.getName(), open.getComponent().getClassName());
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        ZiaStart.tap(start.shown(preview.getWindow().getDecorView(), "Admin User"));

        // The owner sheet offers the users of the profiles deals allow (Lee Chen's profile is not one).
        Dialog sheet = start.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sheet_recyclerview) != null ? ShadowDialog.getLatestDialog() : null);
        RecyclerView users = sheet.findViewById(R.id.sheet_recyclerview);
        start.await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2 ? Boolean.TRUE : null);
        // Each user reads name, then e-mail.
        SignedInAdmin.reads(users, "Admin User", "admin@example.com", "Dana Reyes", "dana@example.com");
        ZiaStart.tap(start.shown(users, "Dana Reyes"));
        sheet.findViewById(R.id.dialog_done).performClick();

        start.await(() -> "9002".equals(SearchServer.index().get("crm", "4301").optString("owner_id")) ? Boolean.TRUE : null);
        start.shown(preview.findViewById(R.id.crm_owner_container), "Dana Reyes");
    }

    @Test
    public void aDealWhoseOwnerIsNoLongerAUserStillShowsItsPreview() throws Exception {
        // The deal's owner has left the CRM organisation, so its preview comes without an owner.
        SearchServer.index().get("crm", "4301").put("owner_id", "9009");
        SearchActivity results = start.search("northwind");

        start.await(() -> firstCrmRow(results)).itemView.performClick();
        Intent open = start.nextStarted();
        CalloutActivity preview = Robolectric.buildActivity(CalloutActivity.class, open).setup().get();
        start.shown(preview.getWindow().getDecorView(), "Negotiation/Review");
    }
}
