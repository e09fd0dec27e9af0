package com.zoho.zohoone.v4.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zohoone.DeviceFragment.DeviceFragment;
import com.zoho.zohoone.R;
import com.zoho.zohoone.deviceDetail.DeviceDetailActivity;
import com.zoho.zohoone.deviceDetail.DeviceDetailFragment;
import com.zoho.zohoone.v4.AppsSideJobs;
import com.zoho.zohoone.v4.admin.AppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The managed devices jobs of the admin panel, from the start, against the admin server replacement. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends AppsSideJobs {

    private static RecyclerView deviceList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DeviceAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = deviceList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theDevicesListOpensADevicesDetail() throws Exception {
        AppsActivity panel = openSection(R.id.device_management_layout);
        RecyclerView list = await(() -> {
            DeviceFragment f = shown(panel, DeviceFragment.class);
            RecyclerView rv = f == null ? null : deviceList(f.requireView());
            return rv != null && rv.getAdapter().getItemCount() == 1 ? rv : null;
        });
        assertEquals("Ada's phone", ((DeviceAdapter) list.getAdapter()).getActiveDevices().get(0).getDeviceName());

        row(list, 0).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(panel).getNextStartedActivityForResult();
        assertEquals(DeviceDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        DeviceDetailActivity detail = start(DeviceDetailActivity.class, opened.intent);
        DeviceDetailFragment shownDetail = await(() -> {
            DeviceDetailFragment d = shown(detail, DeviceDetailFragment.class);
            return d != null && "Ada's phone".contentEquals(d.binding.deviceName.getText()) ? d : null;
        });
        assertEquals("ada@example.org", shownDetail.binding.userEmail.getText().toString());
    }
}
