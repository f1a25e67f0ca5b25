/*
 * Lists the protocol versions a client can report, each tied to a fixed integer: DEFAULT is 0 and
 * DATA_STREAM_RPC is 1.
 */
package io.livekit.android.room;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClientProtocolVersion {
    DEFAULT(0),
    DATA_STREAM_RPC(1);

    /**
     * Built once from values(), so every getEntries call returns the same list.
     */
    private static final EnumEntries<ClientProtocolVersion> entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    ClientProtocolVersion(int value) {
        this.value = value;
    }

    public static EnumEntries<ClientProtocolVersion> getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
