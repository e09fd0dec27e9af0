/*
 * Rebuilds a ModuleInstallStatusUpdate from a Parcel by reading tagged fields up to the end
 * position from CellFormat.beginObject. Ids 1, 2 and 5 are ints, ids 3 and 4 are nullable longs,
 * and any other id is skipped.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import rallara.CellFormat;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int beginObject = CellFormat.beginObject(parcel);
        int sessionId = 0;
        int installState = 0;
        int errorCode = 0;
        // Boxed so an absent byte count stays null and can be told apart from zero; the int fields
        // default to 0 instead.
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        while (parcel.dataPosition() < beginObject) {
            int readFieldHeader = CellFormat.readFieldHeader(parcel);
            int fieldId = CellFormat.getFieldId(readFieldHeader);
            if (fieldId == 1) {
                sessionId = CellFormat.readInt(parcel, readFieldHeader);
            } else if (fieldId == 2) {
                installState = CellFormat.readInt(parcel, readFieldHeader);
            } else if (fieldId == 3) {
                bytesDownloaded = CellFormat.readLongObject(parcel, readFieldHeader);
            } else if (fieldId == 4) {
                totalBytesToDownload = CellFormat.readLongObject(parcel, readFieldHeader);
            } else if (fieldId != 5) {
                CellFormat.skipField(parcel, readFieldHeader);
            } else {
                errorCode = CellFormat.readInt(parcel, readFieldHeader);
            }
        }
        CellFormat.endObject(parcel, beginObject);
        // The argument order differs from the field ids: errorCode, which is field 5, goes last,
        // after the two byte counts.
        return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytesToDownload, errorCode);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ModuleInstallStatusUpdate[size];
    }
}
