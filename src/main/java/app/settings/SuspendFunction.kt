package app.settings

/** A suspending job with no arguments (the settings coroutines that store one choice). */
interface SuspendFunction {
    suspend operator fun invoke(): Any?
}
