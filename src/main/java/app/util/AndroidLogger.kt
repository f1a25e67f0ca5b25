/*
 * Logger whose error calls go to the Android log under one fixed tag; verbose, debug and warn do
 * nothing.
 */
package app.util

import android.util.Log

class AndroidLogger : Logger {
    override fun verbose(message: String) {
    }

    override fun debug(tag: String?, message: String) {
    }

    override fun warn(tag: String?, message: String?) {
    }

    override fun error(message: String?, throwable: Throwable?) {
        Log.e("LiveKitCallManager", message, throwable)
    }
}
