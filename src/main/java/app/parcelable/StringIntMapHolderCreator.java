/*
 * Reads a StringIntMapHolder from a Parcel, handing field 2 to StringIntMapData.CREATOR so the
 * nested map is rebuilt with both of its lookups.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntMapHolderCreator implements Parcelable.Creator<StringIntMapHolder> {
    @Override
    public final StringIntMapHolder createFromParcel(Parcel parcel) {
        int end = r6.b_2.t(parcel);
        int version = 0;
        // Stays null, with version 0, when the parcel lacks the field, and the holder is built
        // from whatever was found.
        StringIntMapData stringIntMapData = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field.
            switch ((char) header) {
                case 1:
                    version = r6.b_2.n(header, parcel);
                    break;
                case 2:
                    stringIntMapData = r6.b_2.e(parcel, header, StringIntMapData.CREATOR);
                    break;
                default:
                    r6.b_2.s(header, parcel);
                    break;
            }
        }
        r6.b_2.j(end, parcel);
        return new StringIntMapHolder(version, stringIntMapData);
    }

    @Override
    public final StringIntMapHolder[] newArray(int size) {
        return new StringIntMapHolder[size];
    }
}
