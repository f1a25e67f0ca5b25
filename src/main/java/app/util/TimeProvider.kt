package app.util

/** The wall clock the app reads (SystemClock2 on devices). */
interface TimeProvider {
    fun currentTimeMillis(): Long

    fun nowMillis(): Long = currentTimeMillis()

    fun now(): Long = currentTimeMillis()

    /** [now] under the name MarkMessagesReadContinuation reads. */
    fun nowMs(): Long = now()

    fun currentTime(): Long = currentTimeMillis()
}
