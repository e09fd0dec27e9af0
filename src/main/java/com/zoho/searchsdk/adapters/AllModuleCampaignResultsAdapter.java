/*
 * Feeds a RecyclerView with one card per campaign module's search results, plus one trailing slot
 * that shows a shimmer while modules are still being searched and an empty view once they are all
 * done. Each card holds up to three result rows built by ServiceViewCreator. A tap on a row
 * selects the result, opens it through a deep link, or shows a no-preview status, depending on the
 * shared "campaigns" service object. The heading and the view-all button both narrow the shared
 * campaigns filter to this portal and module, then ask the listener to switch to that portal's
 * fragment. Calling setAllModuleSearched(true) turns the trailing slot from a shimmer into an
 * empty view.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.filter.CampaignFilterObject;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.listeners.MultiPortalViewAllListener;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.view.ServiceViewCreator;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class AllModuleCampaignResultsAdapter extends RecyclerView.Adapter {
	/**
	 * Row type for result cards; view_type_loading is the shimmer footer, and -1 stands for the
	 * empty footer.
	 */
	private final int view_type_item = 0;
	private final int view_type_loading = 1;
	private final Context context;
	private final String portalId;
	private final List<SearchResults> searchResultsList;

	private final BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface;
	private final MultiPortalViewAllListener multiPortalViewAllListener;
	/**
	 * Remembers the previously selected card position so that card can be rebound and lose its
	 * highlight.
	 */
	private int temp = 0;
	/**
	 * Starts false, so the footer is a loading shimmer until a caller marks the search complete.
	 */
	private boolean isAllModuleSearched;

	public AllModuleCampaignResultsAdapter(Context context, MultiPortalViewAllListener multiPortalViewAllListener, String portalId, List<SearchResults> searchResults, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
		this.context = context;
		this.portalId = portalId;
		this.multiPortalViewAllListener = multiPortalViewAllListener;
		this.searchResultsList = searchResults;
		this.longClickListenerForQuickActionsInterface = longClickListenerForQuickActionsInterface;
	}


	@Override
	public int getItemCount() {
		// The extra slot is the footer: 4 result groups give 5 items, with position 4 as the
		// footer, and an empty list gives just the footer.
		return searchResultsList.size() + 1;
	}

	/**
	 * Positions inside the list are cards; the single position past the end is the footer, and its
	 * type depends on whether all modules have been searched.
	 */
	public int getItemViewType(int position) {
		if (position < searchResultsList.size())
			return view_type_item;
		else if (!isAllModuleSearched)
			return view_type_loading;
		else
			return -1;
	}

	public boolean isAllModuleSearched() {
		return isAllModuleSearched;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AllPortalHolder) {
			SearchResults searchResults = searchResultsList.get(position);
			// Turns this group's raw results into view models using the campaigns service layout.
			List<ResultViewModel> resultViewModelList = DataModelToViewModelUtil.getViewModelList(searchResults.getSearchResults(), "campaigns");
			// The cast assumes every group in this adapter carries campaign metadata.
			final CampaignMetaData metaDataObject = (CampaignMetaData) searchResults.getMetaDataObject();
			AllPortalHolder allPortalHolder = (AllPortalHolder) holder;
			// Holders are recycled, so rows from an earlier binding must be cleared before new
			// ones are added.
			allPortalHolder.layout.removeAllViews();
			// j advances on every pass, even when no view is made, so it always equals i.
			int j = 0;
			// The i <= 2 bound caps a card at three rows: 5 results give rows 0, 1 and 2.
			for (int i = 0, size = resultViewModelList.size(); i < size && i <= 2; i++) {
				final ResultViewModel resultViewModel = resultViewModelList.get(i);
				final int finalPosition = position;
				final int finalI = i;
				final View resultView = ServiceViewCreator.createServiceSpecificView(context, "campaigns", metaDataObject.getModuleID(), resultViewModel, false);
				if (resultView != null) {
					resultView.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							longClickListenerForQuickActionsInterface.onLongClick(resultViewModel, metaDataObject, finalI, v);
							return true;
						}
					});
					if (ZOSServiceUtil.getServiceObject("campaigns").isCalloutEnabled()) {
						if (ZohoOneSearchSDK.isTab()) {
							// On tablets, a row is highlighted only when both the stored card
							// position and the stored row index match it.
							if (ZOSServiceUtil.getServiceObject("campaigns").getSelectedPosition() == position && ZOSServiceUtil.getServiceObject("campaigns").getSelectedCount() == finalI) {
								ResultUtil.changBackground(context, resultView);
							} else {
								resultView.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_color));
							}
						}
						final int finalI1 = j;
						resultView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								// Phones always handle the tap. Tablets skip it when this exact
								// row is already the stored selection, so a repeat tap does
								// nothing.
								if (!ZohoOneSearchSDK.isTab() || (ZOSServiceUtil.getServiceObject("campaigns").getSelectedCount() != finalI1 || ZOSServiceUtil.getServiceObject("campaigns").getSelectedPosition() != finalPosition)) {
									if (ZohoOneSearchSDK.isTab()) {
										// The old position is read before it is overwritten, so
										// the card that held the highlight can be redrawn
										// afterwards.
										temp = ZOSServiceUtil.getServiceObject("campaigns").getSelectedPosition();
										ZOSServiceUtil.getServiceObject("campaigns").setSelectedCount(finalI1);
										ZOSServiceUtil.getServiceObject("campaigns").setSelectedPosition(finalPosition);
									}
									ResultUtil.selectResult(context, resultViewModel, metaDataObject, resultView, true, ZohoOneSearchSDK.isTab());
									if (ZohoOneSearchSDK.isTab())
										notifyItemChanged(temp);
								}
							}
						});
					} else if (ZOSServiceUtil.getServiceObject("campaigns").isDeeplinkingAvailable()) {
						// Used when callouts are off but the service can open results through a
						// deep link.
						resultView.setOnClickListener(new ResultCallOutListener(context, resultViewModel, metaDataObject, ActionContext.SearchResult));
					} else {
						resultView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								StatusBarUtils.displayStatus(resultView, R.string.searchsdk_error_no_preview_available);
							}
						});
					}

					allPortalHolder.layout.addView(resultView);
					// The heading is set inside the loop, so it only gets text when at least one
					// row view was created.
					allPortalHolder.heading.setText(FilterUtil.getCampaignModule(metaDataObject.getModuleID()).getDisplayName());
					allPortalHolder.heading.setTextColor(context.getResources().getColor(ColorUtil.getAppColor()));
					allPortalHolder.heading.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Narrows the shared campaigns filter to this single portal and module
							// before switching, so the portal fragment starts already filtered.
							CampaignFilterObject filterContainer = (CampaignFilterObject) SearchFiltersHolder.getInstance().getFilter("campaigns");
							filterContainer.setMultiPortalSearch(false);
							filterContainer.setPortalObject(DBQueryUtil.getPortalObject("campaigns", portalId));
							filterContainer.setModuleObject(FilterUtil.getCampaignModule(metaDataObject.getModuleID()));
							SearchFiltersHolder.getInstance().addFilters(filterContainer, "campaigns");
							if (multiPortalViewAllListener != null) {
								// Selection resets to the first row of the first card, so the new
								// fragment does not carry over a stale highlight.
								ZOSServiceUtil.getServiceObject("campaigns").setSelectedPosition(0);
								ZOSServiceUtil.getServiceObject("campaigns").setSelectedCount(0);
								multiPortalViewAllListener.onSwitchToSpecificPortalFragment("campaigns", portalId);
							}
						}
					});
				}
				j++;
			}

			// View-all applies the same filter narrowing and fragment switch as tapping the
			// heading.
			allPortalHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CampaignFilterObject filterContainer = (CampaignFilterObject) SearchFiltersHolder.getInstance().getFilter("campaigns");
					filterContainer.setMultiPortalSearch(false);
					filterContainer.setPortalObject(DBQueryUtil.getPortalObject("campaigns", portalId));
					filterContainer.setModuleObject(FilterUtil.getCampaignModule(metaDataObject.getModuleID()));
					SearchFiltersHolder.getInstance().addFilters(filterContainer, "campaigns");
					if (multiPortalViewAllListener != null) {
						ZOSServiceUtil.getServiceObject("campaigns").setSelectedPosition(0);
						ZOSServiceUtil.getServiceObject("campaigns").setSelectedCount(0);
						multiPortalViewAllListener.onSwitchToSpecificPortalFragment("campaigns", portalId);
					}
				}
			});
		} else if (holder instanceof LoadingViewHolder) {
			LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
			// The shimmer is started on each bind, so a recycled loading holder animates again.
			loadingHolder.shimmerFrameLayout.startShimmer();
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == view_type_item) {
			View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_all_adapter, parent, false);
			return new AllPortalHolder(view);
		}
		if (viewType == view_type_loading) {
			View view = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_container, parent, false);
			return new LoadingViewHolder(view);
		} else {
			// A blank view fills the footer slot once all modules are searched, because
			// getItemCount still counts that slot.
			View view = new View(context);
			return new EmptyHolder(view);
		}

	}


	/**
	 * Decides whether the footer shows a shimmer or nothing; the change only shows once the footer
	 * is rebound.
	 */
	public void setAllModuleSearched(boolean allModuleSearched) {
		this.isAllModuleSearched = allModuleSearched;
	}

	protected class EmptyHolder extends RecyclerView.ViewHolder {
		public EmptyHolder(View lv) {
			super(lv);
		}
	}

	/**
	 * Card holder that looks up the heading, the view-all button and the row container from
	 * searchsdk_all_adapter.
	 */
	class AllPortalHolder extends RecyclerView.ViewHolder {
		ZOSTextView heading, subHeading, viewAllButton;
		LinearLayout layout;

		AllPortalHolder(View itemView) {
			super(itemView);
			heading = itemView.findViewById(R.id.heading);
			subHeading = itemView.findViewById(R.id.sub_heading);
			viewAllButton = itemView.findViewById(R.id.viewAllButton);
			layout = itemView.findViewById(R.id.list);
		}
	}

	/**
	 * Holder for the footer slot while loading; shimmer_view_container is started during binding.
	 */
	protected class LoadingViewHolder extends RecyclerView.ViewHolder {
		ShimmerFrameLayout shimmerFrameLayout;

		public LoadingViewHolder(View itemView) {
			super(itemView);
			shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container);
		}
	}
}
