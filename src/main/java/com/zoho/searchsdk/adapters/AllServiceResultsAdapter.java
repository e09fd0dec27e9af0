/*
 * Shows search results grouped by service in a RecyclerView: one card per entry in
 * serviceResultsList, followed by one trailing row. While not every service has been searched,
 * that trailing row is a shimmer placeholder; afterwards it becomes an empty view. Binding a card
 * picks a portal, turns that portal's results into view models and adds up to three
 * service-specific row views to the card. On tablets the selected card position and row slot are
 * kept on the shared "all" service object; row clicks update them and rebind the previously
 * selected card. The allHolder field points at the holder being bound, and the private set*
 * helpers write through it.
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
import com.zoho.search.android.client.model.filter.CalendarFilterObject;
import com.zoho.search.android.client.model.search.metadata.CalendarMetaData;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.listeners.ViewAllClickListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DeviceUtils;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.ResultUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ServiceViewCreator;
import com.zoho.searchsdk.view.ZOSImageView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.ArrayList;
import java.util.List;

public class AllServiceResultsAdapter extends RecyclerView.Adapter {
	/**
	 * Item view types: 0 is a service card and 1 is the loading row. getItemViewType returns -1
	 * for the trailing row once isAllServiceSearched is true, and onCreateViewHolder builds an
	 * EmptyHolder for it.
	 */
	private final int view_type_item = 0;
	private final int view_type_loading = 1;
	// Previously selected position, used to refresh it after a new selection
	private int temp = 0;
	private List<ServiceResults> serviceResultsList;
	private Context context;
	private ViewAllClickListener viewAllClickListener;
	private BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListnerForQuickActionsInterface;
	/**
	 * Holder currently being bound. setHeading, setSubHeading, setServiceImage and
	 * setViewAllButton write into it, so they only act on the right card when called after
	 * onBindViewHolder assigns it.
	 */
	private AllHolder allHolder;
	/**
	 * Starts false and is changed only through setAllServiceSearched. It decides whether the extra
	 * last row is the shimmer placeholder or an empty view.
	 */
	private boolean isAllServiceSearched;

	public AllServiceResultsAdapter(Context context, List<ServiceResults> serviceResultsList, ViewAllClickListener viewAllClickListener, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
		this.context = context;
		this.serviceResultsList = serviceResultsList;
		this.viewAllClickListener = viewAllClickListener;
		this.longClickListnerForQuickActionsInterface = longClickListenerForQuickActionsInterface;
	}

	private void setHeading(String val) {
		allHolder.heading.setText(val);
	}

	/**
	 * The icon is tinted with the dark text color in dark mode. Otherwise the color filter is
	 * cleared, so a recycled card does not keep a tint from an earlier dark-mode bind.
	 */
	private void setServiceImage(int resId) {
		allHolder.serviceImage.setVisibility(View.VISIBLE);
		allHolder.serviceImage.setImageResource(resId);
		if (DeviceUtils.isDarkMode(context)) {
			allHolder.serviceImage.setColor(R.color.searchsdk_text_dark_color);
		} else {
			allHolder.serviceImage.setColorFilter(null);
		}
	}

	/**
	 * A non-empty portal name is wrapped in parentheses, so "Sales" is shown as "(Sales)". Null or
	 * empty hides the view.
	 */
	private void setSubHeading(String val) {
		if (val != null && !val.isEmpty()) {
			allHolder.subHeading.setVisibility(View.VISIBLE);
			allHolder.subHeading.setText("(" + val + ")");
		} else {
			allHolder.subHeading.setVisibility(View.GONE);
		}
	}

	/**
	 * The listener is replaced on every bind, so a recycled card's View All always switches to the
	 * service it currently shows.
	 */
	private void setViewAllButton(final String serviceName) {
		allHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewAllClickListener.switchToSingleService(serviceName);
			}
		});
	}

	@Override
	public int getItemCount() {
		// There is one row per service plus one trailing row. For example, three services give a
		// count of 4, and position 3 is the loading or empty row.
		return serviceResultsList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < serviceResultsList.size()) {
			return view_type_item;
		} else {
			if (!isAllServiceSearched) {
				return view_type_loading;
			}
		}
		// Reached only for the trailing row after all services are searched. -1 matches neither
		// view type constant.
		return -1;
	}

	public boolean isAllServiceSearched() {
		return isAllServiceSearched;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		long beforeTime = System.currentTimeMillis();
		if (holder instanceof AllHolder) {
			allHolder = (AllHolder) holder;
			// Row views are appended below, and a recycled holder still holds the rows of its
			// previous service, so they must be removed first.
			allHolder.layout.removeAllViews();

			ServiceResults resultObj = serviceResultsList.get(position);
			if (resultObj != null) {

				// Fetching service and selected portal details
				final String serviceName = resultObj.getService();
				// If the service has no portal IDs, nothing more is bound: the card keeps no rows,
				// and its text and visibility are left as they were.
				if (resultObj.getPortalIDs() != null && !resultObj.getPortalIDs().isEmpty()) {
					// The first portal ID is only the default. It is replaced by the first entry
					// of the list ZOSUtil.sort builds from the portals stored in the database and
					// the portals that contain results, whenever that list is non-empty.
					String selectedPortal = (String) resultObj.getPortalIDs().get(0);
					List<String> currentPortalsListFromDB = DBQueryUtil.getPortalIdList(serviceName);
					List<String> portalsInSearchResults = new ArrayList<>(resultObj.getResultsContainedPortalList());
					List<String> sortedPortalsList = ZOSUtil.sort(currentPortalsListFromDB, portalsInSearchResults);
					if (!sortedPortalsList.isEmpty())
						selectedPortal = sortedPortalsList.get(0);

					List<ResultViewModel> listItems = new ArrayList<>();
					MetaDataObject metaDataObject = null;
					// For campaigns, both the rows and the metadata come from the first
					// SearchResults of the selected portal. If there are no portal results or the
					// list is empty, listItems stays empty and the card is hidden below.
					if (serviceName.equals("campaigns")) {
						PortalResults portalResults = resultObj.getPortalResults(selectedPortal);
						if (portalResults != null) {

							List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
							if (searchResultsList != null && !searchResultsList.isEmpty()) {
								listItems.addAll(DataModelToViewModelUtil.getViewModelList(searchResultsList.get(0).getSearchResults(), serviceName));
								metaDataObject = searchResultsList.get(0).getMetaDataObject();
							}
						}
					} else if (serviceName.equals("calendar")) {
						metaDataObject = resultObj.getMetaDataObject(selectedPortal);
						CalendarMetaData metaData = (CalendarMetaData) metaDataObject;
						CalendarFilterObject calendarFilterObject = (CalendarFilterObject) SearchFiltersHolder.getInstance().getFilter(serviceName);
						// If the metadata reports upcoming events, only the results FilterUtil
						// picks as upcoming are listed and the shared calendar filter's event type
						// is set to "1". Otherwise all results are listed and the type is set to
						// "-1". The filter is then stored back in SearchFiltersHolder, so binding
						// this card changes the shared calendar filter state.
						if (metaData.getNoOfUpcomingResults() > 0) {
							listItems.addAll(DataModelToViewModelUtil.getViewModelList(FilterUtil.getUpComingResults(resultObj.getSearchResults(selectedPortal)), serviceName));
							calendarFilterObject.setEventType("1");
						} else {
							listItems.addAll(DataModelToViewModelUtil.getViewModelList(resultObj.getSearchResults(selectedPortal), serviceName));
							calendarFilterObject.setEventType("-1");
						}
						SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
					} else {
						listItems.addAll(DataModelToViewModelUtil.getViewModelList(resultObj.getSearchResults(selectedPortal), serviceName));
						metaDataObject = resultObj.getMetaDataObject(selectedPortal);
					}

					// An effectively final copy is needed so the anonymous click listeners below
					// can capture the metadata.
					MetaDataObject finalMetaDataObject = metaDataObject;

					// A service with no results hides its whole card; a card bound again with results shows.
					if (!listItems.isEmpty()) {
						allHolder.itemView.setVisibility(View.VISIBLE);
						final int size = listItems.size();
						// Setting Heading
						setHeading(ServiceNameConstants.serviceNameVsDisplayName.get(serviceName));

						// Setting SubHeading
						if (finalMetaDataObject != null && finalMetaDataObject.getDisplayablePortalName() != null) {
							setSubHeading(finalMetaDataObject.getDisplayablePortalName());
						} else {
							allHolder.subHeading.setVisibility(View.GONE);
						}

						// Setting View All button
						setViewAllButton(serviceName);

						// At most three rows are shown, slots 0 to 2. For example, five results
						// show only rows 0, 1 and 2; View All leads to the rest.
						for (int i = 0; i < size && i <= 2; i++) {
							final ResultViewModel resultViewModel = listItems.get(i);
							View viewObject;

							if (serviceName.equals("campaigns")) {
								// Campaign rows receive the module ID from CampaignMetaData where
								// other services receive the selected portal ID.
								viewObject = ServiceViewCreator.createServiceSpecificView(context, serviceName, ((CampaignMetaData) finalMetaDataObject).getModuleID(), resultViewModel, false);
							} else {
								viewObject = ServiceViewCreator.createServiceSpecificView(context, serviceName, selectedPortal, resultViewModel, false);
							}
							// Captured copy of the row's slot within the card. The listeners
							// compare it with the selected count stored on the "all" service
							// object.
							int finalCount = i;
							// The divider is hidden under the last row shown. With two results
							// that is i = 1; with five results it is i = 2, because only three
							// rows are added.
							if (i == size - 1 || finalCount == 2) {
								viewObject.findViewById(R.id.divider).setVisibility(View.GONE);
							} else {
								viewObject.findViewById(R.id.divider).setVisibility(View.VISIBLE);
							}
							// On tablets, a row is highlighted only when both the card position
							// and the slot match the stored selection; every other row gets the
							// plain results color.
							if (ZohoOneSearchSDK.isTab()) {
								if ((ZOSServiceUtil.getServiceObject("all").getSelectedPosition() == position) && (ZOSServiceUtil.getServiceObject("all").getSelectedCount() == finalCount)) {
									ResultUtil.changBackground(context, viewObject);
								} else
									viewObject.setBackgroundColor(context.getResources().getColor(R.color.searchsdk_results_color));
							}
							// For people and personal contacts, a tap opens the profile through
							// selectResult. On tablets, tapping the row that is already selected
							// does nothing.
							if (serviceName.equals("people") || serviceName.equals("personalContacts")) {
								viewObject.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (!ZohoOneSearchSDK.isTab() || (ZOSServiceUtil.getServiceObject("all").getSelectedPosition() != position) || (ZOSServiceUtil.getServiceObject("all").getSelectedCount() != finalCount)) {
											if (ZohoOneSearchSDK.isTab()) {
												// Before the new selection is written, the old
												// position is remembered in temp. After selecting,
												// that old card is rebound so its highlight is
												// redrawn.
												temp = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
												ZOSServiceUtil.getServiceObject("all").setSelectedPosition(position);
												ZOSServiceUtil.getServiceObject("all").setSelectedCount(finalCount);
											}
											ResultUtil.selectResult(context, resultViewModel, view.findViewById(R.id.image), "profile", view, ZohoOneSearchSDK.isTab());  //people and personalContacts
											if (ZohoOneSearchSDK.isTab()) {
												notifyItemChanged(temp);
											}
										}
									}
								});
							} else if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
								viewObject.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View view) {
										// Holds the slot that was selected before this tap, read
										// before it is overwritten. The projects case uses it to
										// drop observers from the earlier row.
										int beforeCount = ZOSServiceUtil.getServiceObject("all").getSelectedCount();
										if (!ZohoOneSearchSDK.isTab() || (ZOSServiceUtil.getServiceObject("all").getSelectedPosition() != position) || (ZOSServiceUtil.getServiceObject("all").getSelectedCount() != finalCount)) {
											if (ZohoOneSearchSDK.isTab()) {
												temp = ZOSServiceUtil.getServiceObject("all").getSelectedPosition();
												ZOSServiceUtil.getServiceObject("all").setSelectedPosition(position);
												ZOSServiceUtil.getServiceObject("all").setSelectedCount(finalCount);
											}
											ResultUtil.selectResult(context, resultViewModel, finalMetaDataObject, view, true, ZohoOneSearchSDK.isTab());
											if (ZohoOneSearchSDK.isTab()) {
												notifyItemChanged(temp);
											}
											// For mails, gmail, workdrive and projects, observers
											// are attached to LiveData on the tapped view model so
											// a later change rebinds this card. Each observe is
											// preceded by removeObservers for the same owner, so
											// repeated taps do not stack observers. The context
											// must be a LifecycleOwner for these casts to succeed.
											switch (serviceName) {
												case "mails":
													// The model is fetched from listItems by its own
													// positionIndex, so that index has to equal its
													// place in listItems.
													MailResultViewModel currentMailModel = (MailResultViewModel) listItems.get(resultViewModel.getPositionIndex());
													currentMailModel.getReadStatusLiveData().removeObservers((LifecycleOwner) context);
													currentMailModel.getReadStatusLiveData().observe((LifecycleOwner) context, new Observer<Boolean>() {
														@Override
														public void onChanged(Boolean readStatus) {
															notifyItemChanged(position);
														}
													});
													currentMailModel.getFlag().removeObservers((LifecycleOwner) context);
													currentMailModel.getFlag().observe((LifecycleOwner) context, new Observer<Integer>() {
														@Override
														public void onChanged(Integer flag) {
															notifyItemChanged(position);
														}
													});
													break;
												case "gmail":
													GMailResultViewModel currentGMailModel = (GMailResultViewModel) listItems.get(resultViewModel.getPositionIndex());
													currentGMailModel.getReadStatusLiveData().removeObservers((LifecycleOwner) context);
													currentGMailModel.getReadStatusLiveData().observe((LifecycleOwner) context, new Observer<Boolean>() {
														@Override
														public void onChanged(Boolean readStatus) {
															notifyItemChanged(position);
														}
													});
													break;
												case "workdrive":
													((WorkDriveResultViewModel) resultViewModel).getfName().removeObservers((LifecycleOwner) context);
													((WorkDriveResultViewModel) resultViewModel).getfName().observe((LifecycleOwner) context, new Observer<String>() {
														@Override
														public void onChanged(String s) {
															notifyItemChanged(position);
														}
													});
													break;
												case "projects":
													ProjectsResultViewModel currentProjectsModel = (ProjectsResultViewModel) listItems.get(resultViewModel.getPositionIndex());
													// On tablets, when the previous selection was in
													// this same card (temp == position) and its slot is
													// within listItems, the earlier row's title
													// observers are also removed. For example, a
													// beforeCount of -1 skips this step.
													if (ZohoOneSearchSDK.isTab() && temp == position && beforeCount >= 0 && beforeCount < listItems.size()) {
														ProjectsResultViewModel beforeProjectsModel = (ProjectsResultViewModel) listItems.get(beforeCount);
														beforeProjectsModel.getLiveTitle().removeObservers((LifecycleOwner) context);
													}
													currentProjectsModel.getLiveTitle().removeObservers((LifecycleOwner) context);
													currentProjectsModel.getLiveTitle().observe((LifecycleOwner) context, new Observer<String>() {
														@Override
														public void onChanged(String s) {
															notifyItemChanged(position);
														}
													});
													currentProjectsModel.getLiveAssigneeListener().removeObservers((LifecycleOwner) context);
													currentProjectsModel.getLiveAssigneeListener().observe((LifecycleOwner) context, new Observer<ProjectUsers>() {
														@Override
														public void onChanged(ProjectUsers projectUsers) {
															notifyItemChanged(position);
														}
													});
											}

										}

									}
								});
							} else {
								// Services without call-out or deep linking show the no-preview
								// status message when tapped.
								viewObject.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										StatusBarUtils.displayStatus(view, R.string.searchsdk_error_no_preview_available);
									}
								});
							}
							// Every row, whatever its service, forwards long presses to the
							// quick-actions listener with its model, metadata, card position and
							// view.
							viewObject.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View view) {
									longClickListnerForQuickActionsInterface.onLongClick(resultViewModel, finalMetaDataObject, position, view);
									// Returning true consumes the long press.
									return true;
								}
							});

							// Setting service Image
							setServiceImage(ZOSServiceUtil.getIconResID(serviceName));

							allHolder.layout.addView(viewObject);
						}
					} else {
						allHolder.itemView.setVisibility(View.GONE);
					}
				}
				long afterTime = System.currentTimeMillis();
			}
		} else if (holder instanceof LoadingViewHolder) {
			((LoadingViewHolder) holder).shimmerViewContainer.startShimmer();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		// The view type from getItemViewType chooses the layout: a service card, the shimmer
		// container, or an empty View for -1.
		if (viewType == view_type_item) {
			View layoutView = LayoutInflater.from(context).inflate(R.layout.searchsdk_all_adapter, parent, false);
			viewHolder = new AllHolder(layoutView);
		} else if (viewType == view_type_loading) {
			View layoutView = LayoutInflater.from(context).inflate(R.layout.searchsdk_shimmer_container, parent, false);
			viewHolder = new LoadingViewHolder(layoutView);
		} else {
			viewHolder = new EmptyHolder(new View(context));
		}
		return viewHolder;
	}

	/**
	 * Rebinding position serviceResultsList.size() makes RecyclerView ask for that row's type
	 * again. With the flag set, the type becomes -1 and the row turns into an EmptyHolder.
	 */
	public void setAllServiceSearched(boolean allServiceSearched) {
		isAllServiceSearched = allServiceSearched;
		notifyItemChanged(serviceResultsList.size()); // Removing the loading view
	}

	/**
	 * Declared as an inner class so its constructor can use the adapter's context to apply the
	 * bold heading font.
	 */
	class AllHolder extends RecyclerView.ViewHolder {
		ZOSTextView heading;
		ZOSTextView subHeading;
		ZOSTextView viewAllButton;
		LinearLayout layout;
		ZOSImageView serviceImage;

		AllHolder(View itemView) {
			super(itemView);
			heading = itemView.findViewById(R.id.heading);
			heading.applyBoldCustomFont(context);
			subHeading = itemView.findViewById(R.id.sub_heading);
			viewAllButton = itemView.findViewById(R.id.viewAllButton);
			layout = itemView.findViewById(R.id.list);
			serviceImage = itemView.findViewById(R.id.service_image);
		}
	}

	protected class LoadingViewHolder extends RecyclerView.ViewHolder {
		private ShimmerFrameLayout shimmerViewContainer;

		public LoadingViewHolder(View itemView) {
			super(itemView);
			shimmerViewContainer = itemView.findViewById(R.id.shimmer_view_container);
		}
	}

	protected class EmptyHolder extends RecyclerView.ViewHolder {
		public EmptyHolder(View view) {
			super(view);
		}
	}
}
