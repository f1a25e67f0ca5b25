package app.work

import app.logging.Logger
import kotlinx.coroutines.delay

/**
 * Logs the failure and waits attempt * 30s, capped at CHECK_WORK_MAX_MS,
 * before the check is retried.
 */
private suspend fun unfinishedWorkCheck(error: Throwable, attempt: Long): Boolean {
  Logger.get().error(
    tag = TAG,
    message = "Cannot check for unfinished work",
    throwable = error,
  )
  // Attempt 3 waits 90,000 ms unless CHECK_WORK_MAX_MS is lower, and attempt 0 waits nothing.
  val waitTimeMillis = minOf(
    (attempt * 30_000L),
    CHECK_WORK_MAX_MS,
  )
  delay(timeMillis = waitTimeMillis)
  // Retry forever.
  return true
}
