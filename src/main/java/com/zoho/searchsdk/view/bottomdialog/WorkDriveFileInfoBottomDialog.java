/*
 * Shows the stored properties of one file as a list of label and value rows inside a parent bottom
 * dialog. onCreateView reads the file's id, name, type and icon key from an activity-scoped view
 * model, inflates the layout with a shimmer placeholder, and asks the SDK's callout API for the
 * file's properties. When the response arrives, showData fills an insertion-ordered map from
 * string resource id to text, and addDetails turns each non-blank entry into a row and hides the
 * placeholder. Without a network connection, or when the request fails while the fragment is
 * attached, the parent ZOSBaseBottomDialog is dismissed instead.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.WorkDriveCallout;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class WorkDriveFileInfoBottomDialog extends Fragment {
    private TextView title;
    private ImageView fileImage;
    private LinearLayout detailLayout;
    private ShimmerFrameLayout shimmerFrameContainer;
    private ImageView backButton;

    private WorkDriveCallout workDriveCallout;
    /**
     * Maps the string resource id used as a row's label to that row's text; the LinkedHashMap
     * keeps insertion order, so rows appear in the order showData puts them, and putting an
     * existing key replaces its value instead of adding a row.
     */
    private LinkedHashMap<Integer, String> keyValuePair;

    private String fileTypeIcon;
    private String fileType;
    private String entityId;
    private String fileName;

    private WorkDriveCalloutViewModel workDriveCalloutViewModel;
    private WorkDriveResultViewModel workDriveResultViewModel;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map is only created while the fragment is attached with a context; showData depends
        // on it having been created here.
        if (getContext() != null && isAdded()) {
            this.keyValuePair = new LinkedHashMap<>();
            inflater = LayoutInflater.from(getContext());
        }
        View view = inflater.inflate(R.layout.searchsdk_file_info_workdrive, null);

        // The provider is scoped to the hosting activity, so this returns the same model instance
        // that other fragments of that activity filled in; getActivity() must be non-null at this
        // point.
        WorkDriveCallOutFragment.WorkdriveActionViewModel model = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
        this.workDriveCalloutViewModel = model.getWorkdriveCalloutResponse();
        this.workDriveResultViewModel = model.getWorkDriveResultViewModel();

        // The callout model wins when both are set; when neither is set the four fields stay null
        // and the request below is made with a null id.
        if (workDriveCalloutViewModel != null) {
            this.entityId = workDriveCalloutViewModel.getEntityID();
            this.fileType = workDriveCalloutViewModel.getFileType();
            this.fileName = workDriveCalloutViewModel.getDocumentName();
            this.fileTypeIcon = workDriveCalloutViewModel.getFileTypeForIcon();
        } else if (workDriveResultViewModel != null) {
            this.entityId = workDriveResultViewModel.getEntityID();
            this.fileType=workDriveResultViewModel.getFileType();
            this.fileName = workDriveResultViewModel.getTitle();
            this.fileTypeIcon = workDriveResultViewModel.getFileTypeForIcon();
        }

        initView(view);
        // More than one back-stack entry means this panel sits on top of another one, so the back
        // button pops back to it; with only one entry the button keeps its layout visibility.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getParentFragmentManager().popBackStack();
                }
            });

        }
        // Runs after initView so the shimmer is already visible while the request is pending.
        getFileInfo(this.entityId);
        return view;
    }

    /**
     * Requests the file with its properties flag set; with no internet the whole parent dialog is
     * closed rather than leaving the placeholder spinning.
     */
    private void getFileInfo(String entityId) {
        if (NetworkUtil.isInternetAvailable(getContext())) {
            SearchRequest workDriveRequest = new SearchRequest.WorkDriveRequestBuilder().withId(entityId).withFilePropertiesNeeded(true).build();
            SearchClientSDK.getCalloutAPI().fetchCalloutData(workDriveRequest, createRequestCallBack());
        } else dismissParentDialog();
    }

    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // The cast expects a WorkDrive request to produce a WorkDriveCallout result. On
                // error the parent dialog is closed instead.
                workDriveCallout = (WorkDriveCallout) calloutResponse.getResult();
                refreshData();
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // The response can arrive after the fragment is detached, when there is no parent
                // fragment left to dismiss.
                if (isAdded()) {
                    dismissParentDialog();
                }
            }
        };
    }

    /**
     * Requires the parent fragment to be a ZOSBaseBottomDialog; any other parent makes the cast
     * throw ClassCastException.
     */
    private void dismissParentDialog() {
        ((ZOSBaseBottomDialog) getParentFragment()).dismiss();
    }

    private void refreshData() {
        this.showData();
    }

    private void initView(View view) {
        title = view.findViewById(R.id.dialog_title);
        title.setText(this.fileName);
        fileImage = view.findViewById(R.id.file_image);
        // The drawable is chosen from the icon key through the shared lookup in
        // FileTypeResultViewModel.
        fileImage.setImageResource(FileTypeResultViewModel.getImageDrawable(fileTypeIcon));
        detailLayout = view.findViewById(R.id.detail_layout);
        backButton = view.findViewById(R.id.back_button);
        shimmerFrameContainer = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameContainer.setVisibility(View.VISIBLE);
    }

    private void showData() {
        // Clears earlier rows so a repeated call redraws the list instead of appending duplicates.
        this.detailLayout.removeAllViews();
        if (getContext() != null && isAdded()) {
            keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_name, this.fileName);
            // Capitalises only the first character, so "pdf" becomes "Pdf" and the rest is left as
            // is.
            String uppercaseFileType = fileType.substring(0, 1).toUpperCase() + fileType.substring(1);
            keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_type, uppercaseFileType);
            // Builds "<author> <on label> <created time>", the time formatted with date and
            // timings; the modified row below uses the same pattern.
            String createdBy = workDriveCallout.getWorkDriveFileInfo().getAuthor() + " " + getContext().getString(R.string.searchsdk_workdrive_fileinfo_on) + " " + DateUtils.getFullDateWithTimings(workDriveCallout.getWorkDriveFileInfo().getCreatedTime());
            keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_created_by, "" + createdBy);
            String modifiedBy = workDriveCallout.getWorkDriveFileInfo().getModifiedby() + " " + getContext().getString(R.string.searchsdk_workdrive_fileinfo_on) + " " + DateUtils.getFullDateWithTimings(workDriveCallout.getWorkDriveFileInfo().getModifiedTime());
            keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_modified_by, "" + modifiedBy);

            // No size row for Writer, Sheet and Show files
            if (!(fileType.equals("writer")||fileType.equals("zw")||fileType.equals("zwriter"))&&!(fileType.equals("zohosheet")||fileType.equals("zsheet"))&&!(fileType.equals("zohoshow")||fileType.equals("zslides"))) {
                keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_size, workDriveCallout.getWorkDriveFileInfo().getSize());
            }
            // The Contains row is added unless both the file and folder counts are "0". Its text
            // is "<files label> 3, <folder label> 2".
            if (!(workDriveCallout.getWorkDriveFileInfo().getFileCount().equals("0")) || !(workDriveCallout.getWorkDriveFileInfo().getFolderCount().toString().equals("0"))) {
                String count = getContext().getString(R.string.searchsdk_workdrive_fileinfo_files) + " " + workDriveCallout.getWorkDriveFileInfo().getFileCount().toString() + ", ";
                String folderCount = getContext().getString(R.string.searchsdk_workdrive_fileinfo_folder) + " " + workDriveCallout.getWorkDriveFileInfo().getFolderCount().toString();
                keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_contains, count + folderCount);
            }

            // This row is the only one that addDetails makes clickable.
            keyValuePair.put(R.string.searchsdk_workdrive_fileinfo_permalink, workDriveCallout.getWorkDriveFileInfo().getPermalink());
        }

        // If the fragment was not attached, the map is not refilled but whatever it already holds
        // is still drawn.
        for (Map.Entry<Integer, String> entry : this.keyValuePair.entrySet()) {
            this.addDetails(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Adds one row, but skips values that are empty after trimming or equal to the text "null";
     * the shimmer is hidden on every call, so it disappears with the first entry and stays only if
     * the map is empty.
     */
    private void addDetails(int key, String value) {
        value = value.trim();
        shimmerFrameContainer.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        if (!(value.isEmpty() || value.equals("null")) && getActivity() != null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View detailView = inflater.inflate(R.layout.searchsdk_people_callout_details_view, null);
            TextView titleKey = detailView.findViewById(R.id.title_key);
            TextView valueOfTheKey = detailView.findViewById(R.id.value);
            // setText(int) treats the key as a string resource id, which is why the map is keyed
            // by resource ids.
            titleKey.setText(key);
            valueOfTheKey.setText(value);
            titleKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            valueOfTheKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (key == R.string.searchsdk_workdrive_fileinfo_permalink) {
                // Linkify.ALL turns web addresses, email addresses and phone numbers in the
                // permalink text into tappable links.
                Linkify.addLinks(valueOfTheKey, Linkify.ALL);
            }
            detailLayout.addView(detailView);
        }
        detailLayout.setVisibility(View.VISIBLE);
    }
}
