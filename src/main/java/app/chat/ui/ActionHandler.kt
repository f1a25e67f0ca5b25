package app.chat.ui

import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message
import profile.CoverViewer
import profile.CoverViewer as Image

// Two-argument callback whose behaviour is selected by [stamp].
private class ActionHandler
private constructor(private val stamp: Int, private val payload: Any) : (Any?, Any?) -> Unit {

    constructor(message: Message) : this(0, message)

    constructor(result: MutableState<Image?>) : this(1, result)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Stamp 0 composes in the composer handed in as p1. Stamp 1 requires p1 to be a String and p2 a Boolean, or
        // the casts throw.
        if (stamp == 0) {
            app.solronix.friends.composeIn(p1 as androidx.compose.runtime.Composer) { VideoPane(payload as Message) }
        } else {
            val rotation = p2 as Boolean
            val url = p1 as String
            (payload as MutableState<Image?>).value = CoverViewer(url, rotation)
        }
    }
}
