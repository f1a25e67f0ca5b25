/*
 * Thread-safe lazy value: getValue treats the UninitializedValue sentinel in b as unset, runs the
 * initializer, and publishes its result with a compare-and-set before dropping the initializer.
 * Concurrent callers may each run the initializer, but only the first successful swap is kept and
 * the rest read that value.
 */
package runtime2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;


public final class SafeLazy<T> implements Lazy<T>, Serializable {
    // The updater finds the value field by its name "b".
    public static final AtomicReferenceFieldUpdater<SafeLazy, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile Function0<? extends T> initializer;
    public volatile Object b;

    public SafeLazy() {
        throw null;
    }

    @Override
    public final T getValue() {
        final Object it = b;
        final UninitializedValue marker = UninitializedValue.INSTANCE;
        // Fast path: anything other than the sentinel has already been published and is returned
        // without touching the initializer.
        if (it != marker) {
            return (T) it;
        }

        // Read into a local because another thread may null the field once it wins the swap.
        final Function0<? extends T> initializerValue = initializer;
        if (initializerValue != null) {
            final T currentValue = initializerValue.invoke();
            do {
                // Only the thread whose swap replaces the sentinel clears the initializer and
                // returns its own result; a loser leaves the loop once b changes.
                if (UPDATER.compareAndSet(this, marker, currentValue)) {
                    initializer = null;
                    return currentValue;
                }
            } while (UPDATER.get(this) == marker);
        }

        // Reached when the initializer was already cleared or another thread's value won; returns
        // whatever b holds now.
        return (T) b;
    }

    @Override
    public final boolean isInitialized() {
        return b != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks readiness first so that toString never triggers initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public SafeLazy(int unused) {
    }
}
