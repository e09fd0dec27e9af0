/*
 * Adapter base that shows one service's search results in a RecyclerView, where a null entry in
 * the list stands for a loading row and any other entry for a result row. getItemViewType picks
 * the row kind and onCreateViewHolder builds the matching holder. The payload form of
 * onBindViewHolder then adds shimmer, the tablet selection colour and a long-click hook on top of
 * the subclass's binding. openResult wires a row's click, which stores the selected position in
 * the service object from ZOSServiceUtil and uses the previousPosition field to restore the old
 * row and move LiveData observers to the new selection on tablets.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.CustomViewCreator;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.List;

public abstract class AbstractResultsAdapter extends RecyclerView.Adapter {

    /**
     * Also used as the LifecycleOwner when observers are attached in openResult, so on tablets it
     * must be a LifecycleOwner or the cast fails.
     */
    protected Context context;

    /**
     * Entries may be null; a null entry is shown as a shimmer loading row rather than a result.
     */
    private List<ResultViewModel> resultList;

    protected BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface;

    protected String serviceName;
    protected MetaDataObject metaDataObject;
    /**
     * getItemViewType in this class returns only 0, 1 or -1, so EndViewHolder is built only if
     * getItemViewType returns 2.
     */
    final int view_type_item = 0, view_type_loading = 1, view_type_end = 2;


    public AbstractResultsAdapter(Context context, String serviceName, List<ResultViewModel> resultList, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {

        this.context = context;

        this.metaDataObject = metaDataObject;

        this.serviceName = serviceName;

        this.resultList = resultList;

        this.longClickListenerForQuickActionsInterface = longClickListenerForQuickActionsInterface;
    }

    /**
     * Returns null, not an exception, for a null list or a position at or past the end.
     */
    public ResultViewModel getItem(int position) {
        if (resultList != null && position < resultList.size()) {
            return resultList.get(position);

        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (resultList != null) {
            return resultList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or a null list, gives -1, which onCreateViewHolder turns into a blank
        // EmptyHolder.
        if (resultList != null && !resultList.isEmpty()) {
            if (position < resultList.size() && resultList.get(position) != null) {
                return view_type_item;
            } else if (position < resultList.size() && resultList.get(position) == null) {
                return view_type_loading;
            }
        }
        return -1;
    }

    protected String getQuery() {
        SearchQueryObject queryObject = SearchResultsHolder.getInstance().getSearchQueryObject();
        if (queryObject != null) {
            return queryObject.getQuery();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);

        if (viewHolder instanceof EndViewHolder) {
            EndViewHolder endViewHolder = (EndViewHolder) viewHolder;
            // The end marker is hidden when it sits at positions 0 to 8, so it shows only after
            // nine rows; at position 5 it is gone, at 12 it is visible.
            if (position < 9) {
                endViewHolder.view.setVisibility(View.GONE);
            } else {
                endViewHolder.view.setVisibility(View.VISIBLE);
            }

        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            loadingViewHolder.shimmerFrameLayout.startShimmer();

        } else if (viewHolder instanceof ResultsHolder) {
            ResultsHolder holder = (ResultsHolder) viewHolder;
            // On tablets the selected row gets the highlight and every other row is reset to the
            // plain results colour, which also clears a highlight left on a recycled view.
            if (ZohoOneSearchSDK.isTab()) {
                if (ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition() == position) {
                    ResultUtil.changBackground(context, holder.view);
                } else {
                    holder.view.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_color));
                }
            }

            holder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position captured at bind time is used to look up the result when the
                    // long click happens.
                    longClickListenerForQuickActionsInterface.onLongClick(resultList.get(position), metaDataObject, position, view);
                    return true;
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeItem) {
        if (viewTypeItem == view_type_item) {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.searchsdk_common_adapter, parent, false);

            return new ResultsHolder(view);
        } else if (viewTypeItem == view_type_loading) {
            View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.searchsdk_shimmer_single_load_more, parent, false);

            return new LoadingViewHolder(view);
        } else if (viewTypeItem == view_type_end) {

            return new EndViewHolder(CustomViewCreator.createEndView(context));
        }
        // Fallback for -1 or any other unknown type: an empty plain View.
        return new EmptyHolder(new View(context));
    }

    /**
     * Only sets the listener; subclasses must call it for each row they want to be clickable.
     */
    protected void openResult(final int position, View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On phones every click opens the result; on tablets clicking the row that is
                // already selected does nothing.
                if (!ZohoOneSearchSDK.isTab() || ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition() != position) {

                    // Read before setSelectedPosition overwrites it, so the old row can be redrawn
                    // and its observers dropped. For example, with row 3 selected and row 5
                    // clicked, previousPosition becomes 3 and the selection becomes 5.
                    previousPosition = ZOSServiceUtil.getServiceObject(serviceName).getSelectedPosition();

                    ZOSServiceUtil.getServiceObject(serviceName).setSelectedPosition(position);

                    // A result opens only when the service allows callouts or deep links;
                    // otherwise a no-preview message is shown on the clicked view.
                    if (ZOSServiceUtil.getServiceObject(serviceName).isCalloutEnabled() || ZOSServiceUtil.getServiceObject(serviceName).isDeeplinkingAvailable()) {

                        ResultUtil.selectResult(context, resultList.get(position), metaDataObject, view, true, ZohoOneSearchSDK.isTab());
                    } else {

                        StatusBarUtils.displayStatus(view, R.string.searchsdk_error_no_preview_available);
                    }

                    if (ZohoOneSearchSDK.isTab()) {

                        // Rebinding the old row lets onBindViewHolder see it is no longer selected
                        // and give it the plain background.
                        notifyItemChanged(previousPosition);

                        // Move the live-data observers from the previously selected item to the new one
                        if (serviceName.equals("mails")) {

                            // Each branch casts list entries to the view-model type for that
                            // service name, so the list must hold that type, and resultList.get
                            // returns a non-null entry at both positions.
                            MailResultViewModel result = (MailResultViewModel) resultList.get(position);

                            ((MailResultViewModel) resultList.get(previousPosition)).getFlag().removeObservers((LifecycleOwner) context);

                            ((MailResultViewModel) resultList.get(previousPosition)).getReadStatusLiveData().removeObservers((LifecycleOwner) context);

                            // Each change to the new selection's read status or flag rebinds that
                            // row.
                            result.getReadStatusLiveData().observe((LifecycleOwner) context, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {

                                    notifyItemChanged(position);
                                }
                            });

                            result.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
                                @Override
                                public void onChanged(Integer integer) {
                                    notifyItemChanged(position);
                                }
                            });
                        } else if (serviceName.equals("gmail")) {

                            GMailResultViewModel result = (GMailResultViewModel) resultList.get(position);

                            ((GMailResultViewModel) resultList.get(previousPosition)).getReadStatusLiveData().removeObservers((LifecycleOwner) context);

                            result.getReadStatusLiveData().observe((LifecycleOwner) context, new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean aBoolean) {

                                    notifyItemChanged(position);
                                }
                            });
                        } else if (serviceName.equals("workdrive")) {

                            WorkDriveResultViewModel result = (WorkDriveResultViewModel) resultList.get(position);

                            ((WorkDriveResultViewModel) resultList.get(previousPosition)).getfName().removeObservers((LifecycleOwner) context);

                            result.getfName().observe((LifecycleOwner) context, new Observer<String>() {
                                @Override
                                public void onChanged(String s) {

                                    notifyItemChanged(position);
                                }
                            });
                        } else if (serviceName.equals("projects")) {

                            ProjectsResultViewModel result = (ProjectsResultViewModel) resultList.get(position);

                            ((ProjectsResultViewModel) resultList.get(previousPosition)).getLiveTitle().removeObservers((LifecycleOwner) context);

                            ((ProjectsResultViewModel) resultList.get(previousPosition)).getLiveAssigneeListener().removeObservers((LifecycleOwner) context);

                            // Both the title and the assignee LiveData of the selected project
                            // rebind its row when they change.
                            result.getLiveTitle().observe((LifecycleOwner) context, new Observer<String>() {
                                @Override
                                public void onChanged(String s) {

                                    notifyItemChanged(position);
                                }
                            });

                            result.getLiveAssigneeListener().observe((LifecycleOwner) context, new Observer<ProjectUsers>() {
                                @Override
                                public void onChanged(ProjectUsers assigneeList) {

                                    notifyItemChanged(position);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the parts of the searchsdk_common_adapter row, looked up once per holder so that
     * subclass binding can fill them without repeated findViewById calls.
     */
    protected class ResultsHolder extends RecyclerView.ViewHolder {

        View view;

        ZOSTextView firstRowTitle;

        ZOSTextView secondRowTitle;

        ZOSTextView secondRowSubTitle;

        ZOSTextView firstRowSubTitle;

        ImageView image;

        ImageView attachmentIcon;

        ZOSTextView textImage, dateTextImage;

        ZOSTextView thirdRowTitle;

        ZOSTextView thirdRowSubTitle;

        ZOSTextView thirdRowSubTitle3;

        ZOSTextView thirdRowResultType;

        RelativeLayout thirdRowLayout;

        RelativeLayout secondRowLayout;

        ZOSTextView secondRowCount;

        ImageView secondRowDrawable;

        ImageView secondRowProjectStatus;

        ImageView thirdRowDrawable;

        ImageView flag;

        ImageView recurrenceIcon;

        RelativeLayout labelLayout;

        LinearLayout labelTextLayout;

        ImageView labelImage;

        ZOSTextView moreLabel;

        ZOSTextView labelTime;

        ResultsHolder(View itemView) {

            super(itemView);

            view = itemView;

            firstRowTitle = itemView.findViewById(R.id.title);

            secondRowTitle = itemView.findViewById(R.id.subtitle);

            image = itemView.findViewById(R.id.image);

            attachmentIcon = itemView.findViewById(R.id.attachment);

            secondRowSubTitle = itemView.findViewById(R.id.time);

            firstRowSubTitle = itemView.findViewById(R.id.foldername);

            textImage = itemView.findViewById(R.id.text_image);

            thirdRowTitle = itemView.findViewById(R.id.subtitle2);

            thirdRowSubTitle = itemView.findViewById(R.id.subtitle2_extn);

            thirdRowLayout = itemView.findViewById(R.id.third_row_layout);

            secondRowLayout = itemView.findViewById(R.id.subtitle_layout);

            thirdRowSubTitle3 = itemView.findViewById(R.id.subtitle3);

            thirdRowResultType = itemView.findViewById(R.id.result_type);

            dateTextImage = itemView.findViewById(R.id.date_text_image);

            secondRowCount = itemView.findViewById(R.id.number);

            secondRowDrawable = itemView.findViewById(R.id.compound_drawable_2);

            secondRowProjectStatus = itemView.findViewById(R.id.second_row_status_icon);

            thirdRowDrawable = itemView.findViewById(R.id.compound_drawable_3);

            flag = itemView.findViewById(R.id.icon_flag);

            recurrenceIcon = itemView.findViewById(R.id.recurrence);

            labelLayout = itemView.findViewById(R.id.label_layout);

            labelTextLayout = itemView.findViewById(R.id.label_text_layout);

            labelImage = itemView.findViewById(R.id.label_image);

            moreLabel = itemView.findViewById(R.id.more_label);

            labelTime = itemView.findViewById(R.id.label_time);
        }

        /**
         * Nothing in this class hides the third row again.
         */
        public void showThirdRow() {

            thirdRowLayout.setVisibility(View.VISIBLE);
        }
    }

    protected class LoadingViewHolder extends RecyclerView.ViewHolder {

        ShimmerFrameLayout shimmerFrameLayout;

        public LoadingViewHolder(View view) {
            super(view);

            // Shimmer is started in onBindViewHolder each time a loading row is bound.
            shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        }
    }

    protected class EndViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initialisers run after super(itemView), so this holds the view passed to the
         * constructor.
         */
        View view = itemView;

        public EndViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Written only in openResult; it holds the selection from before the latest click.
     */
    private int previousPosition = 0;

    /**
     * Click and long-click listeners read this field when they fire, so listeners that are already
     * attached use the new value.
     */
    public void setMetaDataObject(MetaDataObject metaDataObject) {

        this.metaDataObject = metaDataObject;
    }
}
