/*
 * Contract for a value that is fetched on request and can report readiness.
 */
package runtime2;

public interface Lazy<T> {
    T getValue();

    boolean isInitialized();
}
