package app.util

/** The app's log sink (AndroidLogger on devices). */
interface Logger {
    fun verbose(message: String)

    fun debug(tag: String?, message: String)

    fun warn(tag: String?, message: String?)

    fun error(message: String?, throwable: Throwable?)
}
