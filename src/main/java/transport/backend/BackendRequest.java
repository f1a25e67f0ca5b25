/*
 * Value type that pairs a list of transport events with an extras byte array. Its equality,
 * hashing and text form compare the array by its contents rather than by identity.
 */
package transport.backend;

import event.TransportEvent;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
    public final ArrayList events;
    public final byte[] extras;

    public BackendRequest(ArrayList events, byte[] bArr) {
        this.events = events;
        this.extras = bArr;
    }

    public BackendRequest() {
        throw null;
    }

    @Override // transport.backend.BackendRequestBase
    public Iterable<TransportEvent> getEvents() {
        return this.events;
    }

    @Override // transport.backend.BackendRequestBase
    public byte[] getExtras() {
        return this.extras;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any BackendRequestBase, so another subclass with equal events and the same
        // extras bytes compares equal.
        if (obj instanceof BackendRequestBase) {
            BackendRequestBase backendRequestBase = (BackendRequestBase) obj;
            if (this.events.equals(backendRequestBase.getEvents())) {
                boolean isSameType = backendRequestBase instanceof BackendRequest;
                // For another BackendRequest the field is read directly, and other subclasses go
                // through getExtras.
                if (Arrays.equals(this.extras, isSameType ? ((BackendRequest) backendRequestBase).extras : backendRequestBase.getExtras())) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // With events hash h and extras hash a this gives ((h ^ 1000003) * 1000003) ^ a, and
        // Arrays.hashCode keeps it consistent with the Arrays.equals check.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    public String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
