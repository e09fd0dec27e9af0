/*
 * A singleton that fetches one user's contacts through a Kotlin suspend-style bridge:
 * fetchContacts builds the contacts URL, encodes the Query with QueryEncoder, passes the
 * Continuation to ContactEndPointService.getContacts, and returns whatever that returns, either
 * the result or the coroutine suspension marker.
 */
package app.files;

import com.zoho.workdrive.webservice.WorkDriveSdk;
import com.zoho.workdrive.webservice.api.endpointservice.ContactEndPointService;
import com.zoho.workdrive.webservice.data.Query;
import com.zoho.workdrive.webservice.data.response.ContactsResponse;

import app.network.RetrofitClient;

import app.network2.QueryEncoder;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactsService {

    public static final ContactsService instance = new ContactsService();

    private ContactsService() {
    }

    private String buildContactsUrl(String userId) {
        // For userId "42" this gives <base>/api/v1/users/42/contacts; the id is concatenated as
        // given.
        return WorkDriveSdk.INSTANCE.getUrlProvider().getBaseUrl() + "/api/v1/users/" + userId + "/contacts";
    }

    @Nullable
    public Object fetchContacts(Query query, String userId, @NotNull Continuation<? super ContactsResponse> continuation) {
        ContactEndPointService service = (ContactEndPointService) RetrofitClient.INSTANCE.create(ContactEndPointService.class);
        if (service != null) {
            return service.getContacts(buildContactsUrl(userId), QueryEncoder.INSTANCE.buildQueryParams(query), continuation);
        }
        // Returns null when RetrofitClient yields no service; the continuation is then never
        // passed on.
        return null;
    }

}
