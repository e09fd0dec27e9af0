/*
 * Lays out search results for one service as a vertical list with one block per portal, each
 * showing that portal's name and up to three result views, followed by a single trailing row. The
 * trailing row shows a shimmer placeholder while more portals are being searched and becomes a
 * bare empty view once setAllPortalSearched(true) is applied. Clicking a result records it as the
 * selection on the shared service object (portal position plus index inside the portal), which
 * tablet mode reads on bind to highlight it. Clicking a portal's heading or its view-all button
 * narrows the service's stored filter to that portal and hands control to the listener.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ServiceViewCreator;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.List;

public class AllPortalResultsAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<PortalResults> portalResultsList;
    private MultiPortalViewAllListener multiPortalViewAllListener;
    private String serviceName;
    /**
     * Chooses what the trailing row is: false gives the loading view type, true gives -1, which
     * onCreateViewHolder turns into an EmptyHolder.
     */
    private boolean isAllPortalSearched;
    /**
     * Receives long presses on result views, together with the result's view model, the portal's
     * metadata and the portal block position.
     */
    private BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface;

    public AllPortalResultsAdapter(String serviceName, Context context, MultiPortalViewAllListener multiPortalViewAllListener, List<PortalResults> portalResultsList, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        this.serviceName = serviceName;
        this.context = context;
        this.multiPortalViewAllListener = multiPortalViewAllListener;
        this.portalResultsList = portalResultsList;
        this.longClickListenerForQuickActionsInterface = longClickListenerForQuickActionsInterface;
    }

    private final int view_type_item=0;
    private final int view_type_loading=1;
    /**
     * Previously selected portal position, captured just before a click overwrites the selection,
     * so that block can be redrawn; one field is shared by every click listener this adapter
     * creates.
     */
    private int temp=0;

    @Override
    public int getItemCount() {
        // One extra row is always reserved for the trailer, e.g. three portals give four rows:
        // positions 0 to 2 are portal blocks and position 3 is the trailer.
        return portalResultsList.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // With two portals, positions 0 and 1 map to view_type_item and position 2 maps to
        // view_type_loading, or to -1 when all portals are searched.
        if (position < portalResultsList.size())
            return view_type_item;
        else
            return isAllPortalSearched ? -1 : view_type_loading;
    }

    public boolean isAllPortalSearched() {
        return isAllPortalSearched;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof AllPortalHolder){
            AllPortalHolder viewHolder =(AllPortalHolder) holder;
            // Only item holders reach here, so position is always a valid index into
            // portalResultsList.
            PortalResults portalResults=portalResultsList.get(position);
            MetaDataObject metaDataObject = portalResults.getMetaDataObject();
            String portalId=portalResults.getPortal();
            // Holders are recycled, so result views from the portal previously bound to this
            // holder are removed before new ones are added; otherwise they would pile up.
            viewHolder.layout.removeAllViews();
            // Heading text and color are set for every bound portal, even when no result view is
            // created.
            viewHolder.heading.setText(DBQueryUtil.getPortalObject(serviceName,portalId).getName());
            viewHolder.heading.setTextColor(context.getResources().getColor(ColorUtil.getAppColor()));

            int size =   portalResults.getSearchResults().size();
            // At most three results are shown per portal
            for(int i=0;i<size&&i<=2;i++){
                // A per-iteration copy of the loop index for the listeners below; together with
                // position it identifies a result as the pair stored in the selection (selected
                // position, selected count).
                int count=i;
                AbstractSearchResult abstractSearchResult=(AbstractSearchResult) portalResults.getSearchResults().get(i);
                ResultViewModel resultViewModel= DataModelToViewModelUtil.getViewModel(abstractSearchResult,serviceName);

                View view=ServiceViewCreator.createServiceSpecificView(context,serviceName,portalId,resultViewModel,false);

                // When no view is created for a result, no view or listener is added for it, so
                // the block can show fewer than three rows.
                if(view!=null){

                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            longClickListenerForQuickActionsInterface.onLongClick(resultViewModel,metaDataObject,position,v);
                            return true;
                        }
                    });
                    if(ZohoOneSearchSDK.isTab()) {
                        // In tablet mode the result matching both the stored portal position and
                        // index is highlighted; every other one is reset to the default results
                        // color, since a recycled view may still carry an old highlight.
                        if (ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition()==position&&ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount()==count) {
                            ResultUtil.changBackground(context, view);
                        }
                        else{
                            view.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_color));
                        }

                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        // Belongs to this listener instance, so its LiveData observers are
                        // registered on the first click only, not again on later clicks.
                        private boolean observing;
                        @Override
                        public void onClick(View v) {
                            // On phones every click is handled; on tablets a click on the result
                            // that is already selected does nothing.
                            if(!ZohoOneSearchSDK.isTab()||ZOSServiceUtil.getServiceObject(serviceName).getSelectedCount()!=count||ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition()!=position) {
                                // The old position is read before the new one is stored so that
                                // notifyItemChanged(temp) below can redraw the block that held the
                                // previous selection.
                                temp = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();                        ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(position);
                                ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(count);
                                // The result is opened only when the service supports callouts or
                                // deep links; otherwise a status message says no preview is
                                // available.
                                if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled()||ZOSServiceUtil.getServiceObject(serviceName).isDeeplinkingAvailable())
                                    ResultUtil.selectResult(context, resultViewModel, metaDataObject, v, true, ZohoOneSearchSDK.isTab());
                                else
                                        StatusBarUtils.displayStatus(view, R.string.searchsdk_error_no_preview_available);

                                if (ZohoOneSearchSDK.isTab()) {
                                    // Rebinding the previously selected portal block lets the
                                    // highlight check above clear its old highlight.
                                    notifyItemChanged(temp);
                                }
                               if(!observing){
                               observing=true;
                               // Each cast assumes DataModelToViewModelUtil returned the view
                               // model subtype matching this service name; a mismatch would throw
                               // ClassCastException.
                               if(serviceName.equals("mails")){
                                    MailResultViewModel mailResultViewModel=(MailResultViewModel) resultViewModel;
                                   // The context must be a LifecycleOwner; observers stay
                                   // registered until that owner is destroyed, and each change
                                   // rebinds the whole portal block at this position.
                                   mailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner)context, new Observer<Boolean>() {
                                       @Override
                                       public void onChanged(Boolean aBoolean) {
                                           notifyItemChanged(position);
                                       }
                                   });
                                   mailResultViewModel.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
                                       @Override
                                       public void onChanged(Integer integer) {
                                           notifyItemChanged(position);
                                       }
                                   });
                                }else if(serviceName.equals("gmail")){
                                   GMailResultViewModel gMailResultViewModel=(GMailResultViewModel) resultViewModel;
                                   gMailResultViewModel.getReadStatusLiveData().observe((LifecycleOwner) context, new Observer<Boolean>() {
                                       @Override
                                       public void onChanged(Boolean aBoolean) {
                                           notifyItemChanged(position);
                                       }
                                   });
                               }else if(serviceName.equals("workdrive")){
                                    WorkDriveResultViewModel workDriveResultViewModel=(WorkDriveResultViewModel) resultViewModel;
                                   // A change to the WorkDrive file name rebinds this portal block
                                   // so its result views are rebuilt.
                                   workDriveResultViewModel.getfName().observe((LifecycleOwner) context, new Observer<String>() {
                                       @Override
                                       public void onChanged(String s) {
                                           notifyItemChanged(position);
                                       }
                                   });
                               }
                               else if(serviceName.equals("projects")){
                                    ProjectsResultViewModel projectsResultViewModel=(ProjectsResultViewModel) resultViewModel;
                                   // Changes to a project's title or assignees both rebind this
                                   // portal block.
                                   projectsResultViewModel.getLiveTitle().observe((LifecycleOwner) context, new Observer<String>() {
                                       @Override
                                       public void onChanged(String s) {
                                           notifyItemChanged(position);
                                       }
                                   });
                                   projectsResultViewModel.getLiveAssigneeListener().observe((LifecycleOwner) context, new Observer<ProjectUsers>() {
                                       @Override
                                       public void onChanged(ProjectUsers projectUsers) {
                                           notifyItemChanged(position);
                                       }
                                   });
                               }
                               }

                            }



                        }
                    });

                    viewHolder.layout.addView(view);
                }
            }
            viewHolder.heading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared filter for the service is switched from multi-portal to this
                    // single portal and stored back before the listener is called, so the portal
                    // screen reads the narrowed filter.
                    AbstractFilter abstractFilter =SearchFiltersHolder.getInstance().getFilter(serviceName);
                    abstractFilter.setMultiPortalSearch(false);
                    abstractFilter.setPortalObject(DBQueryUtil.getPortalObject(serviceName,portalId));
                    SearchFiltersHolder.getInstance().addFilters(abstractFilter,serviceName);
                    // Without a listener the filter is still narrowed, but the selection is not
                    // reset and no switch happens.
                    if(multiPortalViewAllListener!=null){
                        // Selection is reset to the first result of the first position, since the
                        // portal-specific view starts a fresh list.
                        ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                        ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                        multiPortalViewAllListener.onSwitchToSpecificPortalFragment(serviceName,portalId);
                    }
                }
            });
            // The view-all button does exactly what the heading click does.
            viewHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbstractFilter abstractFilter =SearchFiltersHolder.getInstance().getFilter(serviceName);
                    abstractFilter.setMultiPortalSearch(false);
                    abstractFilter.setPortalObject(DBQueryUtil.getPortalObject(serviceName,portalId));
                    SearchFiltersHolder.getInstance().addFilters(abstractFilter,serviceName);
                    if(multiPortalViewAllListener!=null){
                        ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(0);
                        ZOSServiceUtil.getServiceObject(serviceName).setSelectedCount(0);
                        multiPortalViewAllListener.onSwitchToSpecificPortalFragment(serviceName,portalId);
                    }
                }
            });

        }
        else {
            // The loading holder starts its shimmer on each bind; an EmptyHolder needs no binding.
            if(holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.shimmerFrameLayout.startShimmer();
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // view_type_item inflates a portal block and view_type_loading a shimmer container; any
        // other type, which here is only -1, gets an empty plain View.
        if(viewType==view_type_item){
            View itemView = LayoutInflater.from(context).inflate(R.layout.searchsdk_all_adapter,parent,false);
            return new AllPortalHolder(itemView);
        }
        else if(viewType==view_type_loading){

            View itemView = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_container,parent,false);
            return new LoadingViewHolder(itemView);
        }
        return new EmptyHolder(new View(context));
    }


    /**
     * Only stores the flag; the trailer's view type changes only after the caller notifies the
     * adapter so that row is rebound.
     */
    public void setAllPortalSearched(boolean allPortalSearched) {
        isAllPortalSearched = allPortalSearched;
    }

    /**
     * Wraps one portal block: its heading text, sub-heading, view-all button and the LinearLayout
     * that result views are added into.
     */
    class AllPortalHolder extends RecyclerView.ViewHolder{




        ZOSTextView heading;
        ZOSTextView  subHeading;
        ZOSTextView viewAllButton;
        LinearLayout layout;
        AllPortalHolder(View view){
            super(view);
            heading = view.findViewById(R.id.heading);
            subHeading = view.findViewById(R.id.sub_heading);
            viewAllButton = view.findViewById(R.id.viewAllButton);
            layout = view.findViewById(R.id.list);
        }
    }


    /**
     * Callback shape for a result click, reporting the result's view model, metadata, portal
     * position and index inside the portal.
     */
    public interface ClickListener {
         void onItemClick(Context context, ResultViewModel resultViewModel, MetaDataObject metaDataObject, int position, int count);
     }

    /**
     * Holder for the trailing row once all portals are searched; it wraps a plain View with no
     * content.
     */
    protected class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View view) {
            super(view);
        }
    }


    /**
     * Holder for the trailing row while searching; its shimmer is started in onBindViewHolder.
     */
    protected  class LoadingViewHolder extends RecyclerView.ViewHolder {

        ShimmerFrameLayout shimmerFrameLayout;
        public LoadingViewHolder(View view) {
            super(view);
            shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        }
    }


}
