/*
 * Caches search filters per service key in a shared instance: the applied filters, the filters
 * edited but not yet applied, and an applied flag for each service. getFilter builds and stores a
 * default filter through FilterUtil the first time a service is asked for. Both filter getters
 * hand out clones, so callers edit copies. A change is kept only when the copy is passed back
 * through addFilters or addNonAppliedFilter, which is how updateIsMultiPortalSearch works. Writing
 * to a parcel stores nothing.
 */
package com.zoho.searchsdk.cache;

import android.os.Parcel;
import android.os.Parcelable;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.util.FilterUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchFiltersHolder implements Parcelable {

	public static final boolean DEFAULT_FILTER = true;
	public static final boolean CUSTOM_FILTER  = true;
	private static SearchFiltersHolder instance;
	/**
	 * Applied filter per service; getFilter fills it lazily.
	 */
	private Map<String, AbstractFilter> serviceVsFilter;
	/**
	 * Edited but unapplied filter per service; it is emptied only by resetNonAppliedFilter.
	 */
	private Map<String, AbstractFilter> nonAppliedFilterState;
	private Map<String, Boolean> serviceVsStatus;

	public static SearchFiltersHolder getInstance() {
		if (instance == null) {
			instance = new SearchFiltersHolder();
		}
		return instance;
	}

	private SearchFiltersHolder() {
		serviceVsFilter = new HashMap<String, AbstractFilter>();
		nonAppliedFilterState = new HashMap<String, AbstractFilter>();
		serviceVsStatus = new HashMap<String, Boolean>();
	}

	public void addApplyStatus(String service,boolean status)
	{
		serviceVsStatus.put(service,status);
	}
	public void addFilters(AbstractFilter abstractFilter, String service) {
		serviceVsFilter.put(service, abstractFilter);
	}

	public void addNonAppliedFilter(AbstractFilter abstractFilter, String service) {
		nonAppliedFilterState.put(service, abstractFilter);
	}

	/**
	 * Empties the applied filters and the status flags but leaves the non-applied filters in
	 * place.
	 */
	public void clear() {
		serviceVsFilter.clear();
		serviceVsStatus.clear();
	}

	/**
	 * Returns a clone of the cached filter, or of a new default filter that is cached first. If
	 * cloning fails, the exception is logged and the cached instance itself is returned.
	 */
	public AbstractFilter getFilter(String service) {
		AbstractFilter AbstractFilter = null;
		if (serviceVsFilter.containsKey(service)) {
			AbstractFilter = serviceVsFilter.get(service);
		}
		else {
			// FilterUtil may give null; then nothing is cached and the method returns null.
			AbstractFilter = FilterUtil.createFilter(service);
			if (AbstractFilter != null) {
				addFilters(AbstractFilter, service);
			}
		}
		if (AbstractFilter != null) {
			try {
				return AbstractFilter.clone();
			}catch (CloneNotSupportedException e) {
				ExceptionLogger.logNonFatalException(e);
				e.getMessage();
			}
		}
		return AbstractFilter;
	}

	public boolean getFilterStatus(String service)
	{
		// A service that never had a status stored reports false.
		if(serviceVsStatus.containsKey(service))
		{
			return serviceVsStatus.get(service);
		}
		return false;
	}

	/**
	 * Returns null when the service is absent, when its stored entry is null, or when cloning
	 * fails.
	 */
	public AbstractFilter getNonAppliedFilter(String service) {
		try {
			if (nonAppliedFilterState.containsKey(service)) {
				if (nonAppliedFilterState.get(service) != null) {
					AbstractFilter abstractFilter = nonAppliedFilterState.get(service).clone();
					return abstractFilter;
				}
			}
		}catch (CloneNotSupportedException e) {
			ExceptionLogger.logNonFatalException(e);
		}
		return null;
	}

	public Map<String, AbstractFilter> getServiceVsFilter() {
		// Returns the live map, so edits through it change this holder's cache.
		return serviceVsFilter;
	}

	public void resetAllFilters() {
		serviceVsFilter.clear();
	}

	public void resetFilter(String service) {
		if (serviceVsFilter.containsKey(service)) {
			serviceVsFilter.remove(service);
		}
	}

	public void resetNonAppliedFilter() {
		nonAppliedFilterState.clear();
	}

	public void setServiceVsFilter(Map<String, AbstractFilter> filterMap) {
		// Adopts the caller's map itself, replacing the current one along with all its entries.
		serviceVsFilter = filterMap;
	}

	/**
	 * Edits the copy from getFilter and then stores that copy, replacing the cached entry so the
	 * new flag persists.
	 */
	public void updateIsMultiPortalSearch(String service, boolean isMultiPortalSearch) {
		AbstractFilter abstractFilter = getFilter(service);
		abstractFilter.setMultiPortalSearch(isMultiPortalSearch);
		addFilters(abstractFilter, service);
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	SearchFiltersHolder(Parcel in) {

	}

	public static final Creator<SearchFiltersHolder> CREATOR = new Creator<SearchFiltersHolder>() {
		@Override
		public SearchFiltersHolder createFromParcel(Parcel in) {
			return new SearchFiltersHolder(in);
		}

		@Override
		public SearchFiltersHolder[] newArray(int size) {
			return new SearchFiltersHolder[size];
		}
	};
}
