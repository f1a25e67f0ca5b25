/*
 * Wraps a native WebSocket connection handle and exposes its send, recv and close as Kotlin
 * suspending calls. Each call reserves the object in callCounter, clones the handle through
 * UniffiLib, and starts a native future with the clone. It then releases the reservation and
 * drives the future with UniffiHelpers.rustCallAsync. close() drops the owner's count once.
 * Whichever caller brings the count to zero runs the cleanable, whose registered FreeRunnable
 * frees the original handle natively.
 */
package uniffi.livekit_net;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import net.CloseConnectionCompleteFunction;
import net.CloseConnectionFreeFunction;
import net.CloseConnectionLiftFunction;
import net.CloseConnectionPollFunction;
import net.InternalException;
import net.RecvFreeFunction;
import net.RecvPollFunction;
import net.SendCompleteFunction;
import net.SendFreeFunction;
import net.SendLiftFunction;
import net.SendPollFunction;
import net.WsConnection;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class WsConnectionImpl implements WsConnection, AutoCloseable {

    /**
     * Guards close() so that the owner's single count is released only once. A second close() does
     * nothing.
     */
    public final AtomicBoolean wasDestroyed = new AtomicBoolean(false);

    // Active calls plus one for the owner; the handle is freed when it drops to zero.
    public final AtomicLong callCounter = new AtomicLong(1L);

    /**
     * Zero is treated as "no handle": cloneHandle throws for it and FreeRunnable skips the native
     * free.
     */
    public final long handle;

    /**
     * Obtained by registering a FreeRunnable for this handle in the constructor. Both close() and
     * the last in-flight call invoke it.
     */
    public final Cleaner2.Cleanable cleanable;

    @Override
    public final synchronized void close() {
        // If calls are in flight the count stays above zero, and the last call's finally block
        // cleans up instead. For example, with one send running the count is 2, close() leaves 1,
        // and send's decrement to 0 runs clean().
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            Cleaner2.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override
    public final Object send(byte[] message, Continuation<? super Unit> continuation) {
        // Compare-and-set retry loop. It retries whenever another thread changes the count between
        // get() and compareAndSet().
        while (true) {
            AtomicLong callCounter = this.callCounter;
            Cleaner2.Cleanable cleanable = this.cleanable;
            long count = callCounter.get();
            // A zero count means the handle has already been released, so no new call may start.
            if (count == 0L) {
                throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                // Long.MAX_VALUE cannot be incremented, so the loop exits to the overflow
                // exception below.
                break;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    // The reservation keeps the original handle from being freed while it is
                    // cloned, and the native send receives the clone.
                    long clonedHandle = cloneHandle();
                    // The message is lowered through FfiConverterBytes into a RustBuffer before
                    // the native call.
                    future = UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_send(clonedHandle,
                            FfiConverterRustBuffer.DefaultImpls.lower(FfiConverterBytes.INSTANCE, message));
                } finally {
                    // The reservation covers only creating the future, not awaiting it. Because
                    // this runs in finally, a failed clone or lowering still releases the count
                    // and, after a concurrent close(), frees the handle.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                NetException.ErrorHandler errorHandler = NetException.ERROR_HANDLER;
                Object result = UniffiHelpers.rustCallAsync(future, SendPollFunction.INSTANCE, SendCompleteFunction.INSTANCE,
                        SendFreeFunction.INSTANCE, SendLiftFunction.INSTANCE, errorHandler, continuation);
                // rustCallAsync returns COROUTINE_SUSPENDED when the coroutine must wait. Any
                // other outcome is reported as Unit, since send has no value.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" call counter would overflow"));
    }

    @Override
    public final Object recv(Continuation<? super byte[]> continuation) {
        // Same reservation loop as send. Here the future's lifted result is returned directly
        // because it carries the received bytes.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            Cleaner2.Cleanable cleanable = this.cleanable;
            long count = callCounter.get();
            if (count == 0L) {
                throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = cloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_recv(clonedHandle);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                NetException.ErrorHandler errorHandler = NetException.ERROR_HANDLER;
                return UniffiHelpers.rustCallAsync(future, RecvPollFunction.INSTANCE, RecvCompleteFunction.INSTANCE,
                        RecvFreeFunction.INSTANCE, RecvLiftFunction.INSTANCE, errorHandler, continuation);
            }
        }
        throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" call counter would overflow"));
    }

    @Override
    public final Object closeConnection(Continuation<? super Unit> continuation) {
        // Same reservation loop as send. Native errors here go through NullStatusErrorHandler
        // rather than NetException.ERROR_HANDLER.
        while (true) {
            AtomicLong callCounter = this.callCounter;
            Cleaner2.Cleanable cleanable = this.cleanable;
            long count = callCounter.get();
            if (count == 0L) {
                throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" object has already been destroyed"));
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long clonedHandle = cloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_close(clonedHandle);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                NullStatusErrorHandler errorHandler = NullStatusErrorHandler.INSTANCE;
                Object result = UniffiHelpers.rustCallAsync(future, CloseConnectionPollFunction.INSTANCE,
                        CloseConnectionCompleteFunction.INSTANCE, CloseConnectionFreeFunction.INSTANCE,
                        CloseConnectionLiftFunction.INSTANCE, errorHandler, continuation);
                // As in send, a completed result is replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException(WsConnectionImpl.class.getSimpleName().concat(" call counter would overflow"));
    }

    /**
     * Obtains a fresh native handle for one call, leaving this object's own handle untouched.
     */
    public final long cloneHandle() {
        try {
            long handle = this.handle;
            if (handle == 0L) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            NullStatusErrorHandler errorHandler = NullStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Each clone uses a fresh status. checkCallStatus then turns a non-success code into
            // an exception via the given handler.
            long clonedHandle = UniffiLib.INSTANCE.uniffi_livekit_net_fn_clone_wsconnection(handle, status);
            UniffiHelpers.checkCallStatus(errorHandler, status);
            return clonedHandle;
        } catch (Throwable error) {
            // Any Throwable, including the checked InternalException, propagates unchanged even
            // though the method declares none.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public WsConnectionImpl(long handle) {
        this.handle = handle;
        // FreeRunnable is a static class holding only the handle, so the registered action keeps
        // no reference to this wrapper.
        cleanable = ((Cleaner2) UniffiLib.CLEANER.getValue()).register(this, new FreeRunnable(handle));
    }

    /**
     * Frees a handle natively when the registered cleanup runs. It holds only the long value, so
     * it can outlive the wrapper.
     */
    public static final class FreeRunnable implements Runnable {

        public final long handle;

        public FreeRunnable(long handle) {
            this.handle = handle;
        }

        @Override
        public final void run() {
            long handle = this.handle;
            if (handle == 0L) {
                return;
            }
            NullStatusErrorHandler errorHandler = NullStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The status is checked after the free, so a native failure surfaces as an exception
            // from run().
            UniffiLib.INSTANCE.uniffi_livekit_net_fn_free_wsconnection(handle, status);
            Unit result = Unit.INSTANCE;
            UniffiHelpers.checkCallStatus(errorHandler, status);
        }
    }
}
