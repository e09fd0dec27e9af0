/*
 * Adapts one credential-creation request to the task-based remote call pattern: it holds the
 * client and creation options, and when run it wraps the task's completion source in a
 * CreateCredentialCallback sent with the options.
 */
package app.fido;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.internal.fido.i4_2;
import com.google.android.gms.internal.fido.k4_2;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CreateCredentialCall implements RemoteCall {
    public final FidoClient fidoClient;
    public final PublicKeyCredentialCreationOptions options;

    public CreateCredentialCall(FidoClient fidoClient, PublicKeyCredentialCreationOptions options) {
        this.fidoClient = fidoClient;
        this.options = options;
    }

    @Override
    public final void accept(Object o, Object o2) {

        // Both arguments arrive as Object; the casts expect the connected client first and the
        // completion source second, and any other type fails with ClassCastException.
        i4_2 client = (i4_2) o;
        TaskCompletionSource taskSource = (TaskCompletionSource) o2;

        CreateCredentialCallback callback = new CreateCredentialCallback(this.fidoClient, taskSource);
        ((k4_2) client.B()).d(callback, this.options);
    }
}
