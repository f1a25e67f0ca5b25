/*
 * Reads a StringIntMapData from a Parcel, where field 1 is the version and field 2 is a list of
 * StringIntEntry read through StringIntEntry.CREATOR, which the constructor then folds into both
 * maps.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StringIntMapDataCreator implements Parcelable.Creator<StringIntMapData> {
    @Override
    public final StringIntMapData createFromParcel(Parcel parcel) {
        int end = r6.b_2.t(parcel);
        // A field absent from the parcel leaves these defaults, version 0 and a null list, and the
        // loop stops at the end position from r6.b_2.t.
        int version = 0;
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = r6.b_2.n(header, parcel);
                    break;
                case 2:
                    entries = r6.b_2.i(parcel, header, StringIntEntry.CREATOR);
                    break;
                default:
                    r6.b_2.s(header, parcel);
                    break;
            }
        }
        r6.b_2.j(end, parcel);
        return new StringIntMapData(version, entries);
    }

    @Override
    public final StringIntMapData[] newArray(int size) {
        return new StringIntMapData[size];
    }
}
