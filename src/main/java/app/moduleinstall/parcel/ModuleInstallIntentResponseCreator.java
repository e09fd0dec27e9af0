/*
 * Rebuilds a ModuleInstallIntentResponse from a Parcel by walking tagged fields up to the end
 * position from CellFormat.beginObject. Field 1 is kept as a PendingIntent and every other id is
 * skipped.
 */
package app.moduleinstall.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

import rallara.CellFormat;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int beginObject = CellFormat.beginObject(parcel);
        // Stays null when the parcel has no field 1, and the response is then built with a null
        // intent.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < beginObject) {
            int readFieldHeader = CellFormat.readFieldHeader(parcel);
            if (CellFormat.getFieldId(readFieldHeader) != 1) {
                CellFormat.skipField(parcel, readFieldHeader);
            } else {
                // PendingIntent.CREATOR unmarshals the nested object; if field 1 appears twice,
                // the later one wins.
                pendingIntent = (PendingIntent) CellFormat.readParcelable(parcel, readFieldHeader, PendingIntent.CREATOR);
            }
        }
        CellFormat.endObject(parcel, beginObject);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ModuleInstallIntentResponse[size];
    }
}
