package io.livekit.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import uniffi.livekit_common.BytesConverter

public open class ByteStreamWriter: Disposable, AutoCloseable, ByteStreamWriterInterface
{

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The action holds only the handle, not this, so registering it does not keep this object
        // reachable.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // 0 marks a fake object; UniffiCleanAction and uniffiCloneHandle both check for it.
        this.handle = 0
        this.cleanable = null
    }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1 for the reference that destroy() releases, so the count reaches 0 only after
    // destroy() and once every in-flight call has finished.
    private val callCounter: AtomicLong = AtomicLong(1L)

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_livekit_uniffi_fn_free_bytestreamwriter(handle, status)
            }
        }
    }

    /**
     * @suppress
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // 0 means destroy() already ran with no call in flight, so the Rust object may already
            // be freed.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE so c + 1 never wraps to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a freshly cloned handle from Rust on every call, not this.handle
            // itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran during this call, this decrement is the last one and frees the
                // Rust object here.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    public override fun close() {
        this.destroy()
    }

    // The call counter covers only the synchronous call that returns the future; polling,
    // completing and freeing the future happen after callWithHandle has returned.
    @Throws(DataStreamException::class) override suspend fun closeStream()
        
        = 
    uniffiRustCallAsync(
        callWithHandle {
        UniffiLib.uniffi_livekit_uniffi_fn_method_bytestreamwriter_close(
            it,
        )
        },
        { future, callback, continuation ->
            UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation)
        },
        { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
        { validUniffiResult ->
            Unit
        },
        DataStreamException.ErrorHandler
    )
    
    

    @Throws(DataStreamException::class) override suspend fun closeWithReason(`reason`: kotlin.String)
        
        = 
    uniffiRustCallAsync(
        callWithHandle {
        UniffiLib.uniffi_livekit_uniffi_fn_method_bytestreamwriter_close_with_reason(
            it,
            FfiConverterString.lower(`reason`),
        )
        },
        { future, callback, continuation ->
            UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation)
        },
        { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
        { validUniffiResult ->
            Unit
        },
        DataStreamException.ErrorHandler
    )
    
    

    /**
     * Explicitly destroy the underlying Rust object.
     * This is idempotent, calling it more than once has no effect.
     */
    public override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If calls are still in flight, the object is freed later by the last of them in
                // callWithHandle.
                cleanable?.clean()
            }
        }
    }

    public override fun info(): ByteStreamInfo {
        return FfiConverterTypeByteStreamInfo.lift(
    callWithHandle {
    uniffiRustCall() { status ->
    UniffiLib.uniffi_livekit_uniffi_fn_method_bytestreamwriter_info(
        it,
        status,
    )
}
    }
    )
    }
    
    

    // Uses the null error handler, so it declares no DataStreamException, unlike the other async
    // methods.
    override suspend fun isOpen(): kotlin.Boolean
        
        = 
    uniffiRustCallAsync(
        callWithHandle {
        UniffiLib.uniffi_livekit_uniffi_fn_method_bytestreamwriter_is_open(
            it,
        )
        },
        { future, callback, continuation ->
            UniffiLib.ffi_livekit_uniffi_rust_future_poll_i8(future, callback, continuation)
        },
        { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // Error FFI converter
        UniffiNullRustCallStatusErrorHandler,
    )
    
    

    public fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            // A NoHandle object has no Rust counterpart to clone, so every method call on it fails
            // here.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
    UniffiLib.uniffi_livekit_uniffi_fn_clone_bytestreamwriter(handle, status)
}
    }
    

    @Throws(DataStreamException::class) override suspend fun write(`bytes`: kotlin.ByteArray)
        
        = 
    uniffiRustCallAsync(
        callWithHandle {
        UniffiLib.uniffi_livekit_uniffi_fn_method_bytestreamwriter_write(
            it,
            BytesConverter.lower(`bytes`),
        )
        },
        { future, callback, continuation ->
            UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation)
        },
        { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
        { validUniffiResult ->
            Unit
        },
        DataStreamException.ErrorHandler
    )
    
    
    
    companion object
}
