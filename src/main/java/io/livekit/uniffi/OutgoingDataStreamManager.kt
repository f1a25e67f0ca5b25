package io.livekit.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.livekit_common.BytesConverter

open class OutgoingDataStreamManager: Disposable, AutoCloseable, OutgoingDataStreamManagerInterface
{

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // Registration holds only the handle, and clean() runs the free at most once, whether
        // destroy() or a finishing call triggers it.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     *
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // Handle 0 marks a fake object. The clean action skips the free, and uniffiCloneHandle
        // throws.
        this.handle = 0L
        this.cleanable = null
    }

    // The native constructor runs before the primary constructor, so its returned handle is the
    // one registered with the cleaner.
    constructor(delegate: OutgoingDataStreamManagerDelegate, registry: RemoteParticipantRegistryDelegate) :
        this(UniffiWithHandle, 
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_livekit_uniffi_fn_constructor_outgoingdatastreammanager_new(FfiConverterTypeOutgoingDataStreamManagerDelegate.lower(delegate), FfiConverterTypeRemoteParticipantRegistryDelegate.lower(registry),_status)
})

    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `sendBytes`(`bytes`: kotlin.ByteArray, `options`: StreamByteOptions): ByteStreamInfo {
        // callWithHandle covers only the call that starts the native future. The count is released
        // as soon as the future handle is returned, before polling completes.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_livekit_uniffi_fn_method_outgoingdatastreammanager_send_bytes(
                    
                    handle,
BytesConverter.lower(`bytes`),FfiConverterTypeStreamByteOptions.lower(`options`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_rust_buffer(future) },
            // lift function
            { 
 FfiConverterTypeByteStreamInfo.lift(it)},
            // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }
    





    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `sendFile`(`path`: kotlin.String, `options`: StreamByteOptions): ByteStreamInfo {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_livekit_uniffi_fn_method_outgoingdatastreammanager_send_file(
                    
                    handle,
FfiConverterString.lower(`path`),FfiConverterTypeStreamByteOptions.lower(`options`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_rust_buffer(future) },
            // lift function
            { 
 FfiConverterTypeByteStreamInfo.lift(it)},
            // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }
    





    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `sendText`(`text`: kotlin.String, `options`: StreamTextOptions): TextStreamInfo {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_livekit_uniffi_fn_method_outgoingdatastreammanager_send_text(
                    
                    handle,
FfiConverterString.lower(`text`),FfiConverterTypeStreamTextOptions.lower(`options`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_rust_buffer(future) },
            // lift function
            { 
 FfiConverterTypeTextStreamInfo.lift(it)},
            // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }
    





    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `streamBytes`(`options`: StreamByteOptions): ByteStreamWriter {
        // The result arrives as a u64 that the lift turns into a writer object. The send methods
        // instead lift their info record from a buffer.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_livekit_uniffi_fn_method_outgoingdatastreammanager_stream_bytes(
                    
                    handle,
FfiConverterTypeStreamByteOptions.lower(`options`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_u64(future) },
            // lift function
            { 
 FfiConverterTypeByteStreamWriter.lift(it)},
            // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }
    





    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `streamText`(`options`: StreamTextOptions): TextStreamWriter {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_livekit_uniffi_fn_method_outgoingdatastreammanager_stream_text(
                    
                    handle,
FfiConverterTypeStreamTextOptions.lower(`options`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_u64(future) },
            // lift function
            { 
 FfiConverterTypeTextStreamWriter.lift(it)},
            // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }
    




    @Synchronized
    override fun close() {
        // destroy() ignores every call after the first, so closing twice does nothing more.
        this.destroy()
    }

    /**
     * @suppress
     * Destroys the object explicitly; the native handle is freed once no call is using it.
     *
     */
    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Frees the native object; it holds only the handle, so the cleaner
    // does not keep this object reachable.
    public class  UniffiCleanAction(private val handle: Long)  : Runnable {
        override fun run() {
            if (handle == 0L) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall() { status ->
                // Note: do not use `callCounter` and `cleanable` here, this
                // UniffiCleanAction should only have access to the Rust handle.
                UniffiLib.uniffi_livekit_uniffi_fn_free_outgoingdatastreammanager(handle, status)
            }
        }
    }

    private val wasDestroyed = AtomicBoolean(false)
    // This starts at 1 for the object's own reference, which destroy() releases. Each in-flight
    // call adds one while it runs.
    private val callCounter = AtomicLong(1)

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy() has dropped the initial count and no call is in flight, so the
            // native object may already be freed and no new call may start.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // This refuses rather than letting c + 1 wrap to a negative count, which would break
            // the zero test above.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call receives its own clone of the handle rather than the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        // A NoHandle object has no native object to clone, so every method call on it fails here.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
    UniffiLib.uniffi_livekit_uniffi_fn_clone_outgoingdatastreammanager(handle, status)
}
    }

    companion object
    
}
