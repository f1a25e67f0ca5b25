/*
 * When run, passes the future's cancellation, value or failure on to the suspended coroutine,
 * checking cancellation first so a cancelled future never reaches getUninterruptibly.
 */
package app.work

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Transfers an asynchronous result to a continuation.
 */
private class FutureResumer<T>(
  private val future: Future<T>,
  private val continuation: CancellableContinuation<T>
): Runnable {
  override fun run() {
    if (future.isCancelled) {
      continuation.cancel()
      return
    }
    try {
      continuation.resume(getUninterruptibly(future))
    } catch (e: ExecutionException) {
      // Unwraps the ExecutionException so the coroutine sees the task's own exception.
      continuation.resumeWithException(e.cause!!)
    }
  }
}
