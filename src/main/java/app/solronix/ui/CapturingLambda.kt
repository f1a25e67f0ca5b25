package app.solronix.ui

import app.solronix.core.model.Message
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.add

/** A poll's "options" array as ValueLambda kind 2 fills it (kind 4): each option of [message], in order. */
class CapturingLambda(
    private val message: Message,
    private val kind: Int,
) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        message.pollOptions.forEach { builder.add(it) }
    }
}
