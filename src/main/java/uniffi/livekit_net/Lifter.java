package uniffi.livekit_net;

/**
 * Lifts a value of type E out of a RustBuffer.
 */
public interface Lifter<E> {
    /**
     * A single-method form of FfiConverter.lift, taking the same buffer type.
     */
    E lift(RustBuffer.ByValue value);
}
