/*
 * Abstract shape of a backend request: its events and its extra bytes.
 */
package transport.backend;

import event.TransportEvent;

public abstract class BackendRequestBase {
    public abstract Iterable<TransportEvent> getEvents();

    public abstract byte[] getExtras();
}
