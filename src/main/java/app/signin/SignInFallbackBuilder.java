/*
 * Builder registered by SignInApis for SignIn.INTERNAL_API; its a method takes the same context,
 * looper, settings, options and callbacks as the builder behind SignIn.API.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class SignInFallbackBuilder extends Api.a_2 {
    @Override
    public final Api.Client a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        android.support.v4.media.a_2.a(obj);
        int i = com.google.android.gms.signin.internal.a_2.M;
        throw null;
    }
}
