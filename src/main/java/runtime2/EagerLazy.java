/*
 * Lazy holder whose value, an HTTP client, is supplied up front, so it always reports initialized
 * and returns that client cast to the requested type.
 */
package runtime2;

import java.io.Serializable;

import okhttp3.OkHttpClient;

@SuppressWarnings("serial")
public final class EagerLazy<T> implements Lazy<T>, Serializable {
    public final OkHttpClient value;

    public EagerLazy(OkHttpClient value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T getValue() {
        // The cast is unchecked, so a mismatched type argument fails only where the caller uses
        // the result.
        return (T) value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
