package uniffi.livekit_datatrack

import datatrack.InternalException

/**
 * The name of the native library, replaceable through the `libraryOverride` system property.
 */
@Synchronized
internal fun findLibraryName(): String {
    // Setting this system property loads a differently named native library.
    val libOverride = System.getProperty("uniffi.component.livekit_datatrack.libraryOverride")
    return libOverride ?: "livekit_uniffi"
}

/** @suppress */
fun checkCallStatus(errorHandler: UniffiRustCallStatusErrorHandler, status: UniffiRustCallStatus) {
    // An error status carries a buffer that the given handler lifts into a typed exception.
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        // A panic may carry its message in error_buf; an empty buffer has none.
        if (status.error_buf.len > 0) {
            throw InternalException(StringConverter.lift(status.error_buf))
        } else {
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: ${status.code}")
    }
}
