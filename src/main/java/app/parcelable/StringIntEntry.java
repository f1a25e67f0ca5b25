/*
 * Holds one name and int value plus a version number, and writes them to a Parcel as numbered
 * fields 1, 2 and 3, which StringIntEntryCreator reads back using the same numbering.
 */
package app.parcelable;


import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntEntry extends r6.a_2 {
    public static final Parcelable.Creator<StringIntEntry> CREATOR = new StringIntEntryCreator();
    public final int version;
    public final String name;
    public final int value;

    public StringIntEntry(int version, String name, int value) {
        this.version = version;
        this.name = name;
        this.value = value;
    }

    /**
     * Stamps version 1, while the three-argument form keeps whatever version a parcel carried.
     */
    public StringIntEntry(String name, int value) {
        this.version = 1;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = C7.B_2.I(20293, parcel);
        C7.B_2.K(parcel, 1, 4);
        parcel.writeInt(this.version);
        C7.B_2.E(parcel, 2, this.name, false);
        C7.B_2.K(parcel, 3, 4);
        parcel.writeInt(this.value);
        C7.B_2.J(start, parcel);
    }
}
