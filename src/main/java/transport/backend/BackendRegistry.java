/*
 * Lookup contract that maps a backend name to its BackendTransport.
 */
package transport.backend;

public interface BackendRegistry {
    BackendTransport get(String backendName);
}
