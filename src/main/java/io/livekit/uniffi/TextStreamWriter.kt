package io.livekit.uniffi

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class TextStreamWriter: Disposable, AutoCloseable, TextStreamWriterInterface
{

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner frees the handle when this object becomes unreachable, even if destroy is
        // never called. The action holds only the Long handle, so it never keeps this object
        // alive.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
     @Suppress("UNUSED_PARAMETER")
     constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
     }

    val handle: Long
    val cleanable: UniffiCleaner.Cleanable?
    
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Starts at 1, which stands for the object's own reference and is released once by destroy.
    // Each call in progress adds one more. Whichever decrement reaches zero, destroy or the last
    // call, runs the cleaner.
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Runs only when no call is in progress; otherwise the last call to finish runs
                // it.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means the clean action has already run or is about to, so the handle must not
            // be used.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to count past Long.MAX_VALUE instead of wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call gets a fresh clone of the handle from uniffiCloneHandle rather than the
            // stored handle itself. An object built with NoHandle throws here, after the counter
            // was raised; the finally block still lowers it.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A handle of 0 marks an object built with NoHandle.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, there is nothing to free.
                return
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_livekit_uniffi_fn_free_textstreamwriter(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_livekit_uniffi_fn_clone_textstreamwriter(handle, status)
        }
    }

    
    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `closeStream`() {
        // callWithHandle returns as soon as the Rust future is created. So the counter covers only
        // that creation, not the wait for the result.
        uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_livekit_uniffi_fn_method_textstreamwriter_close(
                    it,
                    )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
            // lift function
            { Unit },
             // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }

    
    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `closeWithReason`(`reason`: kotlin.String) {
        uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_livekit_uniffi_fn_method_textstreamwriter_close_with_reason(
                    it,
                    FfiConverterString.lower(`reason`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
            // lift function
            { Unit },
             // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }

    
    // Unlike the other methods, this call blocks the caller and does not suspend.
    override fun `info`(): TextStreamInfo {
        return FfiConverterTypeTextStreamInfo.lift(
            callWithHandle {
                uniffiRustCall() { _status ->
                    UniffiLib.uniffi_livekit_uniffi_fn_method_textstreamwriter_info(
                        it, _status)
                }
            }
        )
    }
    

    
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `isOpen`(): kotlin.Boolean {
        // Rust returns an i8 that FfiConverterBoolean turns into a Boolean. No error converter is
        // given, so this call has no DataStreamException path.
        return uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_livekit_uniffi_fn_method_textstreamwriter_is_open(
                    it,
                    )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_i8(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_i8(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_i8(future) },
            // lift function
            { FfiConverterBoolean.lift(it) },
            // Error FFI converter
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    

    
    @Throws(DataStreamException::class)
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override suspend fun `write`(`data`: kotlin.String) {
        uniffiRustCallAsync(
            callWithHandle {
                UniffiLib.uniffi_livekit_uniffi_fn_method_textstreamwriter_write(
                    it,
                    FfiConverterString.lower(`data`),
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_livekit_uniffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_livekit_uniffi_rust_future_free_void(future) },
            // lift function
            { Unit },
             // Error FFI converter
            DataStreamException.ErrorHandler,
        )
    }

    
    
    companion object
    
}
