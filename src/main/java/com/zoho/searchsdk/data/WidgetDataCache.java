/*
 * Keeps a static map from portal id to its desk modules, filled from the database on the first
 * request for each portal.
 */
package com.zoho.searchsdk.data;

import com.zoho.searchsdk.data.model.DeskModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of desk modules per portal.
 */
public class WidgetDataCache {

    private static Map<Long, List<DeskModule>> deskModulesCache = new HashMap<>();

    public static List<DeskModule> getDeskModulesForPortal(long portalId) {
        List<DeskModule> deskModuleList = deskModulesCache.get(portalId);
        // A null database result is stored but still reads as a miss, so that portal is queried
        // again on the next call.
        if ( deskModuleList == null) {
            deskModuleList = DBQueryUtil.getDeskModulesForPortal(portalId);
            deskModulesCache.put(portalId, deskModuleList);
        }
        return deskModuleList;
    }

    /**
     * After clearing, the next lookup for every portal rereads the database.
     */
    public static void invalidateCache() {
        deskModulesCache.clear();
    }
}
