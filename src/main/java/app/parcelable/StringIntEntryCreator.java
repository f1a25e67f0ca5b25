/*
 * Rebuilds a StringIntEntry from a Parcel by reading headers up to the end position taken from
 * r6.b_2.t and dispatching each one on its field number.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntEntryCreator implements Parcelable.Creator<StringIntEntry> {
    @Override
    public final StringIntEntry createFromParcel(Parcel parcel) {
        int end = r6.b_2.t(parcel);
        // A field missing from the parcel keeps its default, so an entry can come back with
        // version 0, a null name or value 0.
        int version = 0;
        String name = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number.
            switch ((char) header) {
                case 1:
                    version = r6.b_2.n(header, parcel);
                    break;
                case 2:
                    name = r6.b_2.f(header, parcel);
                    break;
                case 3:
                    value = r6.b_2.n(header, parcel);
                    break;
                default:
                    r6.b_2.s(header, parcel);
                    break;
            }
        }
        r6.b_2.j(end, parcel);
        return new StringIntEntry(version, name, value);
    }

    @Override
    public final StringIntEntry[] newArray(int size) {
        return new StringIntEntry[size];
    }
}
