package app.chat.ui

/**
 * Save progress: idle, saving, saved with a name, or failed.
 */
sealed interface SaveState {
    data object Idle : SaveState
    data object Saving : SaveState
    data class Saved(val name: String) : SaveState
    data class Error(val message: String) : SaveState

    /** The names DocumentSaver and its save callback post the states under. */
    companion object {
        val SaveIdle = Idle
        val SaveInProgress = Saving
        fun SaveSaved(name: String) = Saved(name)
        fun SaveError(message: String) = Error(message)
    }
}
