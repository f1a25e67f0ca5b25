/*
 * Adapts the value returned by CleanerImpl's registration to the Cleaner2.Cleanable interface, so
 * that callers holding a Cleaner2.Cleanable can call clean() and have it forwarded to
 * delegate.a().
 */
package uniffi.livekit_net;

public final class CleanableAdapter implements Cleaner2.Cleanable {

    public final m8.a_2.b_2 delegate;

    @Override
    public final void clean() {
        // Any cleanup behaviour comes from the delegate; this adapter holds no state of its own.
        delegate.a();
    }

    public CleanableAdapter(m8.a_2.b_2 delegate) {
        this.delegate = delegate;
    }
}
