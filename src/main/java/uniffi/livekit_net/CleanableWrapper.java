/*
 * Lets a JDK Cleaner.Cleanable stand in wherever this package expects a Cleaner2.Cleanable. The
 * wrapper holds only the cleanable it was given.
 */
package uniffi.livekit_net;

import java.lang.ref.Cleaner;

/**
 * Adapter that wraps a java.lang.ref.Cleaner.Cleanable as a Cleaner2.Cleanable
 */
public final class CleanableWrapper implements Cleaner2.Cleanable {

    public final Cleaner.Cleanable cleanable;

    @Override
    public final void clean() {
        // The JDK Cleanable unregisters itself and runs its cleaning action at most once, so
        // repeated clean() calls through this wrapper are harmless.
        cleanable.clean();
    }

    public CleanableWrapper(Cleaner.Cleanable cleanable) {
        this.cleanable = cleanable;
    }
}
