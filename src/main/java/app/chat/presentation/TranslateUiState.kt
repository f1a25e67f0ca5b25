package app.chat.presentation

import providers.TranslateResult

/**
 * Defaults to target "en" and source "auto". Result and error both start null.
 */
data class TranslateUiState(val target: String = "en", val source: String = "auto", val loading: Boolean = false, @JvmField val result: TranslateResult? = null, val error: String? = null) {
    companion object {
        /** copy as ConversationSelectAction calls it: target, loading, result, error; mask bits 2, 4 and 8 keep the current loading, result and error. */
        @JvmStatic fun copy(s: TranslateUiState, target: String, loading: Boolean, result: TranslateResult?, error: String?, mask: Int) =
            s.copy(target = target, loading = if (mask and 2 != 0) s.loading else loading, result = if (mask and 4 != 0) s.result else result, error = if (mask and 8 != 0) s.error else error)
    }
}

/** The dialog's state as it starts, as DispatchingAction resets it (the argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TranslateUiState(defaults: Int) = TranslateUiState()
