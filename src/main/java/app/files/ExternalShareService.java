/*
 * A singleton that deletes a shared link through a Kotlin suspend-style bridge: deleteLink passes
 * the Continuation to ExternalShareEndPointService.delete and returns its result, which is the
 * Retrofit Response or the suspension marker.
 */
package app.files;

import com.zoho.workdrive.webservice.WorkDriveSdk;
import com.zoho.workdrive.webservice.api.endpointservice.ExternalShareEndPointService;

import app.network.RetrofitClient;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public final class ExternalShareService {

    public static final ExternalShareService instance = new ExternalShareService();

    private ExternalShareService() {
    }

    private String linksBaseUrl() {
        return WorkDriveSdk.INSTANCE.getUrlProvider().getBaseUrl() + "/api/v1/links";
    }

    private String linkUrl(String linkId) {
        // For linkId "abc" this gives <base>/api/v1/links/abc, with the id appended as given.
        return linksBaseUrl() + "/" + linkId;
    }

    @Nullable
    public Object deleteLink(String linkId, @NotNull Continuation<? super Response<okhttp3.ResponseBody>> continuation) {
        ExternalShareEndPointService service = (ExternalShareEndPointService) RetrofitClient.INSTANCE.create(ExternalShareEndPointService.class);
        if (service != null) {
            return service.delete(linkUrl(linkId), continuation);
        }
        // Returns null when RetrofitClient yields no service, and the continuation is never used.
        return null;
    }

}
