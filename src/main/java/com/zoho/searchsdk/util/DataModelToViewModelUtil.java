/*
 * Builds view models for search and callout results by reflection: each method looks up the
 * service by name through ZOSServiceUtil, reads the class name registered for it, and calls that
 * class's public constructor that takes the result, plus the result view model in one overload.
 * Reflection failures are logged and give null or a partial list instead of throwing. The loaded
 * class must be a ResultViewModel or CalloutViewModel, or the cast throws.
 */
package com.zoho.searchsdk.util;

import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class DataModelToViewModelUtil {

    private static final String LOG_TAG = DataModelToViewModelUtil.class.getName();

    /**
     * Returns null for a null result, a class name that DataUtil rejects, or any reflection
     * failure; exceptions thrown inside the constructor arrive wrapped as
     * InvocationTargetException and are logged too.
     */
    public static ResultViewModel getViewModel(AbstractSearchResult abstractSearchResult, String serviceName) {
        if(abstractSearchResult!=null){
            try {
                String resultViewModelClass = ZOSServiceUtil.getServiceObject(serviceName).getResultViewModelClass();
                if(DataUtil.isValid(resultViewModelClass)){
                    Class<?> cls = Class.forName(resultViewModelClass);
                    Constructor<?> ctor = cls.getConstructor(AbstractSearchResult.class);
                    Object claws = ctor.newInstance(abstractSearchResult);
                    return (ResultViewModel) claws;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                ZOSLogger.e(LOG_TAG, "Exception while getting ResultViewModel class using Reflection - "+e.toString());
            }
        }
        return null;
    }

    /**
     * Never returns null: null or empty input, or an unusable class name, gives an empty list.
     */
    public static List<ResultViewModel> getViewModelList(List<AbstractSearchResult> abstractSearchResultList, String serviceName) {
        List<ResultViewModel> resultViewModelList = new ArrayList<>();
        if(abstractSearchResultList !=null && !abstractSearchResultList.isEmpty()){
            try {
                String resultViewClass = ZOSServiceUtil.getServiceObject(serviceName).getResultViewModelClass();
                if(DataUtil.isValid(resultViewClass)){
                    Class<?> cls = Class.forName(resultViewClass);
                    // The constructor is looked up once and reused for every item.
                    Constructor<?> ctor = cls.getConstructor(AbstractSearchResult.class);
                    for(AbstractSearchResult abstractSearchResult : abstractSearchResultList){
                        // If one item's constructor fails, the loop stops and the list keeps the
                        // items built before it, e.g. a failure on the third of five items leaves
                        // two.
                        Object claws = ctor.newInstance(abstractSearchResult);
                        resultViewModelList.add((ResultViewModel) claws);
                    }
                }
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                ZOSLogger.e(LOG_TAG, "Exception while getting ResultViewModel class using Reflection - "+e.toString());
            }
        }
        return resultViewModelList;
    }

    /**
     * The registered callout class needs a public constructor taking exactly
     * AbstractCalloutResult, because getConstructor matches parameter types exactly, so a
     * constructor declared with a subclass parameter is not found.
     */
    public static CalloutViewModel getCalloutViewModel(AbstractCalloutResult calloutResult, String serviceName) {
        if(calloutResult!=null){
            try {
                String calloutViewModelClass = ZOSServiceUtil.getServiceObject(serviceName).getCalloutViewModelClass();
                if(DataUtil.isValid(calloutViewModelClass)){
                    Class<?> cls = Class.forName(calloutViewModelClass);
                    Constructor<?> ctor = cls.getConstructor(AbstractCalloutResult.class);
                    Object claws = ctor.newInstance(calloutResult);
                    return (CalloutViewModel) claws;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                ZOSLogger.e(LOG_TAG, "Exception while getting ResultViewModel class using Reflection - "+e.toString());
            }
        }
        return null;
    }

    /**
     * Needs both arguments non-null and a public two-argument constructor on the same class the
     * one-argument overload uses; either constructor can exist without the other, so one overload
     * may succeed where the other returns null.
     */
    public static CalloutViewModel getCalloutViewModel(AbstractCalloutResult calloutResult, ResultViewModel resultViewModel, String serviceName) {
        if(calloutResult!=null && resultViewModel != null){
            try {
                String calloutViewModelClass = ZOSServiceUtil.getServiceObject(serviceName).getCalloutViewModelClass();
                if(DataUtil.isValid(calloutViewModelClass)){
                    Class<?> cls = Class.forName(calloutViewModelClass);
                    Constructor<?> ctor = cls.getConstructor(AbstractCalloutResult.class,ResultViewModel.class);
                    Object claws = ctor.newInstance(calloutResult,resultViewModel);
                    return (CalloutViewModel) claws;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
                ZOSLogger.e(LOG_TAG, "Exception while getting ResultViewModel class using Reflection - "+e.toString());
            }
        }
        return null;
    }
}
