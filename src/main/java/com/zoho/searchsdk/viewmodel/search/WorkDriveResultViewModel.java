/*
 * Builds the actions and deep link for a file or folder hit from the drive search. The deep link
 * joins a transformed base URI with a file or folder path, and the copy-URL action reuses that
 * link as text.
 */
package com.zoho.searchsdk.viewmodel.search;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.FileTypeResult;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.constants.IntentBuilderParams;

import java.util.ArrayList;
import java.util.List;

public class WorkDriveResultViewModel extends FileTypeResultViewModel {

    private FileTypeResult workDriveResult;

    public WorkDriveResultViewModel(AbstractSearchResult result) {
        super(result);
        this.workDriveResult = (FileTypeResult) result;
    }

    @Override
    public List getActionList() {
        // Order matters for display. The parent-app and copy-URL entries appear only when the SDK
        // allows them, and the action and file-info entries are always appended after them.
        List actionList = new ArrayList();
        if (ZohoOneSearchSDK.canOpenParentApp()) {
            actionList.add(ResultActionUtil.OPEN_IN_PARENT_APP);
        }
        if (ZohoOneSearchSDK.isTextCopyEnabled())
            actionList.add(ResultActionUtil.getCopyUrlObject(String.valueOf(getDeepLinkingURI())));
        actionList.add(ResultActionUtil.getActionObject());
        actionList.add(ResultActionUtil.getFileInfoObject());
        return actionList;
    }

    @Override
    public Uri getDeepLinkingURI() {
        StringBuilder builder = new StringBuilder();
        builder.append(ZohoOneSearchSDK.getTransformedURl(IntentBuilderParams.WorkDrive.WORKDRIVE_URI));
        // isFolder and getEntityID come from the parent view model. An entity ID "42" on a folder
        // gives the base plus "/folder/42", and on a file the base plus "/file/42".
        if (isFolder())
            builder.append("/folder/" + getEntityID());
        else
            builder.append("/file/" + getEntityID());
        return Uri.parse(builder.toString());
    }

    @Override
    public Fragment getDetailFragment() {
        return null;
    }
}
