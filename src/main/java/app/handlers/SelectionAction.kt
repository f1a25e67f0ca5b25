package app.handlers

import app.calls2.DeferredAction

/** Shared selection callbacks by [kind]; kind 7 (appearance wallpaper radio) does what the row does. */
class SelectionAction(val kind: Int, val callback: Any?, val state: Any?) : () -> Unit {
    override fun invoke() = DeferredAction(5, callback, state)()
}
