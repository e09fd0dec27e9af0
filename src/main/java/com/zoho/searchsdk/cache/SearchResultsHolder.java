/*
 * Caches search results in a shared instance. Results are keyed by service and then by portal id
 * through ServiceResults and PortalResults. The holder also keeps each service's search status and
 * last search time, the current query, and the result, metadata and callout currently being shown.
 * The adders merge new portal results into an existing service entry rather than replacing it. The
 * getters walk from service to portal to result list and rebuild view models through
 * DataModelToViewModelUtil on every call. Only the query, last search times and statuses travel
 * through a parcel; results always come back empty.
 */
package com.zoho.searchsdk.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.SearchResults;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.ServiceSearchStatus;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultsHolder implements Parcelable {
	private static final String LOG_TAG = "SearchResultsHolder";
	private static SearchResultsHolder instance;

	/**
	 * These three are the item currently shown: setCurrentResultViewModel sets the first two
	 * together, setCurrentCalloutViewModel sets the callout, and clearCurrentViewModels resets all
	 * three.
	 */
	private ResultViewModel currentResultViewModel;
	private MetaDataObject currentMetaDataObject;
	private CalloutViewModel currentCalloutViewModel;

	private SearchQueryObject searchQueryObject;

	private Map<String, ServiceResults> serviceVsSearchResults;
	/**
	 * Last search time per service; it survives resetSearchResultsOnQueryChange and is emptied
	 * only by clear.
	 */
	private Map<String, Long> serviceVsLastSearchTime;
	private Map<String, ServiceSearchStatus> serviceVsSearchStatus;
	private boolean transitionNeeded;

	private String allServicePageResultType ="";

	public static SearchResultsHolder getInstance() {
		if (instance == null) {
			instance = new SearchResultsHolder();
		}
		return instance;
	}

	private SearchResultsHolder() {
		serviceVsLastSearchTime = new HashMap<String, Long>();
		serviceVsSearchStatus = new HashMap<String, ServiceSearchStatus>();
		serviceVsSearchResults = new HashMap<String, ServiceResults>();
	}

	public void clearSearchStatus() {
		serviceVsSearchStatus.clear();
	}

	/**
	 * Integer division rounded up for positive values, e.g. x=25, y=10 gives (25+9)/10 = 3. y must
	 * not be zero, and x+y-1 must stay within int range.
	 */
	private static int roundUpDivision( int x, int y )
	{
		return ((x + y - 1) / y);
	}

	/**
	 * Appends to the portal results of an already cached service; if the service has no entry, the
	 * list is ignored.
	 */
	public void addMoreSearchResultList(String service, String portal, List<AbstractSearchResult> searchresultlist) {

			if (serviceVsSearchResults.containsKey(service)) {

				ServiceResults serviceResults = serviceVsSearchResults.get(service);

				serviceResults.addPortalSearchResults(portal, searchresultlist);

			}

	}

	/**
	 * Like the overload above, but passes the module to addCampaignResults so the rows are grouped
	 * by module within the portal.
	 */
	public void addMoreSearchResultList(String service, String portal, String module, List<AbstractSearchResult> searchresultlist) {

		if (serviceVsSearchResults.containsKey(service)) {

			ServiceResults serviceResults = serviceVsSearchResults.get(service);

			serviceResults.addCampaignResults(portal,module, searchresultlist);

		}

	}

	/**
	 * Creates a ServiceResults when the service is new. The put is needed so a new object gets
	 * stored; for an existing one it stores the same object again.
	 */
	public void addPortalResults(String service, String portalId, PortalResults portalResults) {
		ServiceResults serviceResults = serviceVsSearchResults.get(service);
		if (serviceResults == null) {
			serviceResults = new ServiceResults(service);
		}
		serviceResults.putPortalResults(portalId, portalResults);
		serviceVsSearchResults.put(service, serviceResults);
	}


	/**
	 * For a cached service, each incoming portal is merged one by one, so portals already stored
	 * for that service stay. For a new service, the incoming object itself is stored.
	 */
	public void addSearchResults(String service,ServiceResults serviceResults) {
		if (serviceVsSearchResults.containsKey(service)) {
			Map<String, PortalResults> portalVsResults = serviceResults.getPortalIDVsPortalResults();
			for (Map.Entry<String, PortalResults> entry : portalVsResults.entrySet()) {
				addPortalResults(service, entry.getKey(), entry.getValue());
			}
		}
		else {
			serviceVsSearchResults.put(service, serviceResults);
		}
	}

	public void addServiceLastSearchTime(String service, long time) {
		serviceVsLastSearchTime.put(service, time);
	}

	public void addServiceSearchStatus(String service, ServiceSearchStatus status) {
		serviceVsSearchStatus.put(service, status);
	}

	/**
	 * Drops the query, results, statuses and last search times, but not the current view models or
	 * transitionNeeded.
	 */
	public void clear() {
		searchQueryObject = null;
		resetSearchResultsOnQueryChange();
		serviceVsLastSearchTime.clear();
		serviceVsSearchStatus.clear();
		serviceVsSearchResults.clear();
	}

	public void clearCurrentViewModels() {
		currentResultViewModel = null;
		currentMetaDataObject = null;
		currentCalloutViewModel = null;
	}

	public void clearPortalResults(String service, String portalId) {
		ServiceResults serviceResults = SearchResultsHolder.getInstance().getSearchServiceResults(service);
		if (serviceResults != null) {
			// The remaining results go back through addSearchResults; since the service is cached,
			// each remaining portal is merged into the stored ServiceResults.
			ServiceResults remainingResults = serviceResults.removePortalResults(portalId);
			addSearchResults(service,remainingResults);
		}
	}

	/**
	 * Marks the service NOT_SEARCHED explicitly after dropping its results, so the status reads as
	 * not searched.
	 */
	public void clearResults(String service) {
		serviceVsSearchResults.remove(service);
		addServiceSearchStatus(service, ServiceSearchStatus.NOT_SEARCHED);
	}

	/**
	 * Returns the portal's own result list when cached, otherwise a new empty list.
	 */
	public List<AbstractSearchResult> getAbstractResultList(String service,String portal) {
		List<AbstractSearchResult> searchResultList =new ArrayList<>();

			PortalResults result = getPortalResults(service,portal);
			if(result!=null)
			{
				searchResultList = result.getSearchResults();
				return searchResultList;
			}

		return searchResultList;

	}

	public String getAllServicePageResultType() {
		return allServicePageResultType;
	}

	/**
	 * Scans every module result of the portal, casting each metadata object to CampaignMetaData,
	 * and keeps the last one whose module id equals Module. It returns null when none match or the
	 * portal is not cached.
	 */
	public MetaDataObject getCampaignMetaData(String service,String portal,String Module) {
		MetaDataObject metaDataObject = null;
		PortalResults portalResult=getInstance().getPortalResults(service,portal);
		if(portalResult != null && portalResult.getSearchResultsList() != null)
		{
			List<SearchResults> resultList = portalResult.getSearchResultsList();
                for (SearchResults results:resultList) {
						MetaDataObject result = results.getMetaDataObject();
						CampaignMetaData campaignMetaData = (CampaignMetaData)result;
						if(campaignMetaData.getModuleID().equals(Module))
						{
							metaDataObject = campaignMetaData;
						}

          }
    }
		return metaDataObject;
	}

	/**
	 * Converts the results of the module whose id equals Module; with several matches the last one
	 * wins, and with none the list is empty.
	 */
	public List<ResultViewModel> getCampaignsResultList(String service, String portal,String Module) {
		List<ResultViewModel> resultViewModelList = new ArrayList<ResultViewModel>();
		PortalResults portalResults=getPortalResults(service,portal);

		if(portalResults != null && portalResults.getSearchResultsList() != null)
		{
			List<SearchResults> moduleWiseResultList = portalResults.getSearchResultsList();
			for(SearchResults result:moduleWiseResultList)
			{
				CampaignMetaData campaignMetaData = (CampaignMetaData)result.getMetaDataObject();
				if(campaignMetaData.getModuleID().equals(Module))
				{
					List<AbstractSearchResult> abstractResultList = result.getSearchResults();
					resultViewModelList = DataModelToViewModelUtil.getViewModelList(abstractResultList, service);
				}
			}
		}

		return resultViewModelList;
	}

	public CalloutViewModel getCurrentCalloutViewModel() {
		return currentCalloutViewModel;
	}

	public MetaDataObject getCurrentMetaDataObject() {
		return currentMetaDataObject;
	}

	public ResultViewModel getCurrentResultViewModel() {
		return currentResultViewModel;
	}

	public MetaDataObject getMetaData(String service,String portal)
	{
		MetaDataObject metaDataObject = null;
		PortalResults result=getInstance().getPortalResults(service,portal);
		if(result!=null)
		{
			metaDataObject = result.getMetaDataObject();
		}
		return metaDataObject;
	}

	public List<SearchResults> getModuleResultList(String service,String portal) {
		List<SearchResults> moduleList =new ArrayList<>();
		PortalResults result = getPortalResults(service,portal);
		if(result != null && result.getSearchResultsList() != null)
		{
			moduleList = result.getSearchResultsList();
		}
		return moduleList;
	}

	/**
	 * Returns null, not an empty list, when the service has no cached results.
	 */
	public List<String> getPortalList(String service) {
		List<String> portalList;
		ServiceResults serviceResults = SearchResultsHolder.getInstance().getSearchServiceResults(service);
		if (serviceResults != null) {
			portalList = serviceResults.getPortalIDs();
		}
		else {
			portalList = null;
		}
		return portalList;
	}

	/**
	 * Starts from the portal ids stored in the database for the service and removes the "0" entry.
	 * It then removes every id in the list ZOSUtil.sort returns for those ids and the portal ids
	 * already cached.
	 */
	public List<String> getPortalListToSearch(String service) {
		List<String> portalIdList = DBQueryUtil.getPortalIdList(service);
		portalIdList.remove("0");
		portalIdList.removeAll(ZOSUtil.sort(portalIdList, SearchResultsHolder.getInstance().getPortalList(service)));
		return portalIdList;
	}

	public PortalResults getPortalResults(String service, String portalId) {
		PortalResults portalResult = null;
		// Looks up through the shared instance rather than this object; the two differ only for a
		// holder built from a parcel.
		ServiceResults serviceResults = SearchResultsHolder.getInstance().getSearchServiceResults(service);
		if (serviceResults != null) {
			portalResult = serviceResults.getPortalResults(portalId);
		}
		return portalResult;
	}

	/**
	 * A service with no cached results reports NOT_SEARCHED; otherwise the status comes from its
	 * ServiceResults for that portal.
	 */
	public ServiceSearchStatus getPortalSearchStatus(String service, String portalId) {
		ServiceSearchStatus searchStatus = ServiceSearchStatus.NOT_SEARCHED;
		ServiceResults serviceResults = getSearchServiceResults(service);
		if (serviceResults != null) {
			searchStatus = serviceResults.getPortalSearchStatus(portalId);
		}
		return searchStatus;
	}

	/**
	 * Converts the whole portal list to view models and then picks one, so position must be below
	 * the result count. For example, 3 cached results allow positions 0 to 2.
	 */
	public ResultViewModel getResult(String service, String portal, int position) {
		ResultViewModel resultViewModel = null;
		PortalResults portalResults=getInstance().getPortalResults(service,portal);
		if(portalResults!=null && portalResults.getSearchResults()!=null)
		{
			List<AbstractSearchResult> results = portalResults.getSearchResults();
			List<ResultViewModel> viewModels = DataModelToViewModelUtil.getViewModelList(results, service);
			resultViewModel = viewModels.get(position);
		}

		return resultViewModel;
	}

	/**
	 * Builds new view models on every call; it returns an empty list when the portal is not
	 * cached.
	 */
	public List<ResultViewModel> getResultList(String service, String portal) {

		List<ResultViewModel> viewModelList =new ArrayList<>();

			PortalResults searchResult = getPortalResults(service,portal);
			if(searchResult!=null)
			{
				viewModelList = DataModelToViewModelUtil.getViewModelList(searchResult.getSearchResults(),service);
				return viewModelList;
			}

		return viewModelList;

	}

	public SearchQueryObject getSearchQueryObject() {
		return searchQueryObject;
	}

	/**
	 * Null means no results are cached for the service.
	 */
	public ServiceResults getSearchServiceResults(String service) {
		if (serviceVsSearchResults.containsKey(service)) {
			return serviceVsSearchResults.get(service);
		}
		return null;
	}

	/**
	 * A service with no stored status reports NOT_SEARCHED.
	 */
	public ServiceSearchStatus getSearchServiceStatus(String service) {
		if (serviceVsSearchStatus.containsKey(service)) {
			return serviceVsSearchStatus.get(service);
		}
		return ServiceSearchStatus.NOT_SEARCHED;
	}

	public Map<String, Long> getServiceVsLastSearchTime() {
		return serviceVsLastSearchTime;
	}

	public Map<String, ServiceResults> getServiceVsSearchResults() {
		return serviceVsSearchResults;
	}

	public Map<String, ServiceSearchStatus> getServiceVsSearchStatus() {
		return serviceVsSearchStatus;
	}

	public boolean isTransitionNeeded()
	{
		return transitionNeeded;
	}

	/**
	 * Clears results and statuses but keeps the query, the last search times and the current view
	 * models.
	 */
	public void resetSearchResultsOnQueryChange() {
		serviceVsSearchResults.clear();
		serviceVsSearchStatus.clear();
	}

	public void setAllServicePageResultType(String allServicePageResultType) {
		this.allServicePageResultType = allServicePageResultType;
	}

	public void setCurrentCalloutViewModel(CalloutViewModel currentCalloutViewModel) {
		this.currentCalloutViewModel = currentCalloutViewModel;
	}

	public void setCurrentResultViewModel(ResultViewModel currentResultViewModel, MetaDataObject currentMetaDataObject) {
		this.currentResultViewModel = currentResultViewModel;
		this.currentMetaDataObject = currentMetaDataObject;
	}

	public void setSearchQueryObject(SearchQueryObject searchQueryObject) {
		this.searchQueryObject = searchQueryObject;
	}

	public void setServiceVsLastSearchTime(Map<String, Long> serviceVsLastSearchTime) {
		this.serviceVsLastSearchTime = serviceVsLastSearchTime;
	}

	public void setServiceVsSearchResults(Map<String, ServiceResults> serviceVsSearchResults) {
		this.serviceVsSearchResults = serviceVsSearchResults;
	}

	public void setServiceVsSearchStatus(Map<String, ServiceSearchStatus> serviceVsSearchStatus) {
		this.serviceVsSearchStatus = serviceVsSearchStatus;
	}

	public void setTransitionNeeded(boolean transitionNeeded)
	{
		this.transitionNeeded = transitionNeeded;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the query, then each map as a presence byte (1 present, 0 null), its size
		// and its entries. The parcel constructor reads in exactly this order, so the two must
		// change together.
		dest.writeParcelable(searchQueryObject, flags);
		dest.writeByte((byte) (serviceVsLastSearchTime == null ? 0 : 1));
		if (serviceVsLastSearchTime != null) {
			dest.writeInt(serviceVsLastSearchTime.size());
			for (Map.Entry<String, Long> entry : serviceVsLastSearchTime.entrySet()) {
				dest.writeString(entry.getKey());
				dest.writeValue(entry.getValue());
			}
		}
		dest.writeByte((byte) (serviceVsSearchStatus == null ? 0 : 1));
		if (serviceVsSearchStatus != null) {
			dest.writeInt(serviceVsSearchStatus.size());
			for (Map.Entry<String, ServiceSearchStatus> entry : serviceVsSearchStatus.entrySet()) {
				dest.writeString(entry.getKey());
				// A status is written as its enum ordinal, or -1 for null. Reordering the
				// ServiceSearchStatus constants changes what stored values read back as.
				dest.writeInt(entry.getValue() == null ? -1 : entry.getValue().ordinal());
			}
		}
	}

	/**
	 * All three maps start empty, so a map that was null or empty when written comes back as an
	 * empty map. Results and current view models are never restored.
	 */
	protected SearchResultsHolder(Parcel in) {
		searchQueryObject = in.readParcelable(SearchQueryObject.class.getClassLoader());
		serviceVsLastSearchTime = new HashMap<String, Long>();
		serviceVsSearchStatus = new HashMap<String, ServiceSearchStatus>();
		serviceVsSearchResults = new HashMap<String, ServiceResults>();
		byte serviceVsLastSearchTimeIsNull = in.readByte();
		if (serviceVsLastSearchTimeIsNull == 1) {
			int size = in.readInt();
			// With size 0, the empty map created above is kept.
			if (size != 0) {
				serviceVsLastSearchTime = new HashMap<>(size);
				for (int i = 0; i < size; i++) {
					String key = in.readString();
					Long val = (Long) in.readValue(Long.class.getClassLoader());
					serviceVsLastSearchTime.put(key, val);
				}
			}
		}
		byte serviceVsSearchStatusIsNull = in.readByte();
		if (serviceVsSearchStatusIsNull == 1) {
			int size = in.readInt();
			if (size != 0) {
				serviceVsSearchStatus = new HashMap<>(size);
				for (int i = 0; i < size; i++) {
					String key = in.readString();
					int tmpVal = in.readInt();
					// Maps an ordinal back by position, e.g. 2 becomes values()[2], and -1 becomes
					// a null status.
					ServiceSearchStatus val = tmpVal == -1 ? null : ServiceSearchStatus.values()[tmpVal];
					serviceVsSearchStatus.put(key, val);
				}
			}
		}
	}

	public static final Creator<SearchResultsHolder> CREATOR = new Creator<SearchResultsHolder>() {
		@Override
		public SearchResultsHolder createFromParcel(Parcel in) {
			return new SearchResultsHolder(in);
		}

		@Override
		public SearchResultsHolder[] newArray(int size) {
			return new SearchResultsHolder[size];
		}
	};
}
