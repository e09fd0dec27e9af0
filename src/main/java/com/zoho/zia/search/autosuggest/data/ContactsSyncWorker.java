/*
 * Background WorkManager job that refreshes contacts for one user. It reads token and zuid from
 * its input data, synchronously fetches up to 500 top contacts from offset 0, caches them under
 * the empty query, then replaces that user's stored rows.
 */
package com.zoho.zia.search.autosuggest.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.action.ContactAPIResponse;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;

public class ContactsSyncWorker extends Worker {
    public ContactsSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String token = getInputData().getString("token");
        String zuid = getInputData().getString("zuid");
        syncContacts(token,zuid);
        // Reports success even when the fetch returned nothing, so the job is not retried.
        return Result.success();
    }

    private void syncContacts(String token,String zuid) {
        ContactsRequestParams.ContactsRequestParamBuilder builder = new ContactsRequestParams.ContactsRequestParamBuilder();
        builder.setAction("topContacts").setLimit(500).setStart(0);
        ContactAPIResponse contactsResponse = ZiaContactAutoSuggestSDK.getFetchAPI().fetchContacts(builder.build(), token, zuid);
        if (contactsResponse != null && contactsResponse.getContacts() != null) {
            ZiaContactAutoSuggestSDK.cacheContacts("",contactsResponse.getContacts());
            // Rows are deleted before the optional insert, so with the database disabled the
            // user's stored rows end up empty.
            ZiaAutoSuggestDB.getInstance().contactDAO().deleteContacts(zuid);
            if (ZiaContactAutoSuggestSDK.isDbEnabled())
                ZiaAutoSuggestDB.getInstance().contactDAO().insertAll(contactsResponse.getContacts());
        }
    }
}
