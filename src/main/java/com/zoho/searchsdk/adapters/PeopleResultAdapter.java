/*
 * Binds people search results into ResultsHolder rows. It shows the full name with the query
 * highlight, the email on the second row, a phone line plus department on the third row, and a
 * circular photo loaded through GlideImageLoader. Email, phone and department are shown only when
 * DataUtil.isValid accepts them. Row clicks are handled here directly: the selected position lives
 * in the service object found by serviceName, and ResultUtil.selectResult is called with the
 * tapped contact. On tablets the previously selected row is then redrawn.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.search.ContactTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class PeopleResultAdapter extends AbstractResultsAdapter {
    private boolean openFirstResult = true;
    private int selectedResultPosition;
    /**
     * Position that was selected before the latest tap. It is set in the click handler and used
     * right away to refresh that row on tablets.
     */
    private int temp=0;

    public PeopleResultAdapter(Context context, String serviceName, List<ResultViewModel> resultItems, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListener) {
        super(context, serviceName, resultItems, metaDataObject,longClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ResultsHolder) {
            final ResultsHolder peopleHolder = (ResultsHolder) holder;
            final ContactTypeResultViewModel peopleResult = (ContactTypeResultViewModel) getItem(position);

            peopleHolder.firstRowTitle.checkAndSetText(peopleResult.getFullName());

            // The whole second-row layout is hidden when the email is not valid, so a reused
            // holder does not show an old address.
            if (DataUtil.isValid(peopleResult.getEmail())) {
                peopleHolder.secondRowLayout.setVisibility(View.VISIBLE);
                peopleHolder.secondRowTitle.setText(peopleResult.getEmail());
            } else{
                peopleHolder.secondRowLayout.setVisibility(View.GONE);
            }
            // Mobile wins over extension: when both are valid, only the mobile number and mobile
            // icon are shown. The extension is used only when the mobile is not valid.
            if (DataUtil.isValid(peopleResult.getMobile())) {
                peopleHolder.showThirdRow();
                peopleHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                peopleHolder.thirdRowTitle.setText(peopleResult.getMobile());
                peopleHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile,0,0,0);
                // The fresh params carry only the wrap-content size and margins of 4 and 12
                // converted by UnitUtils.getInt, so any layout rules the view had before are
                // replaced.
                RelativeLayout.LayoutParams param1;
                param1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param1.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
                peopleHolder.thirdRowTitle.setLayoutParams(param1);
           } else if(DataUtil.isValid(peopleResult.getExtn())){
                peopleHolder.showThirdRow();
                peopleHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                peopleHolder.thirdRowTitle.setText(peopleResult.getExtn());
                peopleHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_extn, 0, 0, 0);
                RelativeLayout.LayoutParams param1;
                param1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param1.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
                peopleHolder.thirdRowTitle.setLayoutParams(param1);

           }else{
                peopleHolder.thirdRowTitle.setVisibility(View.GONE);
            }

            // The department does not depend on the phone line and can show alone, so showThirdRow
            // is called again here for that case.
            if (DataUtil.isValid(peopleResult.getDeptNme())) {
                peopleHolder.showThirdRow();
                peopleHolder.thirdRowSubTitle.setVisibility(View.VISIBLE);
                peopleHolder.thirdRowSubTitle.setText(peopleResult.getDeptNme());
                peopleHolder.thirdRowSubTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_department,0,0,0);
            }else{
                peopleHolder.thirdRowSubTitle.setVisibility(View.GONE);
            }

            // People rows use neither subtitle, and both are hidden on every bind.
            peopleHolder.firstRowSubTitle.setVisibility(View.GONE);
            peopleHolder.secondRowSubTitle.setVisibility(View.GONE);

            GlideImageLoader.loadCircularImage(peopleResult.getPhoto(), peopleHolder.image, context);
            Highlighter.highlightSearchResults(peopleResult.getFullName(), getQuery(), peopleHolder.firstRowTitle);
            // The handler uses the position captured at bind time both to compare with and to
            // store the selection.
            peopleHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // on tablets, tapping the already selected result does nothing
                    if (ZohoOneSearchSDK.isTab() && ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition() == position) {
                        return;
                    }
                    // The old selection is read before the new one is stored; after selectResult,
                    // the old row is rebound on tablets. For example, with row 2 selected, tapping
                    // row 5 sets temp to 2, stores 5 and calls notifyItemChanged(2).
                    temp=ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();
                    ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(position);
                    ResultUtil.selectResult(context, peopleResult, peopleHolder.image, "profile",peopleHolder.view,ZohoOneSearchSDK.isTab());
                    if(ZohoOneSearchSDK.isTab()){
                        notifyItemChanged(temp);

                    }
                }
            });


        }
    }

}
