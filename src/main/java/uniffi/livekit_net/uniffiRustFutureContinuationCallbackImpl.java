/*
 * Receives native poll notifications for Rust futures. It takes the coroutine continuation stored
 * under the handle out of the shared continuationHandleMap and resumes it with the poll result.
 */
package uniffi.livekit_net;

import kotlin.coroutines.Continuation;

public final class uniffiRustFutureContinuationCallbackImpl implements UniffiRustFutureContinuationCallback {

    public static final uniffiRustFutureContinuationCallbackImpl INSTANCE = new uniffiRustFutureContinuationCallbackImpl();

    @Override
    public void callback(long handle, byte pollResult) {
        // The byte is boxed because resumeWith takes an Object. Since remove() takes the entry
        // out, each stored continuation is resumed through this path at most once.
        Byte result = pollResult;
        ((Continuation) UniffiHelpers.continuationHandleMap.remove(handle)).resumeWith(result);
    }

    private uniffiRustFutureContinuationCallbackImpl() {
        super();
    }
}
