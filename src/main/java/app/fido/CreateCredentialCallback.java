/*
 * Receives the service's answer to a credential-creation request and forwards the status and
 * pending intent, together with the completion source stored at construction, to TaskUtil.b.
 */
package app.fido;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.fido.j4_2;
import com.google.android.gms.tasks.TaskCompletionSource;

final class CreateCredentialCallback extends j4_2 {
    final TaskCompletionSource callback;


    CreateCredentialCallback(FidoClient fidoClient, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void K(Status status, PendingIntent pendingIntent) {
        TaskUtil.b(status, pendingIntent, this.callback);
    }
}
