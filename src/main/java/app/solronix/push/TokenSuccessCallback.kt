/*
 * Resumes the suspended worker with the fetched token, possibly null, unless the wait already
 * ended.
 */
package app.solronix.push

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TokenSuccessCallback(
    private val continuation: CancellableContinuation<String?>,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        if (continuation.isActive) {
            continuation.resume(token)
        }
    }
}
