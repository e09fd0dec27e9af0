/*
 * Binds contact search results into ResultsHolder rows with name, email, photo and an optional
 * mobile number, and handles taps itself instead of calling openResult. The selected row index
 * lives in the service object looked up by serviceName, so it is shared with other readers of that
 * object. The click handler updates that index and, on tablets, rebinds the row that was selected
 * before. photoUrl and temp are fields but hold values only for a single bind or click.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class ContactsResultsAdapter extends AbstractResultsAdapter {
    /**
     * Photo URL of the row being bound; each bind overwrites it before use.
     */
    private String photoUrl;
    private int selectedResultPosition;
    /**
     * Selected position from before the latest click, kept so that row can be rebound on tablets.
     */
    private int temp=0;

    public ContactsResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder contactHolder = (ResultsHolder) holder;
            // Each item is cast to ContactTypeResultViewModel, so the list must hold only that
            // type.
            ContactTypeResultViewModel resultViewModel = (ContactTypeResultViewModel) getItem(position);

            contactHolder.firstRowTitle.checkAndSetText(resultViewModel.getFullName());
            contactHolder.secondRowTitle.setText(resultViewModel.getEmail());
            contactHolder.firstRowSubTitle.setVisibility(View.GONE);
            contactHolder.secondRowSubTitle.setVisibility(View.GONE);

            // A non-empty photo from the view model wins; otherwise the URL comes from
            // URLGenerators.getContactsImageURL with the contact's ZUID.
            if (resultViewModel.getPhoto() != null && !resultViewModel.getPhoto().isEmpty()) {
                photoUrl = resultViewModel.getPhoto();

            } else {
                photoUrl = URLGenerators.getContactsImageURL(resultViewModel.getZuid());
            }

            GlideImageLoader.loadCircularImage(photoUrl, contactHolder.image, context);


            String mobileNumber = resultViewModel.getMobile();

            // With a mobile number, the third row shows it with a phone drawable, and the email
            // row is hidden if the email is empty. Without a number, the third row is hidden and
            // the email row shown.
            if (mobileNumber != null && !mobileNumber.isEmpty()) {
                if (resultViewModel.getEmail().isEmpty()) {
                    contactHolder.secondRowLayout.setVisibility(View.GONE);
                } else {
                    contactHolder.secondRowLayout.setVisibility(View.VISIBLE);
                }
                contactHolder.thirdRowLayout.setVisibility(View.VISIBLE);
                contactHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                contactHolder.thirdRowTitle.setText(mobileNumber);
                contactHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);
                // New params replace the view's existing ones on every bind, with only a left
                // margin of 4 passed through UnitUtils.getInt.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UnitUtils.getInt(4, context), 0, 0, 0);
                contactHolder.thirdRowTitle.setLayoutParams(layoutParams);
            } else {
                contactHolder.thirdRowLayout.setVisibility(View.GONE);
                contactHolder.thirdRowTitle.setVisibility(View.GONE);
                contactHolder.secondRowLayout.setVisibility(View.VISIBLE);
            }
            contactHolder.thirdRowSubTitle.setVisibility(View.GONE);

            Highlighter.highlightSearchResults(resultViewModel.getFullName(), getQuery(), contactHolder.firstRowTitle);

            contactHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On tablets, tapping the already selected result does nothing
                    if(ZohoOneSearchSDK.isTab() && ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition() == position) return;
                    // The old selection is read before being overwritten, so notifyItemChanged
                    // below can refresh that row.
                    temp=ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                    ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(position);
                    // The tapped position is stored first. Then ResultUtil.selectResult gets the
                    // item, image and row views, the "profile" argument and the tablet flag.
                    ResultUtil.selectResult(context, resultViewModel, contactHolder.image, "profile", contactHolder.view, ZohoOneSearchSDK.isTab());
                    // Only on tablets is the previously selected row rebound with
                    // notifyItemChanged.
                    if(ZohoOneSearchSDK.isTab()){
                        notifyItemChanged(temp);
                    }
                }
            });
        }
    }


}
