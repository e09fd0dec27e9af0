/*
 * Client for the FIDO2 API tied to an Activity: every instance is backed by one static Api
 * description with one shared ClientKey. createCredential turns the given creation options into a
 * task-based call whose outcome arrives through the returned Task.
 */
package app.fido;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.h4_2;
import com.google.android.gms.tasks.Task;

public class FidoClient extends GoogleApi {
    private static final Api.ClientKey clientKey = new Api.ClientKey();
    private static final Api fidoApi = new Api(
            "Fido.FIDO2_API",
            new h4_2(),
            clientKey
    );

    public FidoClient(Activity activity) {
        super(activity, fidoApi, Api.ApiOptions.NO_OPTIONS, new ApiExceptionMapper());
    }

    public Task createCredential(PublicKeyCredentialCreationOptions options) {
        // Wraps a CreateCredentialCall bound to this client and the options in a TaskApiCall
        // tagged with method key 5407, and returns the Task that j gives back for it.
        return j(
                TaskApiCall.builder().run(
                        new CreateCredentialCall(

                                FidoClient.this,
                                options
                        )).setMethodKey(5407).build());

    }
}
