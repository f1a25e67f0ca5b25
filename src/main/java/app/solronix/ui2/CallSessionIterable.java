/*
 * Grouping over a list of call sessions keyed by peer id, so Kotlin grouping operations can bucket
 * sessions per peer.
 */
package app.solronix.ui2;

import app.solronix.core.model.CallSession;
import java.util.Iterator;
import java.util.List;

public final class CallSessionIterable implements kotlin.collections.Grouping {

    public final List sessions;

    public CallSessionIterable(List sessions) {
        this.sessions = sessions;
    }

    @Override
    public final Object keyOf(Object session) {
        // Each element is cast to CallSession; an element of any other type throws
        // ClassCastException.
        return ((CallSession) session).peerId;
    }

    @Override
    public final Iterator<CallSession> sourceIterator() {
        return this.sessions.iterator();
    }
}
