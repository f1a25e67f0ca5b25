/*
 * Wraps an Android KeyEvent, and equality, hashing and text all delegate to that native event.
 */
package app.keyevent

import android.view.KeyEvent

class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent
) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyEventWrapper) return false
        if (nativeKeyEvent != other.nativeKeyEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
