/*
 * Rebuilds a ModuleInstallResponse from a Parcel: field 1 is the session id and field 2 is the
 * unregister flag. They are read in whatever order they appear before the end position given by
 * CellFormat.beginObject, and any other id is skipped.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import rallara.CellFormat;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int beginObject = CellFormat.beginObject(parcel);
        // These are the values used when a field is absent: session 0 and flag false.
        int sessionId = 0;
        boolean shouldUnregisterListener = false;
        while (parcel.dataPosition() < beginObject) {
            int readFieldHeader = CellFormat.readFieldHeader(parcel);
            int fieldId = CellFormat.getFieldId(readFieldHeader);
            if (fieldId == 1) {
                sessionId = CellFormat.readInt(parcel, readFieldHeader);
            } else if (fieldId != 2) {
                CellFormat.skipField(parcel, readFieldHeader);
            } else {
                shouldUnregisterListener = CellFormat.readBoolean(parcel, readFieldHeader);
            }
        }
        // Runs only after the loop has consumed all fields up to the end position, and uses the
        // same value that beginObject returned.
        CellFormat.endObject(parcel, beginObject);
        return new ModuleInstallResponse(sessionId, shouldUnregisterListener);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ModuleInstallResponse[size];
    }
}
