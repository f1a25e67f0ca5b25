/*
 * Passes the token Task's failure to the suspended worker as a thrown exception, unless the wait
 * already ended, for example by timeout.
 */
package app.solronix.push

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TokenFailureCallback(
    private val continuation: CancellableContinuation<String?>,
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (continuation.isActive) {
            continuation.resumeWithException(exception)
        }
    }
}
