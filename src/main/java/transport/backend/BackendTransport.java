/*
 * Contract for a backend: sending a request and enriching an event record.
 */
package transport.backend;

import event.EventRecord;

public interface BackendTransport {
    BackendResponse send(BackendRequest request);

    EventRecord enrich(EventRecord event);
}
