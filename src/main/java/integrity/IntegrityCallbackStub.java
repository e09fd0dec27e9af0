/*
 * Receives binder transactions for an integrity service callback. Only transaction code 2 is
 * handled: it reads a Bundle from the incoming parcel, finishes the read and passes the Bundle to
 * j.
 */
package integrity;

import android.os.Bundle;
import android.os.Parcel;

public abstract class IntegrityCallbackStub extends BinderStubBase implements com.google.android.play.integrity.internal.p_2 {

    public IntegrityCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false without reading the parcel.
        if (i != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
        ParcelUtils.finishRead(parcel);
        j(bundle);
        return true;
    }
}
