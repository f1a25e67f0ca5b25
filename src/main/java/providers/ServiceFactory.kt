/*
 * Builds the object chosen by the integer kind each time it is invoked, so one class can serve as
 * a zero-argument factory for several types. Kind 0 gives an enum descriptor for MessageStatus
 * with six lowercase names, kind 1 an OkHttpClient with fixed timeouts, kinds 2 and 3 a
 * SendCoinsViewModel.create result, kind 4 the result of b(), and any other value a(). The factory
 * keeps no state of its own between calls.
 */
package providers

import serializers.EnumDescriptors
import app.solronix.core.model.MessageStatus
import io.ktor.client.request.forms.b
import io.ktor.http.a
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import wallet.SendCoinsViewModel

class ServiceFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return EnumDescriptors.create(
                    "app.solronix.core.model.MessageStatus",
                    MessageStatus.values(),
                    arrayOf("pending", "scheduled", "sent", "delivered", "read", "failed"),
                    arrayOf(null, null, null, null, null, null),
                )
            }
            1 -> {
                val builder = OkHttpClient.Builder()
                // Connecting may take up to 15 seconds, and each read or write up to 20, before
                // OkHttp fails the call with a timeout.
                builder.connectTimeout(15, TimeUnit.SECONDS)
                builder.readTimeout(20, TimeUnit.SECONDS)
                builder.writeTimeout(20, TimeUnit.SECONDS)
                return builder.build()
            }
            2 -> {
                return SendCoinsViewModel.create(
                    false,
                    androidx.compose.runtime.structuralEqualityPolicy(),
                )
            }
            3 -> {
                return SendCoinsViewModel.create(
                    false,
                    androidx.compose.runtime.structuralEqualityPolicy(),
                )
            }
            4 -> {
                return b()
            }
            else -> {
                return a()
            }
        }
    }
}
