/*
 * Keeps a two-way mapping between names and ints, built from StringIntEntry objects and written to
 * a Parcel as a list of such entries. Only valuesByKey is written; keysById is rebuilt from the
 * same entries when StringIntMapDataCreator reads the list back.
 */
package app.parcelable;


import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class StringIntMapData extends r6.a_2 implements x6.a_2.b_2<String, Integer> {
    public static final Parcelable.Creator<StringIntMapData> CREATOR = new StringIntMapDataCreator();
    public final int version;
    public final HashMap valuesByKey;
    public final SparseArray keysById;

    public StringIntMapData() {
        this.version = 1;
        this.valuesByKey = new HashMap();
        this.keysById = new SparseArray();
    }

    /**
     * Later entries overwrite earlier ones in each map separately: entries ("a",1) and ("b",1)
     * give valuesByKey {a=1, b=1} but keysById {1=b}.
     */
    public StringIntMapData(int version, ArrayList entries) {
        this.version = version;
        this.valuesByKey = new HashMap();
        this.keysById = new SparseArray();
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            StringIntEntry stringIntEntry = (StringIntEntry) entries.get(index);
            String name = stringIntEntry.name;
            int value = stringIntEntry.value;
            this.valuesByKey.put(name, Integer.valueOf(value));
            this.keysById.put(value, name);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = C7.B_2.I(20293, parcel);
        C7.B_2.K(parcel, 1, 4);
        parcel.writeInt(this.version);
        // Entries come out in HashMap iteration order, and each carries version 1 whatever version
        // the incoming entries had.
        ArrayList entries = new ArrayList();
        HashMap hashMap = this.valuesByKey;
        for (String name : (Set<String>) hashMap.keySet()) {
            entries.add(new StringIntEntry(name, ((Integer) hashMap.get(name)).intValue()));
        }
        C7.B_2.H(parcel, 2, entries, false);
        C7.B_2.J(start, parcel);
    }
}
