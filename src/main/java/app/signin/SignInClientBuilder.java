/*
 * Builder behind SignIn.API: its a method receives the context, looper, settings, options object
 * and connection callbacks, and constructs the sign-in client from them with an extra argument
 * that j0 derives from the settings.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class SignInClientBuilder extends Api.a_2 {
    @Override
    public final Api.Client a(Context context, Looper looper, com.google.android.gms.common.internal.d_2 settings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A non-null options object of another type fails here with ClassCastException.
        SignInOptions signInOptions = (SignInOptions) obj;
        return new com.google.android.gms.signin.internal.a_2(context, looper, true, settings, com.google.android.gms.signin.internal.a_2.j0(settings), connectionCallbacks, onConnectionFailedListener);
    }
}
