package app.util

/** The app's log sink (AndroidLogger on devices). */
interface Logger {
    fun verbose(message: String)

    fun debug(tag: String?, message: String)

    fun warn(tag: String?, message: String?)

    fun error(message: String?, throwable: Throwable?)

    // Short names the repositories call.
    fun d(tag: String?, message: String) = debug(tag, message)

    fun e(tag: String?, throwable: Throwable?, message: () -> String) = error(message(), throwable)

    fun f(tag: String?, throwable: Throwable?, message: () -> String) = warn(tag, message())
}
