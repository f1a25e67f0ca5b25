/*
 * Implements Cleaner2 by handing each resource and its cleanup action to the shared m8.a_2.d
 * instance, then wrapping the value it returns in a CleanableAdapter.
 */
package uniffi.livekit_net;

public final class CleanerImpl implements Cleaner2 {

    /**
     * Every CleanerImpl refers to the same static m8.a_2.d instance.
     */
    public final m8.a_2 cleaner = m8.a_2.d;

    @Override
    public final Cleaner2.Cleanable register(AutoCloseable resource, Runnable cleanupAction) {
        // The returned adapter is the only handle the caller gets for running that registration's
        // cleanup early.
        return new CleanableAdapter(cleaner.b(resource, cleanupAction));
    }

    public CleanerImpl() {
        super();
    }
}
