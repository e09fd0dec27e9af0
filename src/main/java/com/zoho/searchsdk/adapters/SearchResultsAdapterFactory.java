package com.zoho.searchsdk.adapters;

import android.content.Context;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.util.ZOSServiceUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Factory class to instantiate the adapter for search results.
 */
public class SearchResultsAdapterFactory {
    private static final String LOG_TAG = SearchResultsAdapterFactory.class.getName();

    /**
     * Creates adapter necessary to show search results for given service.
     *
     * @param context                         Context to be used in the adapter.
     * @param serviceName                     Name of the service.
     * @param resultViewModels                List of results.
     * @param metaDataObject                  Metadata for the list of results.
     * @param longClickListenerInterfaceClass Listener for showing quick actions.
     * @return Results adapter instane for this service.
     */
    public static AbstractResultsAdapter getAdapterForService(Context context, String serviceName,
                                                              List<ResultViewModel> resultViewModels,
                                                              MetaDataObject metaDataObject,
                                                              BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerInterfaceClass) {
        // A null service name gives no adapter. Callers must handle null, which is also returned
        // when any reflection step below fails.
        if (serviceName == null) {
            return null;
        }

        AbstractResultsAdapter adapter = null;

        String className;
        try {
            // Each service names its own adapter class. An empty or invalid name leaves the result
            // null.
            className = ZOSServiceUtil.getServiceObject(serviceName).getResultsAdapterClass();
            if (DataUtil.isValid(className)) {
                // Class.forName also loads and initializes the adapter class.
                Class<?> adapterClass = Class.forName(className);
                // getConstructor finds only a public constructor with exactly these parameter
                // types. List.class matches a List of any element type because generics are
                // erased.
                Constructor<?> constructor = adapterClass.getConstructor(Context.class, String.class,
                        List.class, MetaDataObject.class, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface.class);
                adapter = (AbstractResultsAdapter) constructor.newInstance(context, serviceName,
                        resultViewModels, metaDataObject, longClickListenerInterfaceClass);
            }
        } catch (ClassNotFoundException e) {
            // Every reflection failure is logged and swallowed, so the method returns null instead
            // of throwing.
            ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
        } catch (NoSuchMethodException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
        } catch (InstantiationException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
        } catch (IllegalAccessException e) {
            ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
        } catch (InvocationTargetException e) {
            // Wraps an exception thrown inside the adapter's own constructor.
            ZOSLogger.e(LOG_TAG, "Exception while getting adapter class using Reflection - " + e.toString());
        }
        return adapter;
    }
}
