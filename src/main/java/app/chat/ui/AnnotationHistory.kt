package app.chat.ui

data class AnnotationHistory(
    @JvmField val past: List<StateAction> = emptyList(),
    @JvmField val current: StateAction = StateAction(),
    @JvmField val future: List<StateAction> = emptyList(),
) {
    /** Moves [current] onto the undo stack (keeping the last 50) and clears the redo stack. */
    fun withCurrent(next: StateAction): AnnotationHistory {
        // Re-setting the same action adds no undo entry and keeps the redo stack.
        if (next == current) return this
        return AnnotationHistory(
            past = (past + current).takeLast(50),
            current = next,
            future = emptyList(),
        )
    }

    companion object
}
