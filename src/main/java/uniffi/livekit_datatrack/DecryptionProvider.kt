/*
 * Wraps a native decryption provider handle so Kotlin can call decrypt on it, and frees the native
 * object only once the wrapper is closed and no call is in flight. callCounter starts at 1 for the
 * wrapper's own reference; each decrypt raises it before the native call and lowers it afterwards,
 * and close drops that first reference. Whichever step brings the count to 0 runs the registered
 * cleanup, which frees the handle. After that, any later decrypt throws IllegalStateException.
 */
package uniffi.livekit_datatrack

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public class DecryptionProvider: AutoCloseable, datatrack.DecryptionProvider {
    private  val handle: Long
    private val closed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds 1 for the wrapper itself plus 1 for each decrypt in progress; 0 means the handle has
     * been released.
     */
    private val callCounter = AtomicLong(1)
    private val cleanable: CleanerRegistry.CleanerHandle?

    // Wraps an existing handle and registers it for cleanup
    constructor(handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.cleanerRegistry.register(this, CleanupAction(handle))
    }

    @Synchronized
    override fun close() {
        // compareAndSet ensures that repeated close calls drop the initial reference only once.
        if (closed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    override  fun decrypt(payload: datatrack.DecryptionPayload, senderIdentity: kotlin.String) : ByteArray {
            val _retval: uniffi.livekit_common.RustBuffer.ByValue

            // Retries until it can increment a count that is neither 0 nor Long.MAX_VALUE, so no
            // call can start after release and the counter cannot overflow.
            while (true) {
                val currentCount = this.callCounter.get()
                if (currentCount == 0L) {
                    throw IllegalStateException("${DecryptionProvider::class.java.simpleName} object has already been destroyed")
                }
                if (currentCount == Long.MAX_VALUE) {
                    throw IllegalStateException("${DecryptionProvider::class.java.simpleName} call counter would overflow")
                }
                if (this.callCounter.compareAndSet(currentCount, currentCount + 1)) {
                    break;
                }
            }

            try {
            // The native call gets a fresh clone of the handle from uniffiCloneHandle, and any
            // error it reports is lifted through Converter.
            _retval = `uniffiRustCallWithError`(Converter) { _status ->
                UniffiLib.`uniffi_livekit_datatrack_fn_method_decryptionprovider_decrypt`(
                    this.`uniffiCloneHandle`(),
                        DecryptionPayloadConverter.lower(`payload`),FfiConverterString.lower(`senderIdentity`),_status)
            }
            } finally {
                // Running in finally keeps the count balanced even when the native call throws; if
                // close happened during the call, this decrement reaches 0 and frees the handle.
                val currentCallCount = this.callCounter.decrementAndGet()
                if (currentCallCount == 0L) {
                    cleanable?.clean()
                }
            }
        
            return uniffi.livekit_common.BytesConverter.lift(_retval)
    }
    



    public  fun `uniffiCloneHandle`(): Long {
        // A zero handle means there is no native object, so cloning is refused.
        if (handle == 0L) {
            throw datatrack.NoHandleException("uniffiCloneHandle() called on NoHandle object")
        } else {
            return `uniffiRustCall` { status ->   
                UniffiLib.`uniffi_livekit_datatrack_fn_clone_decryptionprovider`(handle, status)
            }
        }
    }
    /**
     * Destroys the managed resources associated with the opaque handle
     */
    class CleanupAction(val handle: Long): Runnable {
        override fun run() {
            // A zero handle has nothing to free, so the native free call is skipped.
            if (handle == 0L) {
                return
            }

            `uniffiRustCall` { status ->   
                UniffiLib.`uniffi_livekit_datatrack_fn_free_decryptionprovider`(handle, status)
                Unit
            }
        }
    }
}
