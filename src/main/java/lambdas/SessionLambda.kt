package lambdas

import app.chat.ui.AddressCandidate
import androidx.navigation.PopUpToBuilder
import app.solronix.core.model.CallSession
import app.solronix.core.model.SplitBill
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.utils.io.LookAheadSuspendSession
import io.ktor.client.plugins.defaultTransformers
import io.ktor.utils.io.ByteReadChannel as SuspendSessionSource

/** Several one-argument lambdas merged into one class; [selector] picks the body that runs. */
class SessionLambda(val selector: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Selectors 0..6 pick a body. Any other selector runs the SuspendSessionSource branch.
        return when (selector) {
            // ktor's private request lambdas (kinds 6 and 0) are its default empty blocks, {}
            6 -> (value as HttpRequestBuilder).let { Unit }
            // HttpClient's private install lambda, in its public form
            5 -> (value as HttpClient).defaultTransformers()
            4 -> (value as SplitBill).id
            // The key joins latitude, longitude and label with colons. For example, 1.5, 2.5 and
            // "Home" give "1.5:2.5:Home".
            3 -> (value as AddressCandidate).let { candidate -> "${candidate.lat}:${candidate.lon}:${candidate.label}" }
            2 -> (value as CallSession).id
            1 -> {
                (value as PopUpToBuilder).apply {
                    inclusive = true
                }
                Unit
            }
            0 -> (value as HttpRequestBuilder).let { Unit }
            else -> LookAheadSuspendSession(value as SuspendSessionSource)
        }
    }
}
