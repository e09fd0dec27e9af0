package com.zoho.zohoone.v4.securitypolicy;

import static org.junit.Assert.assertEquals;

import com.zoho.zohoone.R;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The security policies jobs of the admin panel, from the start, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class PolicyJobsTest extends AppsSideJobs {

    private SecurityPolicyFragment policies() throws InterruptedException {
        AppsActivity panel = openSection(R.id.security_policy_layout);
        return await(() -> {
            SecurityPolicyFragment f = shown(panel, SecurityPolicyFragment.class);
            return f != null && f.getSecurityPolicyList().size() == 1 ? f : null;
        });
    }

    @Test
    public void thePoliciesListShowsTheOrgsPolicy() throws Exception {
        SecurityPolicyFragment policies = policies();
        assertEquals("Default policy", policies.getSecurityPolicy(0).getDisplayName());
        assertEquals(1, policies.getRecyclerView().getAdapter().getItemCount());
    }
}
