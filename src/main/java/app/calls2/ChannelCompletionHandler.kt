package app.calls2

import app.calls2.ByteChannelWrites as BufferViewJvmKt
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

/**
 * Either passes the audio device's id to a callback when a job completes,
 * or hands a buffer over to a writable channel.
 */
class ChannelCompletionHandler(
    private val kind: Int,
    private val callback: Any?,
    private val channel: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // The completion cause is ignored, so the callback also runs after cancellation or
            // failure.
            val deviceId = (channel as app.calls.AudioDeviceInfo).deviceId
            (callback as Function1<Any?, Any?>).invoke(deviceId)
            Unit
        }
        else -> {
            // Any other kind expects the argument to be a ByteBuffer.
            BufferViewJvmKt.a(
                callback as kotlin.jvm.internal.Ref.IntRef,
                channel as WritableByteChannel,
                it as ByteBuffer,
            )
        }
    }
}
