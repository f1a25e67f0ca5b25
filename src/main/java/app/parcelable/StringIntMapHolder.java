/*
 * Wraps a StringIntMapData with a version and writes both to a Parcel as fields 1 and 2, the map
 * as a nested parcelable, and StringIntMapHolderCreator reads them back.
 */
package app.parcelable;


import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntMapHolder extends r6.a_2 {
    public static final Parcelable.Creator<StringIntMapHolder> CREATOR = new StringIntMapHolderCreator();
    public final int version;
    public final StringIntMapData map;

    public StringIntMapHolder(int version, StringIntMapData stringIntMapData) {
        this.version = version;
        this.map = stringIntMapData;
    }

    public StringIntMapHolder(StringIntMapData stringIntMapData) {
        this.version = 1;
        this.map = stringIntMapData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = C7.B_2.I(20293, parcel);
        C7.B_2.K(parcel, 1, 4);
        parcel.writeInt(this.version);
        // The caller's flags are passed on to the nested map's write.
        C7.B_2.D(parcel, 2, this.map, flags, false);
        C7.B_2.J(start, parcel);
    }
}
