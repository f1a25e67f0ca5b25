/*
 * Holds a recording's state: whether it is active, the elapsed milliseconds and the level samples.
 */
package app.chat.presentation

data class RecordingState(val isActive: Boolean = false,
    val elapsedMs: Long = 0,
    val levels: List<Float> = emptyList()
)
