/*
 * Wraps a reports search result: view name as title, view type, modified time and modifier, plus a
 * deep link into the data sheet view. The same link feeds the share and copy actions, and a
 * generic action object is always appended last.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;
import com.zoho.searchsdk.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportsResultViewModel extends ResultViewModel {

    private ReportsResult reportsResult;

    public ReportsResultViewModel(AbstractSearchResult sr) {
        super(sr);
        reportsResult = (ReportsResult) sr;
    }

    @Override
    public Uri getDeepLinkingURI() {
        // The base URI is first transformed by the SDK; for entity 42 the result is
        // <transformed>/ZDBDataSheetView.cc?OBJID=42&STANDALONE=true.
        String uri = ZohoOneSearchSDK.getTransformedURl(IntentBuilderParams.Reports.URI);

        String paramView = "OBJID" + "=" + getEntityID();

        return Uri.parse(uri + "/ZDBDataSheetView.cc" + "?" + paramView + "&STANDALONE=true");
    }

    @Override
    public boolean isDeepLinkingSupported() {
        return true;
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }

    @Override
    public String getEmailID() {
        return null;
    }

    @Override
    public String getMobileNumber() {
        return null;
    }

    public String getViewName() {
        return reportsResult.getViewName();
    }

    public ReportsResult.ReportsViewType getViewType() {
        return reportsResult.getViewType();
    }

    @Override
    public String getTitle() {
        return reportsResult.getViewName();
    }

    public String getTime() {
        return DateUtils.getFormattedDate(reportsResult.getLastModifiedTime());
    }

    public String getModifierName() {
        // -1 means no modifier zuid. Otherwise the current user's zuid string is parsed as a long
        // and, on a match, the localized me label replaces the stored name. A non-numeric
        // current-user zuid makes parseLong throw.
        long modZuid = reportsResult.getModifierZUID();
        if (modZuid != -1 && ZohoOneSearchSDK.getCurrentUserZuid() != null && modZuid == Long.parseLong(ZohoOneSearchSDK.getCurrentUserZuid())) {
            return ZohoOneSearchSDK.getApplicationContext().getString(R.string.searchsdk_search_results_chat_owner_me);
        } else {
            return reportsResult.getModifierName();
        }
    }

    @Override
    public List getActionList() {
        List actionList = new ArrayList<>();
        // Order here is open, share, copy, then the generic action; the link is rebuilt separately
        // for share and for copy.
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        if (ZohoOneSearchSDK.isShareURLEnabled()) {
            String url = String.valueOf(getDeepLinkingURI());
            actionList.add(ResultActionUtil.getShareTextActionObject(url));
        }
        if (ZohoOneSearchSDK.isTextCopyEnabled()) {
            String url = String.valueOf(getDeepLinkingURI());
            actionList.add(ResultActionUtil.getCopyUrlObject(url));
        }
        actionList.add(ResultActionUtil.getActionObject());
        return actionList;
    }

}
