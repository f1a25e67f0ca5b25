package uniffi.livekit_net;

/**
 * Registers a cleanup action for a resource.
 */
public interface Cleaner2 {
    /**
     * FreeRunnable holds only the handle, not the resource, and callers follow that pattern.
     */
    Cleaner2.Cleanable register(AutoCloseable resource, Runnable cleanupAction);

    interface Cleanable {
        void clean();
    }
}
