/*
 * Rebuilds a ModuleAvailabilityResponse from a Parcel that stores its fields with id tags. The
 * value from CellFormat.beginObject is the end position the loop reads up to. Each pass reads one
 * field header and acts on the field id, and ids the reader does not know are skipped, so extra
 * fields do not stop the read.
 */
package app.moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

import rallara.CellFormat;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int beginObject = CellFormat.beginObject(parcel);
        int availabilityStatus = 0;
        boolean modulesAlreadyInstalled = false;
        // Fields may arrive in any order; a field that never appears keeps its default of false or
        // 0.
        while (parcel.dataPosition() < beginObject) {
            int readFieldHeader = CellFormat.readFieldHeader(parcel);
            int fieldId = CellFormat.getFieldId(readFieldHeader);
            if (fieldId == 1) {
                modulesAlreadyInstalled = CellFormat.readBoolean(parcel, readFieldHeader);
            } else if (fieldId != 2) {
                // Every id other than 1 and 2 is skipped here; id 2 falls through to the else
                // branch and is read as an int.
                CellFormat.skipField(parcel, readFieldHeader);
            } else {
                availabilityStatus = CellFormat.readInt(parcel, readFieldHeader);
            }
        }
        CellFormat.endObject(parcel, beginObject);
        return new ModuleAvailabilityResponse(modulesAlreadyInstalled, availabilityStatus);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ModuleAvailabilityResponse[size];
    }
}
